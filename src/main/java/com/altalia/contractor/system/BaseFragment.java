/*
 * Gives fragments the same helpers as BaseActivity: snack bar messages, the shared progress
 * dialog, and ending a SmartRefreshLayout refresh or load with the same rules. Where the activity
 * version uses itself, this version uses the host activity. It sets up no layout or view binding
 * of its own.
 */
package com.altalia.contractor.system;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseFragment extends Fragment {

    public void showSnackBar(View view, String message) {
        if (message == null || TextUtils.isEmpty(message))
            return;
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackBar(String message) {
        if (message == null || TextUtils.isEmpty(message))
            return;
        // getActivity is null once the fragment is detached, so call this only while it is
        // attached.
        Snackbar.make(getActivity().getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
    }
    /**
     * 显示进度条
     *
     * @param msg
     */
    public void showProgressBar(String msg) {
        // The host activity becomes the context of the next dialog, so the fragment must be
        // attached.
        HodingView.build().setContext(getActivity()).show(msg);
    }

    /**
     * 消除进度条
     */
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
        // A refresh is always finished; a load-more is finished only with more data, and otherwise
        // the no-more-data call below ends it. hasMore must not be null.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading() && hasMore) {
            smartRefreshLayout.finishLoadMore();
        }
        if (hasMore) {
            smartRefreshLayout.setNoMoreData(false);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 刷新失败时调用
     *
     * @param smartRefreshLayout
     */
    public void refreshError(SmartRefreshLayout smartRefreshLayout) {
        // On failure the active gesture is ended without touching the no-more-data state.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
