/*
 * Shows the text passed in the "content" intent extra and closes itself when the sure button is
 * tapped.
 */
package com.altalia.contractor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.contractor.R;
import com.altalia.contractor.system.BaseActivity;

public class PromptActivity extends BaseActivity {

    @BindView(R.id.prompt)
    TextView prompt;

    @Override
    public void bindViewAndEvent(Bundle savedInstanceState) {
        String content = getIntent().getStringExtra("content");
        prompt.setText(content);
    }

    @OnClick({R.id.sure})
    public void onClick() {
        finish();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_prompt;
    }

}
