package com.ixnono.lp;

public final class R {

    public static final class menu {
        public static int main = 2131165184;
    }

    public static final class drawable {
        public static int ic_launcher = 2130837504;
    }

    public static final class layout {
        public static int activity_main = 2130903040;
    }

    public static final class id {
        public static int action_settings = 2131230722;
        public static int btn1 = 2131230721;
        public static int text = 2131230720;
    }

    public static final class string {
        public static int action_settings = 2131099648;
        public static int app_name = 2131099649;
        public static int hello_world = 2131099650;
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2130968576;
        public static int activity_vertical_margin = 2130968577;
    }

    public static final class style {
        public static int AppBaseTheme = 2131034112;
        public static int AppTheme = 2131034113;
    }

    public static final class attr {
    }
}
