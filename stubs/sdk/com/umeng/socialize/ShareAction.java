/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members that the
 * app calls, doing their work with the WeChat SDK.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * open() shows a share board listing the platforms to share to and tells the board listener
 * which one was tapped; share() sends the mini-program to WeChat, or reports to the callback why
 * it could not.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMMin media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        // A plain list dialog of platform names replaces the SDK's icon share board; only the
        // config's title, cancel text and background colour are used.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(config.getTitleText())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
                        }
                    }
                })
                .setNegativeButton(config.getCancelButtonText(), null)
                .create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.getBackgroundColor()));
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        // Every share goes to a WeChat chat as a mini-program card, whatever the platform field
        // holds, which only reaches the callbacks; onCancel is never called, unlike the SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinAppId);
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onError(platform, new Throwable("没有安装微信"));
            }
            return;
        }
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = media.getUrl();
        mini.userName = media.getUserName();
        mini.path = media.getPath();
        mini.miniprogramType = Config.miniPreView ? WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
                : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(mini);
        message.title = media.getTitle();
        message.description = media.getDescription();
        if (media.getThumb() != null) {
            message.thumbData = media.getThumb().toThumbData();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (api.sendReq(req)) {
            if (callback != null) {
                callback.onResult(platform);
            }
        } else if (callback != null) {
            callback.onError(platform, new Throwable("微信分享失败"));
        }
    }
}
