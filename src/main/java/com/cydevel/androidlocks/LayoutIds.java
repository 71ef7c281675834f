/*
 * Holds named int constants for layout ids: 40 fields numbered consecutively upward by one from
 * 2130903040 in declaration order, so no two names share a value. The class is final and has no
 * instance state, so code reads the values directly as LayoutIds.name. They are compile-time
 * constants, which Java inlines into every caller, so a changed value only reaches code that is
 * recompiled.
 */
package com.cydevel.androidlocks;

/**
 * Contains layout ids.
 * 
 *
 */
public final class LayoutIds {
	/**
	 * First value of the run; the last field, layout_setting_helper_set_password, ends it at
	 * 2130903079, which is 2130903040 plus 39.
	 */
	public static final int activity_about = 2130903040;
	public static final int activity_change_background = 2130903041;
	public static final int activity_choose_lock_generic = 2130903042;
	public static final int activity_donate = 2130903043;
	public static final int activity_extra_settings = 2130903044;
	public static final int activity_inapp = 2130903045;
	public static final int activity_lock_settings = 2130903046;
	public static final int activity_select_launcher = 2130903047;
	public static final int activity_setting = 2130903048;
	public static final int activity_setting_helper = 2130903049;
	/**
	 * The choose_ and confirm_ fields continue the sequence at 2130903050 to 2130903053, one step
	 * apart.
	 */
	public static final int choose_lock_password = 2130903050;
	public static final int choose_lock_pattern = 2130903051;
	public static final int confirm_lock_password = 2130903052;
	public static final int confirm_lock_pattern = 2130903053;
	public static final int dialog_extra_alert = 2130903054;
	public static final int dialog_extra_context_menu = 2130903055;
	/**
	 * The keyguard_screen_ fields, 2130903056 to 2130903061, come in landscape/portrait and
	 * tab_unlock/tab_unlock_land pairs on adjacent values.
	 */
	public static final int keyguard_screen_password_landscape = 2130903056;
	public static final int keyguard_screen_password_portrait = 2130903057;
	public static final int keyguard_screen_tab_unlock = 2130903058;
	public static final int keyguard_screen_tab_unlock_land = 2130903059;
	public static final int keyguard_screen_unlock_landscape = 2130903060;
	public static final int keyguard_screen_unlock_portrait = 2130903061;
	public static final int layout_extra_alert_bottom = 2130903062;
	public static final int layout_extra_alert_title = 2130903063;
	public static final int layout_extra_context_menu = 2130903064;
	public static final int layout_extra_settings_call_log_details = 2130903065;
	public static final int layout_extra_settings_contact_details = 2130903066;
	public static final int layout_extra_settings_contact_item = 2130903067;
	public static final int layout_extra_settings_log_item = 2130903068;
	public static final int layout_extra_settings_message_log_details_item = 2130903069;
	public static final int layout_extra_settings_sms_log_details = 2130903070;
	public static final int layout_extra_tab_item = 2130903071;
	public static final int layout_purchase_item = 2130903072;
	public static final int layout_select_launcher_item = 2130903073;
	/**
	 * The six layout_setting_helper_ fields close the list, so the first value above the run is
	 * 2130903080.
	 */
	public static final int layout_setting_helper_complete = 2130903074;
	public static final int layout_setting_helper_device_policy_manager = 2130903075;
	public static final int layout_setting_helper_home_key = 2130903076;
	public static final int layout_setting_helper_intro = 2130903077;
	public static final int layout_setting_helper_launcher = 2130903078;
	public static final int layout_setting_helper_set_password = 2130903079;
}
