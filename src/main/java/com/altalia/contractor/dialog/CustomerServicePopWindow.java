/*
 * Pops up a full-width panel that shows a phone number and lets the user either dismiss it or open
 * the phone dialer with that number filled in. Both constructors inflate the same layout, bind it
 * with ButterKnife and then set the number. The single-argument constructor uses a fixed number,
 * and setPhone can replace it later. Button taps reach onClick through the binding class.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.contractor.R;

public class CustomerServicePopWindow extends BasePopupWindow {


    public CustomerServicePopWindow(Context context) {
        super(context);

        View pp = LayoutInflater.from(getContext()).inflate(R.layout.pop_customer_service, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must come before phone is touched; until then the field is null.
        ButterKnife.bind(this, pp);
        setContentView(pp);
        phone.setText("02200000000");
    }

    @BindView(R.id.phone)
    TextView phone;

    @OnClick({R.id.sure, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                this.dismiss();
                // ACTION_DIAL only opens the dialer with the number entered and places no call
                // itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Uses whatever text the view shows at tap time, including a number set later
                // through setPhone.
                Uri data = Uri.parse("tel:" + phone.getText().toString());
                intent.setData(data);
                mContext.startActivity(intent);
                break;
            case R.id.cancel:
                this.dismiss();
                break;

        }
    }

    public CustomerServicePopWindow(Context context,String phoneNumber) {
        super(context);

        View pp = LayoutInflater.from(getContext()).inflate(R.layout.pop_customer_service, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, pp);
        setContentView(pp);
        phone.setText(phoneNumber);
    }
    /**
     * Takes effect on the next sure tap, because the dial URI is built from the view's text at
     * that moment.
     */
    public void setPhone(String phoneNumber){
        phone.setText(phoneNumber);
    }
}
