package com.belvolio.lib.promo;

public final class R {
    public static final class style {
        public static final int AppBaseTheme = 0x7f08006d;
        public static final int AppTheme = 0x7f08006e;
    }
    public static final class string {
        public static final int dialog_about_moreApps = 0x7f06003f;
        public static final int dialog_about_openWebsite = 0x7f060052;
        public static final int dialog_about_rateAndComment = 0x7f060040;
        public static final int dialog_about_share = 0x7f060041;
        public static final int dialog_about_title = 0x7f060042;
        public static final int dialog_about_website = 0x7f060043;
        public static final int none = 0x7f060055;
        public static final int share_sendby = 0x7f060047;
    }
}
