/*
 * Offers six buttons. Each opens WebviewActivity on the H5 salvation page, with a type parameter
 * and a page title. The @OnClick binding sends all six ids to onClick, which picks the url and
 * title by view id. Any other id falls through and starts nothing.
 */
package com.altalia.contractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.system.BaseActivity;
import com.altalia.contractor.system.WebviewActivity;

public class HomeGuanaiActivity extends BaseActivity {

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("关爱救助");
    }

    @OnClick({R.id.union01, R.id.union02, R.id.union03, R.id.union04, R.id.union05, R.id.union06})
    public void onClick(View v) {
        // A fresh intent is built for each click, and it is started only when the id matches a
        // case.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.union01:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                // The type sits after the #, so it travels in the URL fragment rather than in the
                // HTTP query string.
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=1");
                intent.putExtra("title", "职工现场救助");
                startActivity(intent);
                break;
            case R.id.union02:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=2");
                intent.putExtra("title", "住院慰问资料填写");
                startActivity(intent);
                break;
            case R.id.union03:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=3");
                intent.putExtra("title", "大病救助资料填写");
                startActivity(intent);
                break;
            case R.id.union04:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=4");
                intent.putExtra("title", "五种重疾资料填写");
                startActivity(intent);
                break;
            case R.id.union05:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                // union05 sends type=6 and union06 sends type=5, so the button order and the type
                // numbers don't match. Keep each id paired with its own type when editing.
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=6");
                intent.putExtra("title", "家庭财产损失资料填写");
                startActivity(intent);
                break;

            case R.id.union06:
                intent.setClass(HomeGuanaiActivity.this, WebviewActivity.class);
                intent.putExtra("url", ConstDefine.HttpAdressH5 + "/index.html#/salvation?type=5");
                intent.putExtra("title", "意外事故资料填写");
                startActivity(intent);
                break;

        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_guanai;
    }

}
