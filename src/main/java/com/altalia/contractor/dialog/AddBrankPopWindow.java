/*
 * Shows a full-width popup with three fields (holder name, card number and bank) and a confirm and
 * a cancel button. Confirm checks the fields in that order and stops at the first empty one with a
 * snackbar. Otherwise it posts them with the current user's wid as uid on an io thread, and
 * handles the reply on the main thread. Only a successful reply dismisses the popup and then calls
 * the listener, which may be unset.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.altalia.contractor.R;
import com.altalia.contractor.entity.BaseResponse;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.retrofit.ContractorServices;
import com.altalia.contractor.public_store.retrofit.RetrofitUtils;
import com.altalia.contractor.public_store.rx.ProgressSubscriber;
import com.altalia.contractor.system.BaseActivity;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds a new bank card: holder, card number and bank. The popup closes and the listener is told
 * once the server has bound it.
 */
public class AddBrankPopWindow extends BasePopupWindow {
    private OnSureListener onSureListener;
    /**
     * The three fields map to the layout ids name, car and unit, in that order.
     */
    private EditText cardName, cardNo, bankName;

    public AddBrankPopWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_add_brank, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        cardName = contentView.findViewById(R.id.name);
        cardNo = contentView.findViewById(R.id.car);
        bankName = contentView.findViewById(R.id.unit);
        contentView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bandcard();
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * mContext must be a BaseActivity, since each failed check casts it to show the snackbar.
     */
    private void bandcard() {
        // TextUtils.isEmpty only tests length, so a field holding spaces passes the check.
        if (TextUtils.isEmpty(cardName.getText())) {
            ((BaseActivity) mContext).showSnackBar("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNo.getText())) {
            ((BaseActivity) mContext).showSnackBar("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankName.getText())) {
            ((BaseActivity) mContext).showSnackBar("请输入开户银行");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // The uid is the wid of ConstDefine.userInfo, so a user must be held there when confirm is
        // tapped.
        jsonObject.addProperty("uid", ConstDefine.userInfo.getWid());
        jsonObject.addProperty("card_name", cardName.getText().toString());
        jsonObject.addProperty("card_no", cardNo.getText().toString());
        jsonObject.addProperty("bank_name", bankName.getText().toString());
        // The request runs on an io thread and is observed on the main thread, so dismiss and the
        // listener run on the UI thread.
        RetrofitUtils.createApi(ContractorServices.class, ConstDefine.HttpAdress).bandcard(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void success(BaseResponse response) {
                        // Dismiss happens first, so the listener sees the popup already closed.
                        dismiss();
                        if (onSureListener != null) {
                            onSureListener.onItemClick();
                        }
                    }
                });
    }

    public interface OnSureListener {
        void onItemClick();
    }
}
