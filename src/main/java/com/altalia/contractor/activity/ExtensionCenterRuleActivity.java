/*
 * Shows a static rules screen: it sets the title and supplies the layout, with no data loading or
 * event handling.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity;

public class ExtensionCenterRuleActivity extends BaseActivity {


    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        initTitle("规则说明");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_extension_center_rule;
    }

}
