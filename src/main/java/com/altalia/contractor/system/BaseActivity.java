/*
 * Base class for the app's screens. onCreate locks portrait, sets the keyboard mode and inflates
 * the layout the subclass returns. It then binds the optional title-bar views and calls
 * bindViewAndEvent before wiring the toolbar's back action. Every instance adds itself to the
 * application's activity list when created and removes itself when destroyed, so the application
 * can finish them together. The other helpers give subclasses one shared way to fill the title
 * bar, show short messages, drive the shared progress dialog and end a SmartRefreshLayout refresh
 * or load.
 */
package com.altalia.contractor.system;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altalia.contractor.R;
import com.altalia.contractor.public_store.KeyboardUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Filled in onCreate with the concrete subclass's simple name, so each screen gets its own
     * tag; null before onCreate.
     */
    public String TAG = null;
    public Context mContext = null;

    /**
     * All five views are looked up as optional, so any of them is null when the subclass layout
     * lacks that id; the helpers below check before use.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_name)
    public
    TextView appName;

    @BindView(R.id.right_text)
    public
    TextView rightText;
    @BindView(R.id.ll_right)
    public
    LinearLayout llRight;
    @BindView(R.id.right_icon)
    public
    ImageView rightIcon;

    /**
     * Returning 0 skips setContentView, binding and bindViewAndEvent, leaving every bound view
     * null; the activity is still registered with the application.
     */
    public abstract int getContentViewLayoutID();

    /**
     * Runs after binding, so subclasses can already use the bound fields here.
     */
    public abstract void bindViewAndEvent(Bundle savedInstanceState);//抽象函数！

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Adjust-resize shrinks the window above the soft keyboard; state-hidden keeps the
        // keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();//父级获取名字
        mContext = this;

        if (getContentViewLayoutID() != 0) {
            super.setContentView(getContentViewLayoutID());
            // Binding must follow setContentView, because the views are searched in the hierarchy
            // that was just inflated.
            ButterKnife.bind(this);
            bindViewAndEvent(savedInstanceState);//抽象函数！

            // The toolbar's navigation button finishes the screen; it is only wired when the
            // layout has a toolbar.
            if (toolbar != null) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        //把这个ACTIVITY放到列表中，便于统一退出
        MyApplication.getInstance().addActivity(this);


    }


    public void initTitle(String title) {
        if (appName != null) {
            appName.setText(title);
        }
    }

    public void initTitle(String title, String text) {
        if (appName != null) {
            appName.setText(title);
        }
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(text);
        }
    }

    public void initTitle(String title, int icon) {
        if (appName != null) {
            appName.setText(title);
        }
        // rightIcon is used without a check, so a layout that has ll_right must also contain
        // right_icon.
        if (llRight != null) {
            llRight.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(icon);
        }
    }


    @Override
    protected void onDestroy() {
        // Drops this screen from the application's list so that list does not keep finished
        // activities.
        MyApplication.getInstance().removeActivity(this);
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
    }

    public void showSnackBar(View view, String message) {
        // A null or empty message shows nothing.
        if (message == null || TextUtils.isEmpty(message))
            return;
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackBar(String message) {
        if (message == null || TextUtils.isEmpty(message))
            return;
        // The window's decor view serves as the anchor when no view is given.
        Snackbar.make(this.getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
    }

    //显示进度条
    public void showProgressBar(String msg) {
        // The dialog holder is one shared instance, so a call from any other screen replaces the
        // dialog shown here.
        HodingView.build().setContext(mContext).show(msg);
    }

    //消除进度条
    public void hideProgressBar() {
        HodingView.build().hide();
    }

    /**
     * 刷新完成时调用
     *
     * @param smartRefreshLayout
     * @param hasMore
     */
    public void refreshComplete(SmartRefreshLayout smartRefreshLayout, Boolean hasMore) {
        // A running pull-down refresh is always finished. A load-more is finished here only when
        // hasMore is true; otherwise the no-more-data call below ends it. hasMore is unboxed, so
        // it must not be null.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading() && hasMore) {
            smartRefreshLayout.finishLoadMore();
        }
        if (hasMore) {
            smartRefreshLayout.setNoMoreData(false);
        } else {
            // Example: a load-more with hasMore false skips finishLoadMore above and ends here,
            // with the footer switching to its no-more-data state.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 刷新失败时调用
     *
     * @param smartRefreshLayout
     */
    public void refreshError(SmartRefreshLayout smartRefreshLayout) {
        // Ends whichever gesture is active and leaves the no-more-data state untouched, so the
        // user can try again.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

}
