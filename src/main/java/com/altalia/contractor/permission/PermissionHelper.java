package com.altalia.contractor.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that the PermissionInterface names and reports whether all of them
 * were granted. Permissions already held are not asked for again.
 */
public class PermissionHelper {
    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        // Only missing permissions are asked for. If all are held, success is reported at once and
        // no result callback follows.
        for (String permission : mPermissionInterface.getPermissions()) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            // The answer arrives in the activity's onRequestPermissionsResult, which must pass it
            // on to requestPermissionsResult.
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]),
                    mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * Handles the answer when the request code is this helper's: success only if every
     * permission was granted. Returns false for any other request code.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The activity can pass every result here and go on to its own handling when this returns
        // false.
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        // An empty result, as for a cancelled request, counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
        return true;
    }
}
