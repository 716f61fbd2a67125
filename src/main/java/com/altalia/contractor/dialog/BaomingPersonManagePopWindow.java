/*
 * Shows a full-width popup titled 管理 plus the worker's name, with a deduct checkbox and remove,
 * replace and cancel buttons, all routed to onClick. The checkbox state lives in isDeduct and is
 * sent as 1 or 0 with whichever action is chosen.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.altalia.contractor.R;

/**
 * Manages one hired worker: take him off the order or replace him, with or without keeping his
 * deposit (type 1 deducts it, 0 does not). The popup closes before the listener runs.
 */
public class BaomingPersonManagePopWindow extends BasePopupWindow implements View.OnClickListener {
    private OnSureListener onSureListener;
    private ImageView deduct;
    /**
     * Starts unchecked, so an action tapped without touching the box sends 0.
     */
    private boolean isDeduct = false;

    public BaomingPersonManagePopWindow(Context context, String name) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_baoming_person_manage, null);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.title)).setText("管理" + name);
        deduct = contentView.findViewById(R.id.check);
        contentView.findViewById(R.id.agress).setOnClickListener(this);
        contentView.findViewById(R.id.clear).setOnClickListener(this);
        contentView.findViewById(R.id.sure).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agress:
                // Only the agress row toggles the box. The icon is set to match the new value each
                // time, and the popup stays open.
                isDeduct = !isDeduct;
                deduct.setImageResource(isDeduct ? R.mipmap.icon_checkbox_select : R.mipmap.icon_checkbox_normal);
                break;
            case R.id.clear:
                dismiss();
                if (onSureListener != null) {
                    // For example, tapping the box once and then clear sends clear(1); tapping it
                    // twice first sends clear(0).
                    onSureListener.clear(isDeduct ? 1 : 0);
                }
                break;
            case R.id.sure:
                dismiss();
                if (onSureListener != null) {
                    onSureListener.replace(isDeduct ? 1 : 0);
                }
                break;
            // Any other registered view, here only cancel, just closes.
            default:
                dismiss();
                break;
        }
    }

    public interface OnSureListener {
        void clear(int type);

        void replace(int t);
    }
}
