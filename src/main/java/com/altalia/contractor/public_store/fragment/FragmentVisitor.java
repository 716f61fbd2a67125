/*
 * Keeps one fragment per tab in a container and switches with hide and show inside a single
 * transaction, so each fragment keeps its view while another tab is on screen. init,
 * setFragmentContiner and setTabAndFragmentData must all run before the first setCurrentItem,
 * which uses the listener, container id, tabs and classes without checks. Tab clicks call that
 * same method.
 */
package com.altalia.contractor.public_store.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container, picked by a row of FragmentTabs. Each fragment is
 * made the first time its tab is chosen and then only hidden and shown again.
 */
public class FragmentVisitor {
    private FragmentManager fragmentManager;
    private FragmentVisitorListener listener;
    private int continerId;
    private FragmentTab[] tabs;
    private Class<? extends Fragment>[] fragments;
    /**
     * -1 means nothing is shown yet, so the first setCurrentItem(0) passes the no-op check and the
     * listener gets onItemChanged(-1, 0, tag).
     */
    private int currentIndex = -1;

    public interface FragmentVisitorListener {
        void onItemChanged(int index, int currentTabIndex, String currterTag);

        void controlItemEnable(boolean check);

        boolean boforeItemChangedItemEnable(int currIndex, int afterItem);
    }

    public FragmentVisitor init(FragmentManager fragmentManager, FragmentVisitorListener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        return this;
    }

    public FragmentVisitor setFragmentContiner(int continerId) {
        this.continerId = continerId;
        return this;
    }

    public FragmentVisitor setTabAndFragmentData(FragmentTab[] tabs, Class<? extends Fragment>[] fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
        }
        return this;
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    /**
     * Switches to the tab at index unless the listener refuses; choosing the current tab again
     * does nothing.
     */
    public void setCurrentItem(int index) {
        if (index == currentIndex || !listener.boforeItemChangedItemEnable(currentIndex, index)) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Fragments are found by tag, not kept in fields, so one the manager already holds
            // (for example after the activity is recreated) is shown again rather than added a
            // second time.
            Fragment fragment = fragmentManager.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    transaction.add(continerId, Fragment.instantiate(tabs[i].getContext(), fragments[i].getName()), tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // tabs is indexed by fragment position, so it needs at least as many entries as
            // fragments.
            tabs[i].setSelected(i == index);
        }
        // Committing now makes the fragment exist before the listener hears of it; allowing state
        // loss keeps the commit from throwing after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        int old = currentIndex;
        currentIndex = index;
        listener.onItemChanged(old, index, tag(index));
    }

    /**
     * The class's full name is the tag, so callers find the fragment with
     * findFragmentByTag(SomeFragment.class.getName()); two entries of one class would share a
     * fragment.
     */
    private String tag(int index) {
        return fragments[index].getName();
    }
}
