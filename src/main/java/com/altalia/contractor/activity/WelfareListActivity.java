/*
 * Lists the welfare items for the logged-in member and lets them claim one by signing for it. An
 * anonymous adapter reads the list field, which getalllistbywid refills in place. A claim runs in
 * a fixed order. First, sign shows a dialog with a signature pad and saves the drawing to a PNG
 * file. Next, uploadSignature posts that file. Finally, getwelfarebywid sends the returned URL
 * together with the welfare id. A successful claim reloads the list from the server.
 */
package com.altalia.contractor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.contractor.R;
import com.altalia.contractor.custom_view.LinePathView;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.entity.WelfareResponse;
import com.altalia.contractor.entity.request.GetWelfareRequest;
import com.altalia.contractor.entity.request.WelfareListRequest;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.FileUtils;
import com.altalia.contractor.public_store.NumUtil;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.retrofit.UnionServices;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The welfare a member can claim; claiming one is signed for on a signature pad.
 */
public class WelfareListActivity extends BaseActivity {
    /**
     * Created once in bindViewAndEvent and used by the list query, the upload and the claim.
     */
    private UnionServices services;
    /**
     * Read by the adapter by reference; keep the same instance and call notifyDataSetChanged after
     * each change.
     */
    private List<WelfareResponse> list = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_welfare_list;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("会员福利");
        services = RetrofitUtils.createApi(UnionServices.class, ConstDefine.HttpAdress);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder caches nothing, so each bind looks up the item's views again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(WelfareListActivity.this).inflate(R.layout.item_welfare, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final WelfareResponse welfare = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.name)).setText(welfare.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.describe)).setText(welfare.getContent());
                ((TextView) holder.itemView.findViewById(R.id.time)).setText("截止：" + welfare.getEnddate());
                TextView get = holder.itemView.findViewById(R.id.sure);
                // An isget of 1 means claimed: the button then reads 已领取 and is disabled; any
                // other value leaves it enabled as 领取.
                get.setText(welfare.getIsget() == 1 ? "已领取" : "领取");
                get.setEnabled(welfare.getIsget() != 1);
                // The listener is replaced on every bind, so a recycled row always claims the
                // welfare now at its position.
                get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sign(welfare);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        rv.setAdapter(adapter);
        // First load; the same call runs again after each successful claim.
        getalllistbywid();
    }

    private void getalllistbywid() {
        WelfareListRequest request = new WelfareListRequest();
        // The request takes wid as an int, converted from the stored user value.
        request.setWid(NumUtil.getInt(ConstDefine.userInfo.getWid()));
        services.getalllistbywid(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<List<WelfareResponse>>>(this) {
                    @Override
                    public void success(BaseResponse<List<WelfareResponse>> response) {
                        // A null payload leaves the list as it was; an empty one clears it.
                        if (response.getData() != null) {
                            list.clear();
                            list.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The member signs on a pad; the signature is uploaded and the welfare claimed with it.
     */
    private void sign(final WelfareResponse welfare) {
        final Dialog dialog = new Dialog(this, R.style.cp_dialogNoTitle);
        dialog.setContentView(R.layout.dialog_sign);
        // Called after setContentView so the dialog spans the full width and wraps its height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LinePathView pad = dialog.findViewById(R.id.linepath);
        dialog.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pad.clear();
            }
        });
        dialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched pad is rejected, so a blank signature is never saved or uploaded.
                if (!pad.getTouched()) {
                    showSnackBar("请输入签名");
                    return;
                }
                try {
                    // The name is built from the welfare id, e.g. welfare_12.png for id 12, so
                    // signing the same item again reuses that path.
                    File file = new File(FileUtils.getCompressFilePath(WelfareListActivity.this), "welfare_" + welfare.getId() + ".png");
                    pad.save(file.getAbsolutePath());
                    // The dialog closes only after the save succeeded; on IOException it stays
                    // open for another try.
                    dialog.dismiss();
                    uploadSignature(file, welfare);
                } catch (IOException e) {
                    showSnackBar("签名保存失败");
                }
            }
        });
        dialog.show();
    }

    private void uploadSignature(File file, final WelfareResponse welfare) {
        // The file is sent as a multipart part named file under its own name; the response data is
        // passed on as the signature URL of the claim.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        services.uploadImage(MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse<String>>(this) {
                    @Override
                    public void success(BaseResponse<String> response) {
                        // The claim is only sent after the upload succeeded, so it always carries
                        // a returned URL.
                        getwelfarebywid(welfare, response.getData());
                    }
                });
    }

    private void getwelfarebywid(WelfareResponse welfare, String signpicurl) {
        GetWelfareRequest request = new GetWelfareRequest();
        request.setWid(NumUtil.getInt(ConstDefine.userInfo.getWid()));
        request.setWfid(welfare.getId());
        request.setSignpicurl(signpicurl);
        services.getwelfarebywid(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void success(BaseResponse response) {
                        showSnackBar("领取成功");
                        // Reloads the list so the claimed item's button reflects the server's new
                        // state.
                        getalllistbywid();
                    }
                });
    }
}
