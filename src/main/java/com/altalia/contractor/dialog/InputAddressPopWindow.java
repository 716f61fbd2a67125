/*
 * Lets the user type a place name, searches points of interest with the AMap PoiSearch service
 * each time the text changes, and lists the hits so one can be picked and handed to the
 * OnSureListener on confirm. Each refresh of the XRecyclerView resets page to 1 and calls
 * doSearchQuery. onPoiSearched then replaces or extends list, moves page forward only after a full
 * page of 10, and sets the list's refresh, load-more and no-more states. The fields query, page,
 * list and selectAddress are shared by the search, its callback and the click handlers.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.SelectAddressAdapter;
import com.altalia.contractor.entity.SelectAddress;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.KeyboardUtils;
import com.altalia.contractor.system.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InputAddressPopWindow extends BasePopupWindow implements PoiSearch.OnPoiSearchListener {
    /**
     * Cast to BaseActivity on every button tap and in showSoft, so the window must be built with a
     * BaseActivity.
     */
    private Context context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    public EditText text;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private SelectAddressAdapter adapter;
    /**
     * The same list object is handed to the adapter, and every change made here is followed by
     * notifyDataSetChanged.
     */
    private List<SelectAddress> list = new ArrayList<>();
    /**
     * The item last tapped in the list; confirm does nothing while it is null.
     */
    private SelectAddress selectAddress;
    //定位该次搜索
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * The next page to request, starting at 1. onRefresh resets it, and onPoiSearched advances it
     * only after a full page.
     */
    private int page = 1;
    private String city;

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    private OnSureListener onSureListener;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        // The keyboard is hidden for both buttons, before the switch decides anything.
        KeyboardUtils.hideSoftInput(text, (BaseActivity) context);
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.confirm:
                // Without a selection or a listener the tap is ignored and the window stays open.
                if (selectAddress == null || onSureListener == null) {
                    return;
                }
                onSureListener.onItemClick(selectAddress);
                dismiss();
                break;
        }
    }

    public void showSoft() {
        // new Handler() attaches to the calling thread's looper, so showSoft must be called from a
        // looper thread such as the UI thread. The keyboard request runs 50 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(text, (BaseActivity) context);
            }
        }, 50);

    }

    public interface OnSureListener {
        void onItemClick(SelectAddress selectAddress);
    }

    public InputAddressPopWindow(Context context) {
        super(context);
        View pp = LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_address, null);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding fills text, title and recyclerView; they are null until this call, so it must
        // precede their use below.
        ButterKnife.bind(this, pp);

        setContentView(pp);
        this.context = context;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectAddressAdapter(mContext, list);
        // Keeps exactly one item selected: every flag is cleared, the tapped item is flagged and
        // stored for confirm, and the whole list is redrawn.
        adapter.setOnItemClickListener(new SelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelectAddress selectAddress) {
                for (SelectAddress address : list) {
                    address.setSelect(false);
                }
                selectAddress.setSelect(true);
                InputAddressPopWindow.this.selectAddress = selectAddress;
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the callback replace the old items instead of
                // appending.
                page = 1;
                doSearchQuery();
            }

            @Override
            public void onLoadMore() {
                // Load more requests the page left by the last full result.
                doSearchQuery();
            }
        });
        // Triggers onRefresh, so a first search with the still-empty text runs as soon as the
        // window is built.
        recyclerView.refresh();

        // Attached after the first refresh, so each later text change starts a new search.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search from page 1; earlier searches are not cancelled,
                // and their results, arriving after newer ones, are dropped.
                recyclerView.refresh();
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        // A new query object is built per request so that onPoiSearched can spot answers to older
        // requests. The keyword is the current text, with no type filter and the city from
        // ConstDefine.
        query = new PoiSearch.Query(text.getText().toString(), "", ConstDefine.city);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码
        // With city limit off, results are not restricted to that city.
        query.setCityLimit(false);

        try {
            poiSearch = new PoiSearch(mContext, query);
        } catch (AMapException e) {
            // a search that can't start ends as one with no result
            onPoiSearched(null, e.getErrorCode());
            return;
        }
        // The listener is set before the asynchronous search starts, so its answer has somewhere
        // to go.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // the answer to an earlier query, overtaken by a newer one, is dropped
        if (result != null && result.getQuery() != null && !result.getQuery().equals(query)) {
            return;
        }
        // A null result, a null query or an empty page takes the else branch; rcode is never
        // consulted.
        if (result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
            // This local list shadows the field; this.list below is the one shared with the
            // adapter.
            List<PoiItem> list = result.getPois();
            if (list != null && list.size() > 0) {
                // Page 1 replaces the old items and ends the pull-to-refresh; later pages append
                // and end the load-more.
                if (page == 1) {
                    this.list.clear();
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
                // A short page marks the end. Example: 10 hits on page 1 move page to 2 and allow
                // more; 4 hits on page 2 are appended, leave page at 2 and stop further loading.
                if (list.size() < 10) {
                    recyclerView.setNoMore(true);
                } else {
                    page++;
                    recyclerView.setNoMore(false);
                }
                for (PoiItem poiItem : list) {
                    // Each hit becomes a new SelectAddress carrying the title, snippet, city name,
                    // area name and coordinates.
                    SelectAddress selectAddress = new SelectAddress();
                    selectAddress.setName(poiItem.getTitle());
                    selectAddress.setAddress(poiItem.getSnippet());
                    selectAddress.setCity(poiItem.getCityName());
                    selectAddress.setDistrict(poiItem.getAdName());
                    selectAddress.setLat(poiItem.getLatLonPoint().getLatitude());
                    selectAddress.setLan(poiItem.getLatLonPoint().getLongitude());
                    this.list.add(selectAddress);
                }
                adapter.notifyDataSetChanged();


            }
        } else {
            // With no result, or an empty page, only the loading state is reset.
            if (page == 1) {
                // On page 1 the old items are cleared, so an empty or failed first search shows an
                // empty list; a failed later page keeps what is already shown.
                this.list.clear();
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
    }
}
