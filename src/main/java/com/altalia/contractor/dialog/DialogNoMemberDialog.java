/*
 * Shows a centred, non-cancelable prompt with close and sure buttons. Close only dismisses it.
 * Sure first calls the OnSureListener, if one is set, and then dismisses, which is the reverse of
 * the order used in BindDialog and BlackPromptDialog. show sizes the window to the full display
 * width.
 */
package com.altalia.contractor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.altalia.contractor.R;

public class DialogNoMemberDialog extends Dialog {


    private OnSureListener onSureListener;
    private Context context;


    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public DialogNoMemberDialog(final Context context) {
        super(context, R.style.cp_dialogNoTitle);
        this.context = context;
        super.setContentView(R.layout.dialog_no_member_prompt);

        findViewById(R.id.close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this is needed because a bare this inside the anonymous class is
                // the click listener.
                DialogNoMemberDialog.this.dismiss();

            }
        });

        findViewById(R.id.sure).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing. The dismiss after it runs
                // whether or not a listener is set.
                if (onSureListener != null) {
                    onSureListener.onSureListener();
                }
                DialogNoMemberDialog.this.dismiss();
            }
        });
        setCancelAble(false);
    }

    public DialogNoMemberDialog setCancelAble(boolean state) {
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


    /**
     * The single callback for the sure button; it takes no arguments.
     */
    public interface OnSureListener {
        public void onSureListener();
    }

}
