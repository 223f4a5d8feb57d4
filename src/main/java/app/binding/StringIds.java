/*
 * Public int string resource ids as constants in one declaration, whose values rise in the order
 * the names are listed, with gaps between some neighbours such as 2131623977 to 2131623995.
 */
package app.binding;

public final class StringIds {
	/**
	 * Fields given a literal here are compile-time constants: code that reads them gets the value
	 * copied in when it compiles, so changing a value here does not reach callers that are already
	 * compiled, and these fields may serve as switch case labels.
	 */
	public static final int
			abc_action_bar_home_description = 2131623936,
			abc_action_bar_up_description = 2131623937,
			abc_action_menu_overflow_description = 2131623938,
			abc_action_mode_done = 2131623939,
			abc_activity_chooser_view_see_all = 2131623940,
			abc_activitychooserview_choose_application = 2131623941,
			abc_capital_off = 2131623942,
			abc_capital_on = 2131623943,
			abc_font_family_body_1_material = 2131623944,
			abc_font_family_body_2_material = 2131623945,
			abc_font_family_button_material = 2131623946,
			abc_font_family_caption_material = 2131623947,
			abc_font_family_display_1_material = 2131623948,
			abc_font_family_display_2_material = 2131623949,
			abc_font_family_display_3_material = 2131623950,
			abc_font_family_display_4_material = 2131623951,
			abc_font_family_headline_material = 2131623952,
			abc_font_family_menu_material = 2131623953,
			abc_font_family_subhead_material = 2131623954,
			abc_font_family_title_material = 2131623955,
			abc_menu_alt_shortcut_label = 2131623956,
			abc_menu_ctrl_shortcut_label = 2131623957,
			abc_menu_delete_shortcut_label = 2131623958,
			abc_menu_enter_shortcut_label = 2131623959,
			abc_menu_function_shortcut_label = 2131623960,
			abc_menu_meta_shortcut_label = 2131623961,
			abc_menu_shift_shortcut_label = 2131623962,
			abc_menu_space_shortcut_label = 2131623963,
			abc_menu_sym_shortcut_label = 2131623964,
			abc_prepend_shortcut_label = 2131623965,
			abc_search_hint = 2131623966,
			abc_searchview_description_clear = 2131623967,
			abc_searchview_description_query = 2131623968,
			abc_searchview_description_search = 2131623969,
			abc_searchview_description_submit = 2131623970,
			abc_searchview_description_voice = 2131623971,
			abc_shareactionprovider_share_with = 2131623972,
			abc_shareactionprovider_share_with_application = 2131623973,
			abc_toolbar_collapse_description = 2131623974,
			app_name = 2131623975,
			appbar_scrolling_view_behavior = 2131623976,
			bottom_sheet_behavior = 2131623977,
			character_counter_content_description = 2131623995,
			character_counter_pattern = 2131623996,
			customer_bankid_app_is_not_installed,
			customer_errordialog_okbutton_text,
			fab_transformation_scrim_behavior = 2131624169,
			fab_transformation_sheet_behavior = 2131624170,
			hide_bottom_view_on_scroll_behavior = 2131624179,
			mtrl_chip_close_icon_content_description = 2131624191,
			password_toggle_content_description = 2131624192,
			path_password_eye = 2131624193,
			path_password_eye_mask_strike_through = 2131624194,
			path_password_eye_mask_visible = 2131624195,
			path_password_strike_through = 2131624196,
			search_menu_title = 2131624203,
			status_bar_notification_info_overflow = 2131624204;

	static {
		// The two fields declared without an initializer must each be assigned exactly once here,
		// or the class fails to compile. Because of that they are not compile-time constants:
		// reads go to this class at run time, which first runs this block, and they cannot be used
		// as case labels. Their values still fit the ascending order of the list.
		customer_bankid_app_is_not_installed = 2131624023;
		customer_errordialog_okbutton_text = 2131624079;
	}
}
