package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131230973;
        public static final int umeng_socialize_btn_bg = 2131230974;
        public static final int umeng_socialize_copy = 2131230975;
        public static final int umeng_socialize_copyurl = 2131230976;
        public static final int umeng_socialize_delete = 2131230977;
        public static final int umeng_socialize_edit_bg = 2131230978;

        public static final int umeng_socialize_menu_default = 2131230980;
        public static final int umeng_socialize_more = 2131230981;

        public static final int umeng_socialize_share_music = 2131230982;
        public static final int umeng_socialize_share_video = 2131230983;
        public static final int umeng_socialize_share_web = 2131230984;

        private drawable() {
        }
    }

    public static final class id {

        public static final int progress_bar_parent = 2131296745;
        public static final int root = 2131296775;
        public static final int socialize_image_view = 2131296827;
        public static final int socialize_text_view = 2131296828;
        public static final int umeng_back = 2131296946;
        public static final int umeng_del = 2131296947;
        public static final int umeng_image_edge = 2131296948;
        public static final int umeng_share_btn = 2131296949;
        public static final int umeng_share_icon = 2131296950;
        public static final int umeng_socialize_follow = 2131296951;
        public static final int umeng_socialize_follow_check = 2131296952;
        public static final int umeng_socialize_share_bottom_area = 2131296953;
        public static final int umeng_socialize_share_edittext = 2131296954;
        public static final int umeng_socialize_share_titlebar = 2131296955;
        public static final int umeng_socialize_share_word_num = 2131296956;
        public static final int umeng_socialize_titlebar = 2131296957;
        public static final int umeng_title = 2131296958;
        public static final int umeng_web_title = 2131296959;
        public static final int webView = 2131296982;

        private id() {
        }
    }

    public static final class layout {

        public static final int socialize_share_menu_item = 2131493080;

        public static final int umeng_socialize_oauth_dialog = 2131493095;
        public static final int umeng_socialize_share = 2131493096;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755036;

        public static final int umeng_socialize_sharetodouban = 2131755186;
        public static final int umeng_socialize_sharetolinkin = 2131755187;
        public static final int umeng_socialize_sharetorenren = 2131755188;
        public static final int umeng_socialize_sharetosina = 2131755189;
        public static final int umeng_socialize_sharetotencent = 2131755190;
        public static final int umeng_socialize_sharetotwitter = 2131755191;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_UMDefault = 2131821006;

        public static final int umeng_socialize_popup_dialog = 2131821235;

        private style() {
        }
    }
}
