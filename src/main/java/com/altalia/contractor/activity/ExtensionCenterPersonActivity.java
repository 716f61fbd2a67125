/*
 * Lists the users under the signed-in user, reloading on every resume, and lets a row action start
 * a phone call. queryhmtreebyuid replaces the whole adapter list with the server's array each
 * time; there is no paging. A tap stores the row's number in phone. It then either calls at once
 * or shows an explanation dialog and asks for CALL_PHONE. onRequestPermissionsResult closes that
 * dialog and, if request 202 was granted, places the call with the stored number.
 */
package com.altalia.contractor.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.altalia.contractor.R;
import com.altalia.contractor.adapter.OnRvItemClickListener;
import com.altalia.contractor.adapter.RvBindAdapter;
import com.altalia.contractor.dialog.PermissionsDialog;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ButtonUtils;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.GsonHelper;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.DefaultSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ExtensionCenterPersonActivity extends BaseActivity implements OnRvItemClickListener {

    private RvBindAdapter<Map<String, Object>> adapter;
    private ContractorServices services;
    @BindView(R.id.ll_entity)
    LinearLayout llEntity;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Kept so the permission callback can close the dialog it opened.
     */
    private PermissionsDialog permissionsDialog;
    /**
     * Number from the last tapped row. It is kept across the permission request so the result
     * callback can dial it.
     */
    private String phone;

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("推广用户");
        services = RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvBindAdapter<>(this, R.layout.item_extensioncenter_person, 3, 1);
        // Row taps are reported to onItemClick along with the row's map and a relativePosition.
        adapter.setOnRvItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on each resume, so it refreshes whenever the user comes back to this
        // screen.
        queryhmtreebyuid();
    }

    @Override
    public void onItemClick(View view, Object o, int relativePosition) {
        // A tap that ButtonUtils judges a fast double click is dropped.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> map = (Map<String, Object>) o;
        Intent intent = new Intent();
        // Only relativePosition 1 is handled. The row must contain ctelno, because a missing key
        // makes toString throw.
        if (relativePosition == 1) {
            phone = map.get("ctelno").toString();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionsDialog = new PermissionsDialog(this);
                permissionsDialog.setContent(getResources().getString(R.string.CALL_PHONE_Description));
                permissionsDialog.show();
                // The dialog and the system prompt appear together. 202 is the request code that
                // onRequestPermissionsResult matches to place the call.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 202);
            } else {
                ConstDefine.startCallPhone(this, phone);
            }
        }
    }

    private void queryhmtreebyuid() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", ConstDefine.userInfo.getWid());
        services.queryhmtreebyuid(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DefaultSubscriber<BaseResponse<JsonArray>>(this) {
                    @Override
                    public void success(BaseResponse<JsonArray> response) {
                        // A null data field leaves the current rows and visibility untouched. A
                        // non-null array, even an empty one, replaces the rows.
                        if (response.getData() != null) {
                            adapter.getItemList().clear();
                            for (JsonElement jsonElement : response.getData()) {
                                Map<String, Object> objectMap = GsonHelper.toMap(jsonElement.getAsJsonObject());
                                adapter.getItemList().add(objectMap);
                            }

                            adapter.notifyDataSetChanged();
                            if (adapter.getItemList().size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                llEntity.setVisibility(View.GONE);
                            } else {
                                rv.setVisibility(View.GONE);
                                llEntity.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The explanation dialog is closed whatever the outcome, before the results are checked.
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.cancel();
        }
        // an interrupted permission request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is checked, since only one permission is asked for.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 202:
                    ConstDefine.startCallPhone(this, phone);
                    break;
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // On denial no call is made; only a notice is shown.
            showSnackBar(getResources().getString(R.string.privacy_call_phone_remark));
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_extensioncenter_person;
    }

}
