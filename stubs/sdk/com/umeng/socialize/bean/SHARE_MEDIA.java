/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members that the
 * app calls, doing their work with the WeChat SDK.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN here; Umeng's SHARE_MEDIA lists many platforms.
     */
    WEIXIN("微信");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
