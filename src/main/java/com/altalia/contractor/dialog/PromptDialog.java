package com.altalia.contractor.dialog;

import android.content.Context;
import android.view.View;

import com.altalia.contractor.R;

/**
 * A question with 取消 and 确定; unlike OperationPromptDialog it closes itself on 确定, before
 * onSure runs.
 */
public class PromptDialog extends OperationPromptDialog {

    public PromptDialog(Context context) {
        super(context);
    }

    public void setTitleText(String s) {
        setTitle(s);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure) {
            // Closes before super, so onSure runs on a closed dialog. 取消 goes straight to super.
            dismiss();
        }
        super.onClick(view);
    }
}
