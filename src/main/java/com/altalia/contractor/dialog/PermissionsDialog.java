package com.altalia.contractor.dialog;

import android.content.Context;

/**
 * Says why a permission is asked for while the system asks for it; the screen closes it when
 * the answer comes.
 */
public class PermissionsDialog extends PromptDialog {

    public PermissionsDialog(Context context) {
        super(context);
        setTitle("权限说明");
        // Only 知道了 is set here. The other labels stay as OperationPromptDialog leaves them.
        setSure("知道了");
        setCancelAble(true);
    }
}
