/*
 * Stand-in for the Umeng share SDK, which no package registry serves: only the members that the
 * app calls, doing their work with the WeChat SDK.
 */
package com.umeng.socialize.shareboard;

/**
 * How the share board looks: its title, its cancel button and its colours.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    String titleText = "";
    String cancelButtonText = "取消";
    int backgroundColor = 0xFFFFFFFF;
    int cancelButtonBackground = 0xFFFFFFFF;
    int menuItemBackgroundShape = BG_SHAPE_NONE;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Stored but unused here, as is the item shape; Umeng's board applies both.
     */
    public ShareBoardConfig setCancelButtonBackground(int color) {
        this.cancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
