/*
 * Welcome screen whose "into" tap sends the user to LoginActivity when storage holds no user.
 * Otherwise it copies the stored user into ConstDefine.userInfo and opens MainActivity. Either way
 * it finishes itself.
 */
package com.altalia.contractor;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.altalia.contractor.activity.LoginActivity;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;
import com.altalia.contractor.system.BaseActivity;

public class WellcomActivity extends BaseActivity {

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_wellcom;
    }

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {

    }

    @OnClick(R.id.into)
    public void onClick() {
        if(SpUtils.getUserInfo(this)==null){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }else{
            // Sets the shared user that UnionFragment's login checks read; storage is read a
            // second time here rather than reusing the first result.
            ConstDefine.userInfo = SpUtils.getUserInfo(this);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
