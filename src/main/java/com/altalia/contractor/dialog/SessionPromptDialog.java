/*
 * Shows a dialog whose 重新登录 button clears the stored and in-memory user and restarts the app's
 * launch activity in a fresh task; any other click is left to OperationPromptDialog.onClick.
 */
package com.altalia.contractor.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.altalia.contractor.R;
import com.altalia.contractor.public_store.ConstDefine;
import com.altalia.contractor.public_store.SpUtils;

/**
 * Tells that the session has ended. 重新登录 forgets the user and starts the app again, which
 * then asks for a login.
 */
public class SessionPromptDialog extends OperationPromptDialog {
    private Context context;

    public SessionPromptDialog(Context context) {
        super(context);
        this.context = context;
        setTitle("温馨提示");
        setContent("登录已失效，请重新登录");
        setSure("重新登录");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sure) {
            dismiss();
            // Both the saved copy and ConstDefine.userInfo are cleared, so neither survives the
            // restart.
            SpUtils.putUserInfo(context, null);
            ConstDefine.userInfo = null;
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK removes
            // every activity of the old task first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            super.onClick(view);
        }
    }
}
