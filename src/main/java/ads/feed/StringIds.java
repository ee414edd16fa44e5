/*
 * Holds named int ids as public static final fields so other code can refer to each one by name.
 * The class has no methods or state beyond these values.
 */
package ads.feed;

public final class StringIds {
    /**
     * A field with an initializer like this is a compile-time constant, so javac copies its value
     * into every class that reads it, and changing it means recompiling those readers.
     */
    public static final int AppCallback = 2131886081;
    /**
     * Across the whole class, values rise strictly in declaration order, counting the five set in
     * the static block, and no value repeats. An entry placed out of order is therefore easy to
     * spot as a clash.
     */
    public static final int Sure_Close_Card_Screen = 2131886096;
    public static final int Sure_Close_Card_Screen_Hint = 2131886097;
    /**
     * Blank final, set in the static block below to 2131886098, which lies between 2131886097
     * above and 2131886102 below. It is not a constant expression, so readers load it at run time,
     * which initializes this class, and it cannot be a switch case label.
     */
    public static final int Sure_Close_Smart_Charge;
    public static final int Sure_Close_Smart_Charge_Hint;
    /**
     * From here through abc_toolbar_collapse_description the values run without gaps from
     * 2131886102 to 2131886128, 27 entries.
     */
    public static final int abc_action_bar_home_description = 2131886102;
    public static final int abc_action_bar_up_description = 2131886103;
    public static final int abc_action_menu_overflow_description = 2131886104;
    public static final int abc_action_mode_done = 2131886105;
    public static final int abc_activity_chooser_view_see_all = 2131886106;
    public static final int abc_activitychooserview_choose_application = 2131886107;
    public static final int abc_capital_off = 2131886108;
    public static final int abc_capital_on = 2131886109;
    public static final int abc_menu_alt_shortcut_label = 2131886110;
    public static final int abc_menu_ctrl_shortcut_label = 2131886111;
    public static final int abc_menu_delete_shortcut_label = 2131886112;
    public static final int abc_menu_enter_shortcut_label = 2131886113;
    public static final int abc_menu_function_shortcut_label = 2131886114;
    public static final int abc_menu_meta_shortcut_label = 2131886115;
    public static final int abc_menu_shift_shortcut_label = 2131886116;
    public static final int abc_menu_space_shortcut_label = 2131886117;
    public static final int abc_menu_sym_shortcut_label = 2131886118;
    public static final int abc_prepend_shortcut_label = 2131886119;
    public static final int abc_search_hint = 2131886120;
    public static final int abc_searchview_description_clear = 2131886121;
    public static final int abc_searchview_description_query = 2131886122;
    public static final int abc_searchview_description_search = 2131886123;
    public static final int abc_searchview_description_submit = 2131886124;
    public static final int abc_searchview_description_voice = 2131886125;
    public static final int abc_shareactionprovider_share_with = 2131886126;
    public static final int abc_shareactionprovider_share_with_application = 2131886127;
    public static final int abc_toolbar_collapse_description = 2131886128;
    /**
     * Values jump here from 2131886128 to 2131886134, skipping five numbers this class never
     * names.
     */
    public static final int androidx_startup = 2131886134;
    public static final int app_name = 2131886136;
    public static final int appbar_scrolling_view_behavior = 2131886137;
    public static final int bottom_sheet_behavior = 2131886140;
    public static final int character_counter_content_description = 2131886153;
    public static final int character_counter_overflowed_content_description = 2131886154;
    public static final int character_counter_pattern = 2131886155;
    public static final int chip_text = 2131886156;
    public static final int clear_text_end_icon_content_description = 2131886158;
    public static final int copy = 2131886163;
    public static final int error_icon_content_description = 2131886172;
    public static final int expand_button_title = 2131886224;
    public static final int exposed_dropdown_menu_content_description = 2131886225;
    public static final int fab_transformation_scrim_behavior = 2131886226;
    public static final int fab_transformation_sheet_behavior = 2131886227;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886238;
    public static final int icon_content_description = 2131886243;
    public static final int item_view_role_description = 2131886246;
    /**
     * The loading and ls entries run without gaps from 2131886348 to 2131886353.
     */
    public static final int loading_empty = 2131886348;
    public static final int loading_error = 2131886349;
    public static final int loading_error2 = 2131886350;
    public static final int loading_loading = 2131886351;
    public static final int lsEmpty = 2131886352;
    public static final int lsError = 2131886353;
    public static final int material_slider_range_end = 2131886357;
    public static final int material_slider_range_start = 2131886358;
    public static final int mtrl_badge_numberless_content_description = 2131886384;
    public static final int mtrl_chip_close_icon_content_description = 2131886385;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886386;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886387;
    /**
     * The mtrl_picker run covers 2131886388 to 2131886418 without gaps.
     */
    public static final int mtrl_picker_a11y_next_month = 2131886388;
    public static final int mtrl_picker_a11y_prev_month = 2131886389;
    public static final int mtrl_picker_announce_current_selection = 2131886390;
    public static final int mtrl_picker_cancel = 2131886391;
    public static final int mtrl_picker_confirm = 2131886392;
    public static final int mtrl_picker_date_header_selected = 2131886393;
    public static final int mtrl_picker_date_header_title = 2131886394;
    public static final int mtrl_picker_date_header_unselected = 2131886395;
    public static final int mtrl_picker_day_of_week_column_header = 2131886396;
    public static final int mtrl_picker_invalid_format = 2131886397;
    public static final int mtrl_picker_invalid_format_example = 2131886398;
    public static final int mtrl_picker_invalid_format_use = 2131886399;
    public static final int mtrl_picker_invalid_range = 2131886400;
    public static final int mtrl_picker_navigate_to_year_description = 2131886401;
    public static final int mtrl_picker_out_of_range = 2131886402;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886403;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886404;
    public static final int mtrl_picker_range_header_selected = 2131886405;
    public static final int mtrl_picker_range_header_title = 2131886406;
    public static final int mtrl_picker_range_header_unselected = 2131886407;
    public static final int mtrl_picker_save = 2131886408;
    public static final int mtrl_picker_text_input_date_hint = 2131886409;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886410;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886411;
    public static final int mtrl_picker_text_input_day_abbr = 2131886412;
    public static final int mtrl_picker_text_input_month_abbr = 2131886413;
    public static final int mtrl_picker_text_input_year_abbr = 2131886414;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886415;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886416;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886417;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886418;
    /**
     * Blank final, given 2131886420 in the static block, which fits between 2131886418 above and
     * 2131886421 below.
     */
    public static final int no_zh;
    public static final int not_set = 2131886421;
    public static final int open_about_contact_details = 2131886422;
    public static final int open_cs_close_24h_summary = 2131886423;
    public static final int open_cs_close_24h_title = 2131886424;
    public static final int open_cs_close_forever_summary = 2131886425;
    public static final int open_cs_close_forever_title = 2131886426;
    public static final int open_cs_title = 2131886427;
    /**
     * Values skip from 2131886427 to 2131886430, and from here through
     * path_password_strike_through they run without gaps to 2131886460.
     */
    public static final int open_key_cs_close_24h = 2131886430;
    public static final int open_key_cs_close_forever = 2131886431;
    public static final int open_key_cs_more_settings = 2131886432;
    public static final int open_key_lsc_news_close_24h = 2131886433;
    public static final int open_key_lsc_news_close_forever = 2131886434;
    public static final int open_key_lsc_news_more_settings = 2131886435;
    public static final int open_lsc_news_close_24h_summary = 2131886436;
    public static final int open_lsc_news_close_24h_title = 2131886437;
    public static final int open_lsc_news_close_forever_summary = 2131886438;
    public static final int open_lsc_news_close_forever_title = 2131886439;
    public static final int open_lsc_news_title = 2131886440;
    public static final int open_more_settings = 2131886441;
    public static final int open_perm_desc_cunchu = 2131886442;
    public static final int open_perm_desc_shebei = 2131886443;
    public static final int open_perm_desc_weizhi = 2131886444;
    public static final int open_perm_name_cunchu = 2131886445;
    public static final int open_perm_name_shebei = 2131886446;
    public static final int open_perm_name_weizhi = 2131886447;
    public static final int open_welcome_confirm_msg = 2131886448;
    public static final int open_welcome_confirm_ok = 2131886449;
    public static final int open_welcome_confirm_title = 2131886450;
    public static final int open_welcome_continue = 2131886451;
    public static final int open_welcome_continue_hint = 2131886452;
    public static final int open_welcome_continue_hint2 = 2131886453;
    public static final int open_welcome_disagree = 2131886454;
    public static final int open_welcome_perm_req = 2131886455;
    public static final int password_toggle_content_description = 2131886456;
    public static final int path_password_eye = 2131886457;
    public static final int path_password_eye_mask_strike_through = 2131886458;
    public static final int path_password_eye_mask_visible = 2131886459;
    public static final int path_password_strike_through = 2131886460;
    public static final int pipe__code_ver = 2131886471;
    public static final int popup_close_cardscreen = 2131886474;
    public static final int popup_close_news = 2131886475;
    public static final int popup_settings = 2131886476;
    public static final int preference_copied = 2131886506;
    public static final int search_menu_title = 2131886513;
    public static final int slide_to_unlock = 2131886519;
    public static final int slide_to_unlock2 = 2131886520;
    public static final int slide_to_unlock3 = 2131886521;
    public static final int slide_to_unlock4 = 2131886522;
    public static final int status_bar_notification_info_overflow = 2131886523;
    public static final int summary_collapsed_preference_list = 2131886524;
    public static final int tab_act = 2131886529;
    public static final int tab_main = 2131886530;
    public static final int tab_news = 2131886531;
    public static final int tab_video = 2131886532;
    /**
     * Blank final, given 2131886534 in the static block, between tab_video's 2131886532 and
     * txt_logout_content1's 2131886712.
     */
    public static final int tip_smart_charge_closed;
    public static final int txt_logout_content1 = 2131886712;
    public static final int txt_logout_content2 = 2131886713;
    public static final int txt_logout_title1 = 2131886714;
    public static final int txt_logout_title2 = 2131886715;
    public static final int v7_preference_off = 2131886717;
    public static final int v7_preference_on = 2131886718;
    public static final int vigame_health_msg1 = 2131886731;
    public static final int vigame_health_msg2 = 2131886732;
    public static final int vigame_health_title = 2131886733;
    public static final int web_error_hint1 = 2131886737;
    public static final int web_error_hint2 = 2131886738;
    public static final int web_retry = 2131886739;
    /**
     * Blank final, given 2131886748 in the static block, the largest value in the class.
     */
    public static final int yes_zh;

    static {
        // The five assignments are independent, so their order does not matter. javac rejects the
        // class if any of these blank finals is assigned twice or left unassigned.
        Sure_Close_Smart_Charge = 2131886098;
        Sure_Close_Smart_Charge_Hint = 2131886099;
        no_zh = 2131886420;
        tip_smart_charge_closed = 2131886534;
        yes_zh = 2131886748;
    }
}
