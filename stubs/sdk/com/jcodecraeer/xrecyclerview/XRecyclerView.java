/*
 * Stand-in for XRecyclerView (not served by any registry): a RecyclerView that asks its listener
 * for the first page on refresh() and for the next page when the end of the list is reached,
 * until setNoMore(true).
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No pull-down header or loading footer is drawn here, unlike XRecyclerView, which shows both.
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean loading = false;
    private boolean noMore = false;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refresh() {
        noMore = false;
        loading = true;
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) {
            loadMore();
        }
    }

    /**
     * Asks for the next page unless one is on its way or there is no more.
     */
    public void loadMore() {
        if (loading || noMore || loadingListener == null) {
            return;
        }
        loading = true;
        loadingListener.onLoadMore();
    }
}
