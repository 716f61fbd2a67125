package com.altalia.contractor.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.SpUtils;

/**
 * Asks for consent to the privacy policy on first start. 同意 is remembered (PrivacyRemark false),
 * so the dialog is not shown again; 不同意 closes the screen.
 */
public class PrivacyRemarkDialog extends OperationPromptDialog {
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public PrivacyRemarkDialog(Context context) {
        super(context);
        this.context = context;
        setTitle(context.getString(R.string.privacy_ramark_01));
        setContent(context.getString(R.string.privacy_ramark_02));
        setCancel("不同意");
        setSure("同意");
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Either button closes the dialog first.
        dismiss();
        if (view.getId() == R.id.sure) {
            // Stored false once consent is given, so the dialog is not shown again.
            SpUtils.put(context, "PrivacyRemark", false);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onRight();
            }
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public interface OnItemClickListener {
        void onRight();
    }
}
