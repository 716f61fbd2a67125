/*
 * A reusable two-button prompt whose title, content and button labels the caller sets through
 * setTitle, setContent, setCancel and setSure after construction. Views are bound with ButterKnife
 * once the content view is set. Cancel dismisses the dialog, but sure only calls the listener and
 * leaves the dialog open, so the caller must dismiss it. The dialog is non-cancelable by default
 * and is sized in show.
 */
package com.altalia.contractor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altalia.contractor.R;

public class OperationPromptDialog extends Dialog {


    private OnItemClickListener mOnItemClickListener;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    private Context context;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OperationPromptDialog(final Context context) {
        super(context, R.style.cp_dialogNoTitle);
        this.context = context;
        View pp = LayoutInflater.from(context).inflate(R.layout.dialog_operation_prompt, null);
        setContentView(pp);
        // ButterKnife.bind on a Dialog finds the views in its window, so it must follow
        // setContentView; the annotated fields are null before it.
        ButterKnife.bind(this);
        setCancelAble(false);
    }

    public OperationPromptDialog setCancelAble(boolean state) {
        this.setCancelable(state);
        return this;
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.sure:
                // The dialog stays showing after onSure; with no listener set, a sure tap has no
                // effect.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }

                break;
        }
    }


    /**
     * Safe to call any time after construction, since the constructor always binds the views; a
     * null argument shows empty text.
     */
    public void setTitle(String s) {
        title.setText(s);
    }

    public void setContent(String s) {
        content.setText(s);
    }

    public void setCancel(String s) {
        cancel.setText(s);
    }

    public void setSure(String s) {
        sure.setText(s);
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
         * The sure button's callback; it takes no arguments and leaves closing the dialog to the
         * caller.
         */
        void onSure();
    }

}
