package vr.gvr.platform.unity;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int alignment_marker_color = 2131099648;
        public static final int white_transparent = 2131099649;
    }

    public static final class dimen {
        public static final int alignment_marker_height = 2131165184;
        public static final int alignment_marker_thickness = 2131165185;
        public static final int transition_bottom_bar_height = 2131165186;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int common_button_slelctor = 2130837506;
        public static final int iamge_progress = 2130837507;
        public static final int long_button_slelctor = 2130837508;
        public static final int quantum_ic_close_white_24 = 2130837509;
        public static final int quantum_ic_settings_white_24 = 2130837510;
        public static final int rippleable = 2130837511;
        public static final int transition = 2130837512;
        public static final int verification_button_slelctor = 2130837513;
    }

    public static final class id {
        public static final int back_button = 2131296276;
        public static final int bt_back = 2131296262;
        public static final int bt_cancel = 2131296266;
        public static final int bt_modify = 2131296267;
        public static final int bt_quick_login = 2131296273;
        public static final int bt_sign_in = 2131296271;
        public static final int bt_sign_up = 2131296272;
        public static final int bt_submit = 2131296263;
        public static final int bt_vrification = 2131296261;
        public static final int divider = 2131296282;
        public static final int et_confirm_pas = 2131296265;
        public static final int et_email = 2131296260;
        public static final int et_name = 2131296269;
        public static final int et_new_password = 2131296268;
        public static final int et_password = 2131296270;
        public static final int et_username = 2131296258;
        public static final int et_verification = 2131296259;
        public static final int progressBar = 2131296264;
        public static final int progressBar6 = 2131296289;
        public static final int return_button = 2131296256;
        public static final int rl = 2131296257;
        public static final int textView = 2131296287;
        public static final int transition_bottom_frame = 2131296280;
        public static final int transition_frame = 2131296275;
        public static final int transition_icon = 2131296278;
        public static final int transition_question_text = 2131296281;
        public static final int transition_switch_action = 2131296283;
        public static final int transition_text = 2131296279;
        public static final int transition_top_frame = 2131296277;
        public static final int tv_change_account = 2131296288;
        public static final int tv_change_password = 2131296290;
        public static final int tv_forget_password = 2131296274;
        public static final int ui_alignment_marker = 2131296285;
        public static final int ui_back_button = 2131296284;
        public static final int ui_settings_button = 2131296286;
    }

    public static final class layout {
        public static final int back_button = 2130968576;
        public static final int dialog = 2130968577;
        public static final int forget_password_dialog = 2130968578;
        public static final int reset_password_dialog = 2130968579;
        public static final int settings_button = 2130968580;
        public static final int sign_in_dialog = 2130968581;
        public static final int sign_up_dialog = 2130968582;
        public static final int transition_view = 2130968583;
        public static final int ui_layer = 2130968584;
        public static final int ui_layer_with_portrait_support = 2130968585;
        public static final int waiting_dialog = 2130968586;
    }

    public static final class mipmap {
        public static final int common_button_pressed = 2130903040;
        public static final int common_button_selected = 2130903041;
        public static final int forger_password_bg = 2130903042;
        public static final int long_button_pressed = 2130903043;
        public static final int long_button_selected = 2130903044;
        public static final int progress_bg = 2130903045;
        public static final int sign_in_bg = 2130903046;
        public static final int sign_up_bg = 2130903047;
        public static final int verification_button_pressed = 2130903048;
        public static final int verification_button_selected = 2130903049;
        public static final int waiting_bg = 2130903050;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int back = 2131034140;
        public static final int back_button_content_description = 2131034114;
        public static final int cancel = 2131034144;
        public static final int cancel_button = 2131034115;
        public static final int dialog_button_got_it = 2131034116;
        public static final int dialog_button_open_help_center = 2131034117;
        public static final int dialog_message_incompatible_phone = 2131034118;
        public static final int dialog_message_no_cardboard = 2131034119;
        public static final int dialog_message_setup = 2131034120;
        public static final int dialog_title = 2131034121;
        public static final int dialog_title_incompatible_phone = 2131034122;
        public static final int dialog_title_vr_core_not_enabled = 2131034123;
        public static final int dialog_title_vr_core_not_installed = 2131034124;
        public static final int dialog_title_warning = 2131034125;
        public static final int dialog_vr_core_not_enabled = 2131034126;
        public static final int dialog_vr_core_not_installed = 2131034127;
        public static final int forget_password = 2131034143;
        public static final int go_to_playstore_button = 2131034128;
        public static final int go_to_vr_listeners_settings_button = 2131034129;
        public static final int gvr_vr_mode_component = 2131034130;
        public static final int modify = 2131034145;
        public static final int no_browser_text = 2131034131;
        public static final int place_your_phone_into_cardboard = 2131034132;
        public static final int place_your_viewer_into_viewer_format = 2131034133;
        public static final int quick_login = 2131034142;
        public static final int return_to_vr = 2131034113;
        public static final int settings_button_content_description = 2131034134;
        public static final int setup_button = 2131034135;
        public static final int sign_in = 2131034138;
        public static final int sign_up = 2131034139;
        public static final int submit = 2131034141;
        public static final int switch_viewer_action = 2131034136;
        public static final int switch_viewer_prompt = 2131034137;
    }

    public static final class style {
        public static final int EditText_style = 2131230725;
        public static final int GvrDialogTheme = 2131230720;
        public static final int NoSystemUI = 2131230721;
        public static final int UiButton = 2131230722;
        public static final int UnityThemeSelector = 2131230726;
        public static final int VrActivityTheme = 2131230723;
        public static final int buttn_style = 2131230724;
    }
}
