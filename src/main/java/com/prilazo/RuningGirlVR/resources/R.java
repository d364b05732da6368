package com.prilazo.RuningGirlVR.resources;

public final class R {

	public final static class style {
		public final static int EditText_style = 0x7f080005;
		public final static int GvrDialogTheme = 0x7f080000;
		public final static int NoSystemUI = 0x7f080001;
		public final static int UiButton = 0x7f080002;
		public final static int UnityThemeSelector = 0x7f080006;public final static int VrActivityTheme = 0x7f080003;
		public final static int buttn_style = 0x7f080004;
	}

	public final static class string {
		public final static int app_name = 0x7f050000;
		public final static int back = 0x7f05001c;public final static int back_button_content_description = 0x7f050002;
		public final static int cancel = 0x7f050020;
		public final static int cancel_button = 0x7f050003;
		public final static int dialog_button_got_it = 0x7f050004;
		public final static int dialog_button_open_help_center = 0x7f050005;
		public final static int dialog_message_incompatible_phone = 0x7f050006;
		public final static int dialog_message_no_cardboard = 0x7f050007;
		public final static int dialog_message_setup = 0x7f050008;
		public final static int dialog_title = 0x7f050009;
		public final static int dialog_title_incompatible_phone = 0x7f05000a;
		public final static int dialog_title_vr_core_not_enabled = 0x7f05000b;
		public final static int dialog_title_vr_core_not_installed = 0x7f05000c;
		public final static int dialog_title_warning = 0x7f05000d;
		public final static int dialog_vr_core_not_enabled = 0x7f05000e;
		public final static int dialog_vr_core_not_installed = 0x7f05000f;
		public final static int forget_password = 0x7f05001f;
		public final static int go_to_playstore_button = 0x7f050010;
		public final static int go_to_vr_listeners_settings_button = 0x7f050011;
		public final static int gvr_vr_mode_component = 0x7f050012;
		public final static int modify = 0x7f050021;
		public final static int no_browser_text = 0x7f050013;
		public final static int place_your_phone_into_cardboard = 0x7f050014;
		public final static int place_your_viewer_into_viewer_format = 0x7f050015;
		public final static int quick_login = 0x7f05001e;public final static int return_to_vr = 0x7f050001;
		public final static int settings_button_content_description = 0x7f050016;
		public final static int setup_button = 0x7f050017;
		public final static int sign_in = 0x7f05001a;
		public final static int sign_up = 0x7f05001b;
		public final static int submit = 0x7f05001d;public final static int switch_viewer_action = 0x7f050018;
		public final static int switch_viewer_prompt = 0x7f050019;
	}

	public final static class layout {
		public final static int back_button = 0x7f040000;
		public final static int dialog = 0x7f040001;
		public final static int forget_password_dialog = 0x7f040002;
		public final static int reset_password_dialog = 0x7f040003;
		public final static int settings_button = 0x7f040004;
		public final static int sign_in_dialog = 0x7f040005;
		public final static int sign_up_dialog = 0x7f040006;
		public final static int transition_view = 0x7f040007;
		public final static int ui_layer = 0x7f040008;
		public final static int ui_layer_with_portrait_support = 0x7f040009;
		public final static int waiting_dialog = 0x7f04000a;
	}

	public final static class mipmap {
		public final static int common_button_pressed = 0x7f030000;
		public final static int common_button_selected = 0x7f030001;
		public final static int forger_password_bg = 0x7f030002;
		public final static int long_button_pressed = 0x7f030003;
		public final static int long_button_selected = 0x7f030004;
		public final static int progress_bg = 0x7f030005;
		public final static int sign_in_bg = 0x7f030006;
		public final static int sign_up_bg = 0x7f030007;
		public final static int verification_button_pressed = 0x7f030008;
		public final static int verification_button_selected = 0x7f030009;
		public final static int waiting_bg = 0x7f03000a;
	}

	public final static class id {
		public final static int back_button = 0x7f090014;
		public final static int bt_back = 0x7f090006;
		public final static int bt_cancel = 0x7f09000a;
		public final static int bt_modify = 0x7f09000b;
		public final static int bt_quick_login = 0x7f090011;
		public final static int bt_sign_in = 0x7f09000f;
		public final static int bt_sign_up = 0x7f090010;
		public final static int bt_submit = 0x7f090007;
		public final static int bt_vrification = 0x7f090005;public final static int divider = 0x7f09001a;
		public final static int et_confirm_pas = 0x7f090009;
		public final static int et_email = 0x7f090004;
		public final static int et_name = 0x7f09000d;
		public final static int et_new_password = 0x7f09000c;
		public final static int et_password = 0x7f09000e;public final static int et_username = 0x7f090002;
		public final static int et_verification = 0x7f090003;
		public final static int progressBar = 0x7f090008;
		public final static int progressBar6 = 0x7f090021;public final static int return_button = 0x7f090000;public final static int rl = 0x7f090001;
		public final static int textView = 0x7f09001f;
		public final static int transition_bottom_frame = 0x7f090018;
		public final static int transition_frame = 0x7f090013;
		public final static int transition_icon = 0x7f090016;
		public final static int transition_question_text = 0x7f090019;public final static int transition_switch_action = 0x7f09001b;
		public final static int transition_text = 0x7f090017;
		public final static int transition_top_frame = 0x7f090015;
		public final static int tv_change_account = 0x7f090020;
		public final static int tv_change_password = 0x7f090022;
		public final static int tv_forget_password = 0x7f090012;
		public final static int ui_alignment_marker = 0x7f09001d;
		public final static int ui_back_button = 0x7f09001c;
		public final static int ui_settings_button = 0x7f09001e;
	}

	public final static class drawable {
		public final static int app_banner = 0x7f020000;
		public final static int app_icon = 0x7f020001;
		public final static int common_button_slelctor = 0x7f020002;
		public final static int iamge_progress = 0x7f020003;
		public final static int long_button_slelctor = 0x7f020004;
		public final static int quantum_ic_close_white_24 = 0x7f020005;
		public final static int quantum_ic_settings_white_24 = 0x7f020006;
		public final static int rippleable = 0x7f020007;
		public final static int transition = 0x7f020008;
		public final static int verification_button_slelctor = 0x7f020009;
	}

	public final static class dimen {
		public final static int alignment_marker_height = 0x7f070000;
		public final static int alignment_marker_thickness = 0x7f070001;public final static int transition_bottom_bar_height = 0x7f070002;
	}

	public final static class color {
		public final static int alignment_marker_color = 0x7f060000;
		public final static int white_transparent = 0x7f060001;
	}

	public final static class attr {
	}
}
