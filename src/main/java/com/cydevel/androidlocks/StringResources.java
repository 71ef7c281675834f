/*
 * Holds string resource ids as int constants named after their entries, for code that refers to
 * strings through these names. Every value shares the upper half 0x7f0b, so only the lower half
 * tells entries apart. Because each field is static final with a constant initializer, the
 * compiler copies its value into every class that uses it, and the fields can serve as switch case
 * labels. A changed value therefore takes effect only in classes compiled against it. Declaration
 * order does not follow value order, so look entries up by name.
 */
package com.cydevel.androidlocks;

/**
 * The class contains only constants: nothing is computed at run time and no method reads the
 * fields.
 */
public final class StringResources {
	/**
	 * The title_activity_ ids are scattered through the class. For example,
	 * title_activity_lock_screen (0x7f0b0003) is lower than title_activity_android_locks
	 * (0x7f0b0004), which is declared just before it.
	 */
	public static final int title_activity_android_locks=0x7f0b0004;
	public static final int title_activity_lock_screen=0x7f0b0003;
	public static final int title_activity_setting=0x7f0b0005;
	public static final int emergency_calls_only=0x7f0b0058;

	/**
	 * app_name sits among the lowest values, at 0x7f0b0002, between full_wday_month_day_no_year
	 * (0x0001) and title_activity_lock_screen (0x0003).
	 */
	public static final int app_name=0x7f0b0002;
	public static final int title_activity_lock_settings=0x7f0b000c;

	
	public static final int title_activity_setting_helper=0x7f0b0006;
	public static final int title_activity_select_launcher=0x7f0b0007;
	public static final int title_activity_about=0x7f0b0008;
	public static final int title_activity_donate=0x7f0b0009;
	public static final int title_activity_home=0x7f0b000a;
	public static final int title_activity_remove_home_key=0x7f0b000b;
	public static final int title_activity_change_background=0x7f0b000d;
	public static final int title_activity_choose_lock_generic=0x7f0b000e;
	/**
	 * select_launcher_title_text (0x12) and the cancel/ok pair (0x69 and 0x68) break the order
	 * around them, with ok lower than cancel.
	 */
	public static final int select_launcher_title_text=0x7f0b0012;
	public static final int cancel=0x7f0b0069;
	public static final int ok=0x7f0b0068;
	public static final int lock_settings_picker_title=0x7f0b006a;
	/**
	 * The three button ids take consecutive values 0x0f, 0x10 and 0x11, in declaration order.
	 */
	public static final int button_next_text=0x7f0b000f;
	public static final int button_finish_text=0x7f0b0010;
	public static final int button_later_text=0x7f0b0011;
	/**
	 * From here through keyguard_password_enter_password_code, each declared value is exactly one
	 * more than the one before, running from 0x7f0b0013 up to 0x7f0b004a with no gap. An id added
	 * inside this run needs a value outside that range to avoid duplicating one of these.
	 */
	public static final int setting_title_text=0x7f0b0013;
	public static final int setting_on_off_text=0x7f0b0014;
	public static final int setting_helper_text=0x7f0b0015;
	public static final int setting_home_key_text=0x7f0b0016;
	public static final int setting_select_launcher_text=0x7f0b0017;
	public static final int setting_select_launcher_none_text=0x7f0b0018;
	public static final int setting_end_key_enable_text=0x7f0b0019;
	public static final int setting_end_key_enable_summary_text=0x7f0b001a;
	public static final int setting_device_policy_manager_text=0x7f0b001b;
	public static final int setting_lock_screen_settings_text=0x7f0b001c;
	public static final int setting_theme_settings_text=0x7f0b001d;
	public static final int setting_about_text=0x7f0b001e;
	public static final int setting_helper_bottom_text=0x7f0b001f;
	public static final int setting_helper_intro_text=0x7f0b0020;
	public static final int setting_helper_home_key_title_text=0x7f0b0021;
	public static final int setting_helper_home_key_contents_text=0x7f0b0022;
	public static final int setting_helper_wrong_home_key_text=0x7f0b0023;
	public static final int setting_helper_launcher_title_text=0x7f0b0024;
	public static final int setting_helper_launcher_contents_text=0x7f0b0025;
	public static final int setting_helper_set_password_text=0x7f0b0026;
	public static final int setting_helper_complete_text=0x7f0b0027;
	public static final int device_admin_explanation_text=0x7f0b0028;
	public static final int change_background_none_text=0x7f0b0029;
	public static final int change_background_choose_backgroud_text=0x7f0b002a;
	public static final int about_version_text=0x7f0b002b;
	public static final int about_donate_text=0x7f0b002c;
	/**
	 * The inappbilling_ ids run 0x2d through 0x34 in the order declared.
	 */
	public static final int inappbilling_set_up_problem_text=0x7f0b002d;
	public static final int inappbilling_failed_to_query_inventory_text=0x7f0b002e;
	public static final int inappbilling_error_developer_payload_text=0x7f0b002f;
	public static final int inappbilling_error_consume_text=0x7f0b0030;
	public static final int inappbilling_puchase_thanks_text=0x7f0b0031;
	public static final int inappbilling_puchase_cancel_text=0x7f0b0032;
	public static final int inappbilling_puchase_error_text=0x7f0b0033;
	public static final int inappbilling_puchase_error_already_owned_text=0x7f0b0034;
	public static final int donate_title=0x7f0b0035;
	/**
	 * Each donate title is followed by its price at the next value. For example,
	 * donate_1000_won_title is 0x36 and donate_1000_won_price is 0x37, up to 0x42 and 0x43 for the
	 * 100000 pair.
	 */
	public static final int donate_1000_won_title=0x7f0b0036;
	public static final int donate_1000_won_price=0x7f0b0037;
	public static final int donate_3000_won_title=0x7f0b0038;
	public static final int donate_3000_won_price=0x7f0b0039;
	public static final int donate_5000_won_title=0x7f0b003a;
	public static final int donate_5000_won_price=0x7f0b003b;
	public static final int donate_10000_won_title=0x7f0b003c;
	public static final int donate_10000_won_price=0x7f0b003d;
	public static final int donate_30000_won_title=0x7f0b003e;
	public static final int donate_30000_won_price=0x7f0b003f;
	public static final int donate_50000_won_title=0x7f0b0040;
	public static final int donate_50000_won_price=0x7f0b0041;
	public static final int donate_100000_won_title=0x7f0b0042;
	public static final int donate_100000_won_price=0x7f0b0043;
	
	public static final int settings_normal_title=0x7f0b0044;
	public static final int settings_decoration_title=0x7f0b0045;
	public static final int settings_decoration_background_title=0x7f0b0046;
	public static final int settings_decoration_background_summary=0x7f0b0047;
	
	public static final int global_action_silent_mode_on_status=0x7f0b0048;
	public static final int global_action_silent_mode_off_status=0x7f0b0049;
	
	public static final int keyguard_password_enter_password_code = 0x7f0b004a;
	
	/**
	 * This holds the lowest value in the class, 0x7f0b0000, even though it is declared far from
	 * the other low ids.
	 */
	public static final int lock_pattern_view_aspect=0x7f0b0000;
	/**
	 * These three tab ids are not declared in value order: log_tab_text is 0xca, contacts_tab_text
	 * 0xcb and settings_tab_text 0xcc.
	 */
	public static final int settings_tab_text = 0x7f0b00cc;
	public static final int log_tab_text = 0x7f0b00ca;
	public static final int contacts_tab_text = 0x7f0b00cb;
	public static final int request_name_phone_text = 0x7f0b00cd;
	public static final int log_delete_title_text = 0x7f0b00d0;
	public static final int log_delete_message_text = 0x7f0b00d1;
	/**
	 * remove_extra_title_text (0xce) and remove_extra_message_text (0xcf) come after log_delete_
	 * (0xd0 and 0xd1) in the source but are lower in value.
	 */
	public static final int remove_extra_title_text = 0x7f0b00ce;
	public static final int remove_extra_message_text = 0x7f0b00cf;
	public static final int call_log_title_text = 0x7f0b00d6;
	public static final int message_log_title_text = 0x7f0b00d7;
	public static final int button_close_text = 0x7f0b00d8;
	public static final int button_call_text = 0x7f0b00d9;
	public static final int button_send_message_text = 0x7f0b00da;
	public static final int button_send_text = 0x7f0b00db;
	public static final int already_complete_lock_screen_password_text = 0x7f0b00dc;
	public static final int request_lock_screen_password_text = 0x7f0b00dd;
	/**
	 * Here too the source order differs from the value order: the extra pattern confirmed header
	 * is 0xdf and the extra intro header below it is 0xde.
	 */
	public static final int lockpattern_extra_pattern_confirmed_header = 0x7f0b00df;
	public static final int lockpattern_recording_extra_intro_header = 0x7f0b00de;
	public static final int lockpattern_recording_equal_lock_screen_pattern = 0x7f0b00e0;

	/**
	 * From here to the end of the class, fields are sorted by name in character order rather than
	 * by value. That is why callDetailsDurationFormat, with its capital D, comes before call_log_.
	 */
	public static final int add_contact_text=0x7f0b00b5;
	public static final int all_log_delete_message_text=0x7f0b00ad;
	public static final int all_log_delete_text=0x7f0b00a9;
	public static final int all_log_delete_title_text=0x7f0b00ac;
	public static final int already_owned_inapp_payment=0x7f0b00a7;
	public static final int auto_finish_app_description_text=0x7f0b00bf;
	public static final int auto_finish_app_text=0x7f0b00be;
	public static final int auto_reject_call_text=0x7f0b00b9;
	public static final int button_add_text=0x7f0b00b6;
	public static final int button_all_type_text=0x7f0b00b2;
	public static final int button_call_type_text=0x7f0b00b3;
	public static final int button_delete_text=0x7f0b00b8;
	public static final int button_edit_text=0x7f0b00b7;
	public static final int button_message_type_text=0x7f0b00b4;
	public static final int buy_text=0x7f0b00a0;
	public static final int callDetailsDurationFormat=0x7f0b009c;
	public static final int call_log_delete_message_text=0x7f0b00af;
	public static final int call_log_delete_text=0x7f0b00aa;
	public static final int call_log_delete_title_text=0x7f0b00ae;
	public static final int change_extra_password_text=0x7f0b00c0;
	public static final int complete_text=0x7f0b00a1;
	public static final int confirm_inapp_payment_text=0x7f0b00a8;
	public static final int contact_details_add_contact_text=0x7f0b00c3;
	public static final int contact_details_edit_contact_text=0x7f0b00c4;
	public static final int contact_details_email_text=0x7f0b00c7;
	public static final int contact_details_name_text=0x7f0b00c5;
	public static final int contact_details_number_text=0x7f0b00c6;
	public static final int delete_contact_message_text=0x7f0b00c9;
	public static final int delete_contact_title_text=0x7f0b00c8;
	public static final int extra_help_text=0x7f0b00c2;
	public static final int full_wday_month_day_no_year=0x7f0b0001;
	public static final int inapp_payment_complete_text=0x7f0b00a4;
	public static final int inapp_payment_text=0x7f0b00a3;
	public static final int inapp_payment_title_text=0x7f0b00a2;
	public static final int inapp_title_text=0x7f0b009f;
	public static final int intercept_call_log_text=0x7f0b00ba;
	public static final int intercept_message_log_text=0x7f0b00bb;
	/**
	 * The lockpassword_ ids fall between 0x75 and 0x87, and the pattern ids that follow fall
	 * between 0x88 and 0x9b. The two ranges meet without overlapping.
	 */
	public static final int lockpassword_cancel_label=0x7f0b0081;
	public static final int lockpassword_choose_your_password_header=0x7f0b0082;
	public static final int lockpassword_choose_your_pin_header=0x7f0b0083;
	public static final int lockpassword_confirm_passwords_dont_match=0x7f0b0086;
	public static final int lockpassword_confirm_pins_dont_match=0x7f0b0087;
	public static final int lockpassword_confirm_your_password_header=0x7f0b0084;
	public static final int lockpassword_confirm_your_pin_header=0x7f0b0085;
	public static final int lockpassword_continue_label=0x7f0b0078;
	public static final int lockpassword_illegal_character=0x7f0b007c;
	public static final int lockpassword_ok_label=0x7f0b0080;
	public static final int lockpassword_password_requires_alpha=0x7f0b007d;
	public static final int lockpassword_password_requires_digit=0x7f0b007e;
	public static final int lockpassword_password_requires_symbol=0x7f0b007f;
	public static final int lockpassword_password_too_long=0x7f0b0079;
	public static final int lockpassword_password_too_short=0x7f0b0075;
	public static final int lockpassword_pin_contains_non_digits=0x7f0b007b;
	public static final int lockpassword_pin_too_long=0x7f0b007a;
	public static final int lockpassword_pin_too_short=0x7f0b0076;
	public static final int lockpassword_press_continue=0x7f0b0077;
	public static final int lockpattern_confirm_button_text=0x7f0b0093;
	public static final int lockpattern_continue_button_text=0x7f0b0096;
	public static final int lockpattern_need_to_confirm=0x7f0b0091;
	public static final int lockpattern_need_to_unlock=0x7f0b0088;
	public static final int lockpattern_need_to_unlock_footer=0x7f0b0089;
	public static final int lockpattern_need_to_unlock_wrong=0x7f0b008a;
	public static final int lockpattern_need_to_unlock_wrong_footer=0x7f0b008b;
	public static final int lockpattern_pattern_confirmed_header=0x7f0b0092;
	public static final int lockpattern_pattern_entered_header=0x7f0b0090;
	public static final int lockpattern_recording_incorrect_too_short=0x7f0b008f;
	public static final int lockpattern_recording_inprogress=0x7f0b008e;
	public static final int lockpattern_recording_intro_footer=0x7f0b008d;
	public static final int lockpattern_recording_intro_header=0x7f0b008c;
	public static final int lockpattern_restart_button_text=0x7f0b0094;
	public static final int lockpattern_retry_button_text=0x7f0b0095;
	public static final int lockpattern_settings_enable_tactile_feedback_title=0x7f0b0098;
	public static final int lockpattern_settings_enable_visible_pattern_title=0x7f0b0097;
	public static final int lockpattern_settings_help_how_to_record=0x7f0b0099;
	public static final int lockpattern_too_many_failed_confirmation_attempts_footer=0x7f0b009b;
	public static final int lockpattern_too_many_failed_confirmation_attempts_header=0x7f0b009a;
	/**
	 * The lockscreen_ ids stay within 0x4b to 0x64, just above
	 * keyguard_password_enter_password_code at 0x4a.
	 */
	public static final int lockscreen_battery_short=0x7f0b0054;
	public static final int lockscreen_carrier_default=0x7f0b004b;
	public static final int lockscreen_charged=0x7f0b0053;
	public static final int lockscreen_emergency_call=0x7f0b004e;
	public static final int lockscreen_failed_attempts_almost_glogin=0x7f0b005f;
	public static final int lockscreen_forgot_pattern_button_text=0x7f0b0061;
	public static final int lockscreen_instructions_when_pattern_disabled=0x7f0b004c;
	public static final int lockscreen_low_battery=0x7f0b0055;
	public static final int lockscreen_missing_sim_instructions=0x7f0b0057;
	public static final int lockscreen_missing_sim_message_short=0x7f0b0056;
	public static final int lockscreen_network_locked_message=0x7f0b0059;
	public static final int lockscreen_pattern_instructions=0x7f0b004d;
	public static final int lockscreen_pattern_wrong=0x7f0b0050;
	public static final int lockscreen_plugged_in=0x7f0b0051;
	public static final int lockscreen_plugged_out=0x7f0b0052;
	public static final int lockscreen_return_to_call=0x7f0b004f;
	public static final int lockscreen_sim_locked_message=0x7f0b005c;
	public static final int lockscreen_sim_puk_locked_instructions=0x7f0b005b;
	public static final int lockscreen_sim_puk_locked_message=0x7f0b005a;
	public static final int lockscreen_sim_unlock_progress_dialog_message=0x7f0b005d;
	public static final int lockscreen_sound_off_label=0x7f0b0064;
	public static final int lockscreen_sound_on_label=0x7f0b0063;
	public static final int lockscreen_too_many_failed_attempts_countdown=0x7f0b0060;
	public static final int lockscreen_too_many_failed_attempts_dialog_message=0x7f0b005e;
	public static final int lockscreen_unlock_label=0x7f0b0062;
	public static final int menu_call_text=0x7f0b00d3;
	public static final int menu_delete_text=0x7f0b00d5;
	public static final int menu_send_message_text=0x7f0b00d4;
	public static final int menu_view_text=0x7f0b00d2;
	public static final int message_log_delete_message_text=0x7f0b00b1;
	public static final int message_log_delete_text=0x7f0b00ab;
	public static final int message_log_delete_title_text=0x7f0b00b0;
	public static final int password_ex_text=0x7f0b00a6;
	/**
	 * The three keyboard label ids are consecutive: symbol 0x65, alpha 0x66, alt 0x67.
	 */
	public static final int password_keyboard_label_alpha_key=0x7f0b0066;
	public static final int password_keyboard_label_alt_key=0x7f0b0067;
	public static final int password_keyboard_label_symbol_key=0x7f0b0065;
	public static final int password_note_text=0x7f0b00a5;
	public static final int remove_extra_text=0x7f0b00c1;
	public static final int secret_alarm_description_text=0x7f0b00bd;
	public static final int secret_alarm_text=0x7f0b00bc;
	public static final int title_activity_extra_settings=0x7f0b009d;
	public static final int title_activity_inapp=0x7f0b009e;
	/**
	 * Each unlock_set_unlock_ summary is exactly one more than its title. For example,
	 * launch_picker is title 0x6b and summary 0x6c, and pin is 0x71 and 0x72.
	 */
	public static final int unlock_set_unlock_launch_picker_summary=0x7f0b006c;
	public static final int unlock_set_unlock_launch_picker_title=0x7f0b006b;
	public static final int unlock_set_unlock_none_summary=0x7f0b006e;
	public static final int unlock_set_unlock_none_title=0x7f0b006d;
	public static final int unlock_set_unlock_password_summary=0x7f0b0074;
	public static final int unlock_set_unlock_password_title=0x7f0b0073;
	public static final int unlock_set_unlock_pattern_summary=0x7f0b0070;
	public static final int unlock_set_unlock_pattern_title=0x7f0b006f;
	public static final int unlock_set_unlock_pin_summary=0x7f0b0072;
	public static final int unlock_set_unlock_pin_title=0x7f0b0071;
}
