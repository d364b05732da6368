package com.prilazo.sdk;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f060000;
        public static final int colorPrimary=0x7f060001;
        public static final int colorPrimaryDark=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int body=0x7f020000;
        public static final int border=0x7f020001;
        public static final int close=0x7f020002;
        public static final int close2=0x7f020003;
        public static final int login_back=0x7f020004;
        public static final int login_login=0x7f020005;
        public static final int login_login_pressed=0x7f020006;
        public static final int login_register=0x7f020007;
        public static final int login_register_pressed=0x7f020008;
        public static final int login_select=0x7f020009;
        public static final int register_select=0x7f02000a;
        public static final int revive_select=0x7f02000b;
    }
    public static final class id {
        public static final int activity_main=0x7f080000;
        public static final int btn_down=0x7f080007;
        public static final int btn_login=0x7f080005;
        public static final int btn_register=0x7f080003;
        public static final int btn_update=0x7f080006;
        public static final int btn_web=0x7f080008;
        public static final int ed_login=0x7f08000a;
        public static final int ed_register=0x7f080009;
        public static final int edit_password=0x7f080004;
        public static final int edit_username=0x7f080001;
        public static final int img_login=0x7f08000c;
        public static final int img_register=0x7f08000b;
        public static final int jhzsdk_register_webview=0x7f08000d;
        public static final int revive_close=0x7f08000f;
        public static final int revive_web=0x7f08000e;
        public static final int txt=0x7f080002;
    }
    public static final class layout {
        public static final int activity_main=0x7f040000;
        public static final int jhzsdk_login=0x7f040001;
        public static final int jhzsdk_register=0x7f040002;
        public static final int jhzsdk_revive=0x7f040003;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
}
