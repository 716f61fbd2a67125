/*
 * Hosts a three-page pager of order-status fragments, with three text tabs and a cursor image that
 * slides under the selected tab. A tab click only asks the pager to change page. The pager then
 * calls onItemChanged, which recolours the tabs and animates the cursor from the old slot to the
 * new one. initCursor must run before any page change, because it sets offset, the width of one
 * slot, which the animation multiplies by the page index.
 */
package com.altalia.contractor.fragment;

import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.fragment.FragmentPager;
import com.altalia.contractor.public_store.fragment.FragmentTab;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.system.BaseFragment;

public class Tab02Fragment extends BaseFragment implements FragmentPager.FragmentPagerListener{

    /**
     * Page index last reported by the pager through onItemChanged, starting at 0.
     */
    public int currIndex = 0;
    /**
     * Width in pixels of one tab slot, a third of the screen width. It stays 0 until initCursor
     * runs, and while it is 0 every cursor animation moves by zero pixels.
     */
    private float offset = 0;

    @BindView(R.id.iv_header_cursor)
    ImageView ivCursor;
    @BindView(R.id.fragment_continer)
    FragmentPager fragmentPager;
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.status3)
    TextView status3;

    /**
     * Tab and fragment arrays are matched by position, so page i shows fragments[i]. Both hold
     * three entries.
     */
    private FragmentTab[] majorTabs;
    private Class<? extends Fragment>[] fragments;
    private FragmentTab fragmentTab;

    private ContractorServices services;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_tab02, container, false);
        ButterKnife.bind(this, rootView);

        fragmentTab = new FragmentTab(getActivity());
        // All three slots refer to the one FragmentTab object created above.
        majorTabs = new FragmentTab[]{fragmentTab, fragmentTab, fragmentTab};
        fragments = new Class[]{OrderStatus01Fragment.class, OrderStatus02Fragment.class, OrderStatus03Fragment.class};
        fragmentPager.init(getChildFragmentManager(), this)
                .setTabAndFragmentData(majorTabs, fragments)
                .setCanScroll(true);
        // Runs after binding, since it reads ivCursor's layout params, and before the page is set,
        // so that offset is ready for anim.
        initCursor();
        // There are three pages, so a limit of 3 reaches every other page from any position.
        fragmentPager.setOffscreenPageLimit(3);
        fragmentPager.setCurrentItem(0);
        return rootView;
    }

    /**
     * Maps each status view to its page index. Recolouring and the cursor move happen later,
     * through the pager's onItemChanged callback, not here.
     */
    @OnClick({R.id.status1, R.id.status2, R.id.status3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status1:
                fragmentPager.setCurrentItem(0);
                break;
            case R.id.status2:
                fragmentPager.setCurrentItem(1);
                break;
            case R.id.status3:
                fragmentPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three tabs to dark text and then turns only the selected one green. An index
     * outside 0..2 leaves the colours as they are but still runs the cursor animation.
     */
    private void setTab(int oldIdx, int index) {
        if (index == 0) {
            initTab();
            status1.setTextColor(getResources().getColor(R.color.text_green));
        } else if (index == 1) {
            initTab();
            status2.setTextColor(getResources().getColor(R.color.text_green));
        } else if (index == 2) {
            initTab();
            status3.setTextColor(getResources().getColor(R.color.text_green));
        }
        anim(oldIdx, index);
    }

    private void initTab() {
        status1.setTextColor(getResources().getColor(R.color.text_black_333));
        status2.setTextColor(getResources().getColor(R.color.text_black_333));
        status3.setTextColor(getResources().getColor(R.color.text_black_333));
    }

    /**
     * Slides the cursor between slot positions index * offset. For example, with offset 360, going
     * from page 0 to page 2 moves it from 0 to 720 px in 200 ms. setFillAfter keeps it drawn at
     * the end point, because the animation does not move the view's layout position.
     */
    private void anim(int oldIdx, int index) {
        Animation animation = new TranslateAnimation(oldIdx * offset, index * offset, 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(200);
        ivCursor.startAnimation(animation);
    }

    /**
     * 初始化动画
     */
    private void initCursor() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 初始化图片宽度
        offset = dm.widthPixels / 3;
        // 设置动画初始位置
        Matrix matrix = new Matrix();
        // The image matrix shifts the drawn content by one slot. It only affects drawing when the
        // ImageView's scale type is MATRIX.
        matrix.postTranslate(offset, 0);
        // 将动画位置 设置到imageview 中
        ivCursor.setImageMatrix(matrix);
        // The cast requires ivCursor's parent to be a LinearLayout. Any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        int width = lp.width;

        // The left margin is (offset - width) / 2, centring the cursor in its slot. With offset 360
        // and width 60, that is 150 px.
        lp.setMargins(((int) offset - width) / 2, 0, 0, 0);
        ivCursor.setLayoutParams(lp);
    }

    @Override
    public void onItemChanged(int oldIdx, int currIndex, String pageTag) {
        this.currIndex = currIndex;
        setTab(oldIdx, currIndex);
    }

    @Override
    public boolean boforeItemChangedItemEnable(int position) {
        return true;
    }

    @Override
    public void controlItemEnable(int position, boolean enable) {

    }
}
