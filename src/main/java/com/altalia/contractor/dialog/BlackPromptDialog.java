/*
 * Asks the user to confirm putting a named user on a blacklist, with the name spliced into the
 * fixed prompt text. Cancel and sure both close the dialog, and only sure then calls the listener.
 * onSure carries no data, so the caller has to remember which user the prompt was for. Back press
 * and outside touch are ignored unless setCancelAble(true) is called.
 */
package com.altalia.contractor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.altalia.contractor.R;

public class BlackPromptDialog extends Dialog {


    private OnItemClickListener mOnItemClickListener;
    private Context context;


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BlackPromptDialog(final Context context, String userName) {
        super(context, R.style.cp_dialogNoTitle);
        this.context = context;
        // The layout must be set before the content lookup below. userName is concatenated as
        // given, so a null name shows as the word null.
        super.setContentView(R.layout.dialog_black_prompt);
        ((TextView) findViewById(R.id.content)).setText("         您将要把" + userName + "拉入黑名单，黑名单中成员无法报名您发布的招募工单");
        findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        findViewById(R.id.sure).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before notifying; with no listener set, sure behaves just like cancel.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
            }
        });
        setCancelAble(false);
    }

    public BlackPromptDialog setCancelAble(boolean state) {
        this.setCancelable(state);
        return this;
    }


    @Override
    public void show() {
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Full display width; the height is capped at 0.9 times the display width only when it is
        // larger.
        p.width = 1 * d.getWidth();
        if (p.height > 0.9 * d.getWidth()) {
            p.height = (int) (0.9 * d.getWidth());
        }
        dialogWindow.setAttributes(p);
        super.show();
    }


    public interface OnItemClickListener {
        void onSure();
    }

}
