/*
 * Confirmation screen titled with a submission-success message; its only button, sure, closes it.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("提交成功");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_register_success;
    }

    @OnClick({R.id.sure})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Finishing only closes this screen; RegisterActivity has already finished itself
            // before opening it.
            case R.id.sure:
               finish();
                break;
        }
    }

}
