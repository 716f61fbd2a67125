/*
 * Shows a full-width popup listing BrankBean entries loaded from the server and reports the tapped
 * entry to an OnSureListener. The constructor inflates and binds the layout, creates the Retrofit
 * service, puts one blank BrankBean into the shared list and starts getbindcards at once. Each
 * successful getbindcards rebuilds that list as the blank entry followed by the server data and
 * then refreshes the adapter. Unbinding an entry through the adapter, or finishing an
 * AddBrankPopWindow opened from the add button, leads to another getbindcards, so the list is
 * always reloaded from the server rather than edited locally.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.TixianTypeAdapter;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.BrankBean;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TixianTypePopWindow extends BasePopupWindow {


    private Context context;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ContractorServices services;
    private TixianTypeAdapter adapter;
    /**
     * The adapter holds this same list object, so the clear and add calls in getbindcards only
     * reach the screen after notifyDataSetChanged. Index 0 always holds a blank BrankBean.
     */
    private List<BrankBean> list = new ArrayList<>();
    private OnSureListener onSureListener;

    public TixianTypePopWindow(Context context) {
        super(context);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tixian_type, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding has to run before rv is used below, or rv would still be null.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        this.context = context;

        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The blank leading entry is added before any reply arrives, so the adapter already has
        // one row while the request is in flight.
        BrankBean bean = new BrankBean();
        list.add(bean);
        adapter = new TixianTypeAdapter(mContext, list);
        adapter.setOnItemClickListener(new TixianTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BrankBean bean) {
                // With no listener set, a tap neither dismisses the popup nor reports anything.
                if (onSureListener != null) {
                    dismiss();
                    onSureListener.onItemClick(bean);
                }
            }

            @Override
            public void onJiebang(BrankBean bean) {
                // Only the id is sent; the list on screen changes when unbindcard's success
                // triggers a reload.
                unbindcard(bean.getId());
            }
        });
        rv.setAdapter(adapter);
        // The request starts during construction, so data may arrive before or after the popup is
        // shown.
        getbindcards();
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }


    public interface OnSureListener {
        public void onItemClick(BrankBean bean);

    }

    @OnClick({R.id.close, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.add:
                // A nested popup: its callback reloads this list so a newly added entry shows up.
                AddBrankPopWindow addBrankPopWindow = new AddBrankPopWindow(mContext);
                addBrankPopWindow.setOnSureListener(new AddBrankPopWindow.OnSureListener() {
                    @Override
                    public void onItemClick() {
                        getbindcards();
                    }
                });
                // mContext must be a BaseActivity, or this cast throws ClassCastException; the
                // popup is anchored to the bottom of that activity's decor view.
                addBrankPopWindow.showAtLocation(((BaseActivity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                break;
        }
    }


    public void getbindcards() {
        JsonObject jsonObject = new JsonObject();
        // Reads the user from the global ConstDefine.userInfo, which must already be set, or this
        // line throws NullPointerException.
        jsonObject.addProperty("uid", ConstDefine.userInfo.getWid());


        // The call runs on the IO scheduler and its result comes back on the main thread, which is
        // required because success touches the adapter.
        services.getbindcards(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse<List<BrankBean>>>(mContext) {


                    @Override
                    public void success(BaseResponse<List<BrankBean>> response) {
                        // A null data field leaves the current list untouched. Otherwise two
                        // returned entries, for example, give three rows: the blank one plus the
                        // two.
                        if (response.getData() != null) {
                            list.clear();
                            list.add(new BrankBean());
                            list.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }


                    }
                });
    }


    public void unbindcard(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid", ConstDefine.userInfo.getWid());
        // card_id is sent as a JSON number, next to the same uid that getbindcards uses.
        jsonObject.addProperty("card_id", id);


        services.unbindcard(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {


                    @Override
                    public void success(BaseResponse response) {

                        // After a successful unbind the whole list is fetched again instead of the
                        // entry being removed locally.
                        getbindcards();

                    }
                });
    }

}
