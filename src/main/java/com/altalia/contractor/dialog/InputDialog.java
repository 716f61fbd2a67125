/*
 * Shows a centred, non-cancelable dialog with one free-text field. Sure acts only when the text is
 * non-empty and a listener is set: it dismisses the dialog, hides the soft keyboard and passes the
 * text to onSure. Otherwise the tap does nothing and the dialog stays open. Cancel hides the
 * keyboard and dismisses. The context must be a BaseActivity, because both buttons cast it for the
 * keyboard helper.
 */
package com.altalia.contractor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.KeyboardUtils;
import com.altalia.contractor.system.BaseActivity;

public class InputDialog extends Dialog {


    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private EditText content;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public InputDialog(final Context context) {
        super(context, R.style.cp_dialogNoTitle);
        this.context = context;
        super.setContentView(R.layout.dialog_input);
        content = findViewById(R.id.content);

        findViewById(R.id.sure).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text and a missing listener both leave the dialog and keyboard as they
                // are.
                if (!TextUtils.isEmpty(content.getText().toString())) {
                    if (mOnItemClickListener != null) {
                        dismiss();
                        // The text is read after dismiss; dismissing doesn't clear the field, so
                        // the listener still gets what was typed.
                        KeyboardUtils.hideSoftInput(content, (BaseActivity) context);
                        mOnItemClickListener.onSure(content.getText().toString());
                    }
                }
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(content, (BaseActivity) context);
                InputDialog.this.dismiss();

            }
        });
        // Back presses and outside taps are ignored by default; setCancelAble(true) changes that.
        setCancelAble(false);
    }

    public InputDialog setCancelAble(boolean state) {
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
        /**
         * Receives the field's text untrimmed, so a value of only spaces passes the non-empty
         * check and arrives here.
         */
        void onSure(String address);
    }

}
