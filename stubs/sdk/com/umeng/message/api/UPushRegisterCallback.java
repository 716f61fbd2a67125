/*
 * Stand-in for the Umeng push SDK (no registry serves the version the app is written for): a
 * plain push service for this machine. Messages arrive only when a run or test hands a UMessage
 * to the message handler, as the push service would.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
