/*
 * Wraps a ViewPager so each page is a new instance of a fragment class. It reports page changes to
 * one listener, using the class name as the page tag, and lets that listener refuse a page before
 * it is shown. init must run before setTabAndFragmentData, because the adapter is built with the
 * FragmentManager that init stores. A page change reads the fragments array, so that array must be
 * set before any page is selected.
 */
package com.altalia.contractor.public_store.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of fragments, one page per fragment class, that tells its listener which page is shown.
 * Swiping between pages works only after setCanScroll(true).
 */
public class FragmentPager extends ViewPager {
    private FragmentPagerListener listener;
    private Class<? extends Fragment>[] fragments;
    private FragmentManager fragmentManager;
    private boolean canScroll = false;
    /**
     * Mirrors the page ViewPager shows, which starts at 0; onPageSelected updates it so the next
     * report can name the page being left.
     */
    private int currentIndex = 0;

    public interface FragmentPagerListener {
        void onItemChanged(int oldIdx, int currIndex, String pageTag);

        boolean boforeItemChangedItemEnable(int position);

        void controlItemEnable(int position, boolean enable);
    }

    public FragmentPager(Context context) {
        super(context);
    }

    public FragmentPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentPager init(FragmentManager fragmentManager, FragmentPagerListener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = currentIndex;
                currentIndex = position;
                FragmentPager.this.listener.onItemChanged(old, position, fragments[position].getName());
            }
        });
        return this;
    }

    public FragmentPager setTabAndFragmentData(FragmentTab[] tabs, Class<? extends Fragment>[] fragments) {
        this.fragments = fragments;
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED, and
        // the pages kept beside it stay at STARTED.
        setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The adapter asks for a fragment only when the FragmentManager holds none for
                // this position, and then builds one from the class name.
                return Fragment.instantiate(getContext(), fragments[position].getName());
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        return this;
    }

    public FragmentPager setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    /**
     * The listener may refuse a page; choosing the page already shown reports it again, so the
     * first page is announced too.
     */
    @Override
    public void setCurrentItem(int item) {
        if (listener != null && !listener.boforeItemChangedItemEnable(item)) {
            return;
        }
        // Here old and new are equal: with the pager at 0, setCurrentItem(0) calls
        // onItemChanged(0, 0, fragments[0].getName()) and then lets ViewPager handle the unchanged
        // item.
        if (item == getCurrentItem() && listener != null && fragments != null) {
            listener.onItemChanged(currentIndex, item, fragments[item].getName());
        }
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both touch methods short-circuit, so with canScroll false the pager takes no touches and
        // they go to its children. setCurrentItem still turns pages from code.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
