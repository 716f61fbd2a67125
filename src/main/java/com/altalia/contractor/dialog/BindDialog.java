/*
 * Shows a centred, non-cancelable dialog with a single phone-number field. Close only dismisses
 * it. Add checks the field: an empty value shows a snackbar on the hosting activity and keeps the
 * dialog open, while a non-empty value closes the dialog and goes to the listener set through
 * setmOnItemClickListener.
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
import com.altalia.contractor.system.BaseActivity;

public class BindDialog extends Dialog {


    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private EditText phone;


    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public BindDialog(final Context context) {
        super(context, R.style.cp_dialogNoTitle);
        this.context = context;
        super.setContentView(R.layout.dialog_bind);
        // Looked up once and read again on each add tap; the lookup works only because
        // setContentView ran just before.
        phone = findViewById(R.id.phone);
        findViewById(R.id.close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        findViewById(R.id.add).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is refused in place and the dialog stays up; the cast below needs
                // the dialog's context to be a BaseActivity, or an empty-field tap throws
                // ClassCastException.
                if (TextUtils.isEmpty(phone.getText())) {
                    ((BaseActivity) context).showSnackBar("请输入推荐人的手机号");
                    return;
                }
                // The dialog closes before the listener runs; with no listener set, a valid tap
                // only closes it.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure(phone.getText().toString());
                }

            }
        });
        // Back presses and outside touches don't close the dialog unless a caller later passes
        // true to setCancelAble.
        setCancelAble(false);
    }

    /**
     * Wraps setCancelable and returns this so calls can be chained after the constructor.
     */
    public BindDialog setCancelAble(boolean state) {
        this.setCancelable(state);
        return this;
    }


    @Override
    public void show() {
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width becomes the full display width, and height is lowered to 0.9 times the display
        // width only when it is already larger. On a display 1080 pixels wide, the width is 1080
        // and any height above 972 becomes 972.
        p.width = 1 * d.getWidth();
        if (p.height > 0.9 * d.getWidth()) {
            p.height = (int) (0.9 * d.getWidth());
        }
        dialogWindow.setAttributes(p);
        super.show();
    }


    public interface OnItemClickListener {
        /**
         * Receives the field's text exactly as typed, with no trimming.
         */
        void onSure(String address);
    }

}
