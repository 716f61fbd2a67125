package com.altalia.contractor.permission;

/**
 * What a screen asks PermissionHelper for, and where the answer goes.
 */
public interface PermissionInterface {

    String[] getPermissions();

    /**
     * Results are matched by this code, so keep it unique per screen.
     */
    int getPermissionsRequestCode();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
