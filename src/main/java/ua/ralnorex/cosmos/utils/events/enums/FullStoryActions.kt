/*
 * Ties each tracked action to one fixed string held in actionName: the constant is the handle used
 * in code, and the string is its external name. The strings follow no single format. Most are
 * lowercase snake_case, but some start with capitals, one holds a space, and several are worded
 * unlike their constant. Two pairs of constants carry exactly the same string, and other pairs
 * differ only by letter case. Constants sit in loose runs by screen or flow, but that grouping
 * comes from order alone, and the enum has no nesting or lookup.
 */
package ua.ralnorex.cosmos.utils.events.enums

/**
 * Each constant gets its actionName once at creation. Ordinals follow declaration order, so
 * inserting a constant shifts the ordinal of every later one, while every actionName stays as
 * written.
 */
enum class FullStoryActions(val actionName: String) {
    ACTION_LAUNCH_APP("launch_app"),
    MAIN_TAB_CLICKED("main_tab_clicked"),
    LOGIN_ACTION_EMAIL_INPUT("login_action_email_input"),
    LOGIN_ACTION_PASSWORD_INPUT("login_action_password_input"),
    LOGIN_ACTION_FORGOT_PASSWORD("login_action_forgot_password"),
    LOGIN_ACTION_FORGOT_PASSWORD_FINISH("login_action_forgot_password_finish"),
    /**
     * Its string is just "login", without the login_action_ stem of its neighbors, so a search on
     * that stem misses it.
     */
    LOGIN_ACTION_LOGIN_FINISH("login"),
    LOGIN_ACTION_LOGIN_START("login_action_login_start"),
    LOGIN_ACTION_CREATE_ACCOUNT("login_action_create_account"),
    LOGIN_ACTION_PHONE_NUMBER_INPUT("login_action_phone_number_input"),

    CREATE_ACCOUNT_ACTION_START("create_account_action_start"),
    CREATE_ACCOUNT_ACTION_EMAIL_INPUT("create_account_action_email_input"),
    CREATE_ACCOUNT_ACTION_PASSWORD_INPUT("create_account_action_password_input"),
    /**
     * The finish step maps to "sign_up", while the start and input steps keep the
     * create_account_action_ stem.
     */
    CREATE_ACCOUNT_ACTION_FINISH("sign_up"),
    ACTION_TRADE_GRID_ITEM_CLICK("trade_grid_item_clicked"),
    TRADE_TAB_LIST_CLICKED("trade_tab_list_clicked"),
    TRADE_FILTER_LIST_CLICKED("trade_filter_list_clicked"),
    FAVORITES_ADD_CLICKED("favorites_add_clicked"),
    FAVORITES_EDIT_CLICKED("favorites_edit_clicked"),
    FAVORITES_ITEM_CLICKED("favorites_item_clicked"),
    ADD_TO_FAVORITES("add_to_favorites"),
    REMOVE_FROM_FAVORITES("remove_from_favorites"),
    INSTRUMENT_DETAILS_CHART_SWIPE("instrument_details_chart_swipe"),
    INSTRUMENT_DETAILS_CHART_ZOOM("instrument_details_chart_zoom"),
    INSTRUMENT_DETAILS_CHART_TIME_INTERVAL("instrument_details_chart_time_interval"),
    INSTRUMENT_DETAILS_QUANTITY_CHANGE("instrument_details_quantity_change"),
    INSTRUMENT_DETAILS_ORDER_CLICKED("instrument_details_order_clicked"),
    ORDER_SUBMIT("order_submit"),
    POSITION_SUBMIT("position_submit"),
    /**
     * Each _TRY constant has its own string, apart from the plain ENABLE or DISABLE one, so an
     * attempt and its result never share a value.
     */
    ONE_CLICK_TRADING_ENABLE_TRY("one_click_enable_try"),
    ONE_CLICK_TRADING_DISABLE_TRY("one_click_disable_try"),
    ONE_CLICK_TRADING_ENABLE("one_click_enable"),
    ONE_CLICK_TRADING_DISABLE("one_click_disable"),
    INSTRUMENT_DETAILS_ASSET_INFO("instrument_details_asset_info"),
    PORTFOLIO_GRID_ITEM_CLICKED("portfolio_grid_item_clicked"),
    /**
     * The constant says TAP but its string says tab, as with INSTRUMENT_DETAILS_TAP_LIST_CLICKED
     * below, so search for each by its own spelling.
     */
    PORTFOLIO_TAP_LIST_CLICKED("portfolio_tab_list_clicked"),
    INSTRUMENT_DETAILS_ADVANCED_CHART_OPEN_START("instrument_details_advanced_chart_open_start"),
    INSTRUMENT_DETAILS_ADVANCED_CHART_OPEN_FINISH("instrument_details_advanced_chart_open_finish"),
    /**
     * Close_try and Cancel_try differ from the Close_Try of POSITION_CLOSE_TRY and the Cancel_Try
     * of ORDER_CLOSE_TRY only in the case of one letter, so any case-insensitive comparison would
     * treat each pair as one action.
     */
    INSTRUMENT_CHART_CLOSE_POSITION("Close_try"),
    INSTRUMENT_CHART_CLOSE_ORDER("Cancel_try"),
    INSTRUMENT_CHART_HIDE_POSITIONS("Hide_pos_chart"),
    INSTRUMENT_CHART_HIDE_ORDERS("Hide_ord_chart"),
    INSTRUMENT_CHART_AGGREGATION_POSITION("Agg_pos_chart"),
    INSTRUMENT_DETAILS_TAP_LIST_CLICKED("instrument_details_tab_list_clicked"),
    SEARCH_ICON_CLICKED("search_icon_clicked"),
    SEARCH_CATEGORY_CLICKED("search_category_clicked"),
    SEARCH_FIELD_INPUT("search_field_input"),
    SEARCH_RESULT_ITEM_CLICKED("search_result_item_clicked"),
    ALERT_EDIT("alert_edit"),
    ALERT_CREATE("alert_create"),
    ALERT_DELETE("alert_delete"),
    ORDER_DELETE("order_delete"),
    POSITION_DELETE("position_delete"),
    POSITION_DELETE_LIST("position_delete_list"),
    POSITION_DELETE_FIELD("position_delete_field"),
    POSITION_DELETE_FIELD_CHANGE("position_delete_field_change"),
    POSITION_DELETE_LIST_SELECT("position_delete_list_select"),
    /**
     * This run uses capitalized words joined by underscores, unlike the lowercase strings around
     * it.
     */
    POSITIONS_CLOSE_ALL_TRY("Close_All_Try"),
    POSITION_CLOSE_TRY("Close_Try"),
    NET_EXPAND("Net_Expand"),
    NET_COLLAPSE("Net_Collapse"),
    /**
     * The order actions in this run say Cancel in their strings, though their constants say CLOSE.
     */
    ORDER_CLOSE_TRY("Cancel_Try"),
    ORDERS_CLOSE_ALL_TRY("Cancel_All_Try"),
    TRADE_SHARE("Share_Trade"),
    /**
     * Start and finish constants share one stem and differ only in the _start or _finish suffix,
     * so each phase is its own value; the same pattern repeats below.
     */
    ACTION_TRANSFER_FUNDS_START("transfer_funds_start"),
    ACTION_TRANSFER_FUNDS_FINISH("transfer_funds_finish"),
    DEPOSIT_START("deposit_start"),
    DEPOSIT_FINISH("deposit_finish"),
    SWITCH_ACCOUNT_START("switch_account_start"),
    SWITCH_ACCOUNT_FINISH("switch_account_finish"),
    CREATE_NEW_ACCOUNT_START("create_new_account_start"),
    CREATE_NEW_ACCOUNT_FINISH("create_new_account_finish"),
    ACCOUNT_SNAPSHOT_TOGGLE("account_snapshot_toggle"),
    BANNER_CLICKED("banner_clicked"),
    /**
     * The navigated and closed constants carry a home_banner_ stem, while BANNER_CLICKED above has
     * plain banner_clicked.
     */
    BANNER_NAVIGATED("home_banner_navigated"),
    BANNER_CLOSED("home_banner_closed"),
    HOME_WIDGET_CLICKED("home_widget_clicked"),
    CUSTOMIZE_FEED_CLICKED("customize_feed_clicked"),
    CUSTOMIZE_FEED_APPLIED("customize_feed_applied"),
    ACCOUNT_MENU_ITEM_CLICKED("account_menu_item_clicked"),
    ACCOUNT_STATUS_ITEM_CLICKED("account_status_item_clicked"),
    ACCOUNT_SWITCH_REAL_DEMO_START("account_switch_real_demo_start"),
    ACCOUNT_SWITCH_REAL_DEMO_FINISH("account_switch_real_demo_finish"),
    ACCOUNT_WITHDRAWAL_MENU_ITEM_CLICKED("account_withdrawal_menu_item_clicked"),
    ACCOUNT_REPORTS_MENU_ITEM_CLICKED("account_reports_menu_item_clicked"),
    ACCOUNT_SETTINGS_MENU_ITEM_CLICKED("account_settings_menu_item_clicked"),
    ACCOUNT_SUPPORT_MENU_ITEM_CLICKED("account_support_menu_item_clicked"),
    WITHDRAWAL_FINISH("withdrawal_finish"),
    PAYMENT_METHODS_EDIT_FINISH("payment_methods_edit_finish"),
    LEVERAGE_SETTINGS_ITEM_CLICKED("leverage_settings_item_clicked"),
    NOTIFICATION_SETTINGS_ITEM_CLICKED("notification_settings_item_clicked"),
    NOTIFICATION_SETTINGS_SAVE_CLICKED("notification_settings_save_clicked"),
    TIME_ZONE_ITEM_CLICKED("time_zone_item_clicked"),
    /**
     * This string equals that of POI_EVENT_UPLOAD, and the next one equals that of
     * POR_EVENT_UPLOAD, so a received kyc_document_upload_poi or kyc_document_upload_por cannot
     * show which constant it came from.
     */
    VERIFICATION_CENTER_PROOF_ID_UPLOAD_FINISH("kyc_document_upload_poi"),
    VERIFICATION_CENTER_PROOF_RESIDENCE_UPLOAD_FINISH("kyc_document_upload_por"),
    VERIFICATION_CENTER_PROOF_OTHER_UPLOAD_FINISH("verification_center_other_upload_finish"),
    VERIFICATION_CENTER_CREDIT_CARD_UPLOAD_FINISH("verification_center_card_upload_finish"),
    FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_START("funnel_upload_document_file_choose_start"),
    FUNNEL_UPLOAD_DOCUMENT_FILE_CHOOSE_FINISH("funnel_upload_document_file_choose_finish"),
    ACCOUNT_DATA_OBSERVE_START("account_data_observe_start"),
    ACCOUNT_DATA_OBSERVE_FINISH("account_data_observe_finish"),
    SET_AF_IDS("set_apps_flyer_ids"),
    PREVENT_MARGIN_CALL_MESSAGE("prevent_margin_call_message"),
    PREVENT_MARGIN_CALL_CLOSE_POSITIONS("prevent_margin_call_close_positions"),
    PREVENT_MARGIN_CALL_DEPOSIT("prevent_margin_call_deposit"),
    /**
     * The _p_ strings name the tab first and then the element clicked; OPEN_ACCOUNT_SNAPSHOT_EVENT
     * further down follows the same shape for home.
     */
    ACCOUNT_TAB_ADD_FUNDS_CLICKED("account_p_add_funds_click"),
    ACCOUNT_TAB_MY_ACCOUNTS_CLICKED("account_p_my_accounts_click"),
    ACCOUNT_TAB_MY_ACCOUNTS_ADD_FUNDS_CLICKED("account_p_my_accounts_add_funds_click"),
    TRADE_TAB_ACCOUNT_SNAPSHOT_CLICKED("trade_p_account_click"),
    TRADE_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED("trade_p_account_add_funds_click"),
    PORTFOLIO_TAB_ACCOUNT_SNAPSHOT_CLICKED("portfolio_p_account_click"),
    PORTFOLIO_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED("portfolio_p_account_add_funds_click"),
    ACCOUNT_TAB_ACCOUNT_SNAPSHOT_CLICKED("account_p_account_click"),
    ACCOUNT_TAB_ACCOUNT_SNAPSHOT_ADD_FUNDS_CLICKED("account_p_account_add_funds_click"),
    /**
     * The first successful deposit maps to "purchase" and later ones to "re_deposit", so the two
     * share no stem.
     */
    FIRST_DEPOSIT_SUCCESSFUL_EVENT("purchase"),
    RE_DEPOSIT_SUCCESSFUL_EVENT("re_deposit"),
    RATE_US_NOW_CLICKED("rate_us_now_clicked"),
    RATE_US_POSTPONED_CLICKED("rate_us_postponed_clicked"),
    RATE_US_NEVER_SHOW_CLICKED("rate_us_never_show_clicked"),
    TOUR_START_EVENT("tour_start"),
    TOUR_LATER_EVENT("tour_later"),
    TOUR_LEAVE_EVENT("tour_leave"),
    TOUR_LEAVE_CANCEL_EVENT("tour_leave_cancel"),
    TOUR_FINISH_EVENT("tour_finish"),
    REAL_TRADE_FIRST_OPEN_SUCCESS("real_trade_first_open_success"),
    THEME_SETTINGS_ITEM_CLICKED("theme_settings_item_clicked"),
    /**
     * The costs strings drop the COSTS_AND_CHARGES prefix and put the verb first or last.
     */
    COSTS_AND_CHARGES_CLICKED("review_costs"),
    COSTS_AND_CHARGES_SCROLLED("costs_scroll"),
    COSTS_AND_CHARGES_EXPANDED("costs_expand"),
    OPEN_ACCOUNT_SNAPSHOT_EVENT("home_p_account_click"),
    CMS_BANNER_CLICK_EVENT("cms_banner"),
    CMS_BUTTON_CLICK_EVENT("cms_button"),
    HOME_TAB_CLICK_EVENT("home_tab"),
    HOME_INSTRUMENT_CLICK_EVENT("home_instrument"),
    /**
     * From here through MOB_STATEMENT_EVENT the strings start with a capital letter, and
     * NEWS_ARTICLE_CLICK_EVENT maps to the single word "News".
     */
    HOME_VIEW_ALL_CLICK_EVENT("View_all"),
    HOME_VIEW_ALL_NEWS_CLICK_EVENT("View_all_news"),
    POPULAR_NEWS_ARTICLE_CLICK_EVENT("Popular_news"),
    NEWS_ARTICLE_CLICK_EVENT("News"),
    MOB_STATEMENT_EVENT("Mob_Statement"),
    UPDATE_PROFILE_START("update_profile_start"),
    UPDATE_PROFILE_END("update_profile_end"),
    SECURITY_BIOMETRICS_SUGGESTION_ACTIVATE("biometrics_suggestion_activate"),
    SECURITY_BIOMETRICS_SUGGESTION_CANCEL("biometrics_suggestion_cancel"),
    MY_PROFILE_COPY_CLICKED("my_profile_copy_clicked"),
    MY_PROFILE_NOT_VERIFIED_CLICKED("my_profile_not_verified_clicked"),
    /**
     * This string mixes a capitalized word with a camel-case one, unlike any other value here.
     */
    MY_ACCOUNT_MT_TRADE_CLICKED("Trade_myAcc"),
    HISTORY_TAB_LIST_CLICKED("history_tab_list_clicked"),
    HISTORY_FILTER_EXPAND("history_filter_expand"),
    HISTORY_FILTER_COLLAPSE("history_filter_collapse"),
    HISTORY_FILTER_CLICK("history_filter_click"),
    HISTORY_FILTER_INSTRUMENTS("history_filter_instruments"),
    HISTORY_FILTER_RESET("history_filter_reset"),
    /**
     * The constant is singular, while its string ends in "statuses".
     */
    HISTORY_FILTER_STATUS("history_filter_statuses"),
    HISTORY_FILTER_TIME("history_filter_time"),
    /**
     * Its string is just "Notifications", capitalized, with no action word.
     */
    NOTIFICATIONS("Notifications"),
    NOTIFICATIONS_CONTENT_CARD_CLICK("cc_click"),
    ACCOUNT_PROFILE_CLICKED("account_profile_clicked"),
    ANALYSIS_ARTICLE_INSTRUMENT_CLICK("analysis_article_instrument_click"),
    ANALYSIS_ARTICLE_ORDER_CLICK("analysis_article_order_click"),
    CALENDAR_FILTER_APPLY("calendar_article_filer_apply"),
    CALENDAR_FILTER_RESET("calendar_article_filter_reset"),
    CALENDAR_ARTICLE_CLICKED("calendar_article_clicked"),
    CALENDAR_FILTER_BOTTOM_SHEET("calendar_filter_bottom_sheet"),
    CALENDAR_FILTER_ALL_G7("calendar_filter_all_g7"),
    CALENDAR_FILTER_ALL_EUROPE("calendar_filter_all_europe"),
    CALENDAR_FILTER_ALL_COUNTRIES("calendar_filter_all_countries"),
    CALENDAR_FILTER_VOLATILITY("calendar_filter_volatility"),
    NEWS_ARTICLE_ARROW_CLICKED("news_article_arrow_clicked"),
    NEWS_ARTICLE_FILTER_APPLY("news_article_filter_apply"),
    NEWS_ARTICLE_FILTER_RESET("news_article_filter_reset"),
    NEWS_FILTER_BOTTOM_SHEET("news_filter_bottom_sheet"),
    /**
     * The string reverses the order of the words in the constant name.
     */
    NEWS_INSIGHTS("insights_news"),
    NEWS_ARTICLE_INSTRUMENT_CLICK("news_article_instrument_click"),
    NEWS_ARTICLE_ORDER_CLICK("news_article_order_click"),
    ANALYSIS_ARTICLE_FILER_APPLY("analysis_article_filer_apply"),
    ANALYSIS_ARTICLE_FILTER_RESET("analysis_article_filter_reset"),
    ANALYSIS_ARTICLE_CLICKED("analysis_article_clicked"),
    ANALYSIS_ARTICLE_NAVIGATED("analysis_article_navigated"),
    NEWS_ARTICLE_CLICKED("news_article_clicked"),
    INSIGHTS_REFRESH_CLICKED("insights_refresh_clicked"),
    INSIGHTS_TAB_LIST_CLICKED("insights_tab_list_clicked"),
    NEWS_ARTICLE_SEE_MORE("news_article_see_more"),
    /**
     * These strings use trades or orders in the plural, and expand or settings where the constant
     * names say OPENED or CHANGED.
     */
    HISTORY_TRADE_DETAILS_OPENED("history_trades_details_expand"),
    HISTORY_ORDER_DETAILS_OPENED("history_orders_details_expand"),
    HISTORY_TRADE_DATA_SETTINGS_CHANGED("history_trades_data_settings"),
    DEPOSIT_WINDOW_OPENED("deposit_window_opened"),

    STEP_VIEW("step_view"),
    POI_SUBMIT("poi_submit"),
    POR_SUBMIT("por_submit"),

    /**
     * "File Open" is the only string here with a space, and "view" carries no screen prefix at
     * all.
     */
    ONBOARDING_EVENT_VIEW("view"),
    ONBOARDING_EVENT_FILE_OPEN("File Open"),

    /**
     * The POI and POR runs build their strings from one stem, swapping poi for por; only the POI
     * run has a verified string, from POI_EVENT_PASSED.
     */
    POI_EVENT_START("kyc_document_upload_start_poi"),
    POI_EVENT_UPLOAD("kyc_document_upload_poi"),
    POI_EVENT_REJECT("kyc_document_poi_reject"),
    POI_EVENT_FINAL_REJECT("kyc_document_poi_final_reject"),
    POI_EVENT_PASSED("kyc_document_poi_verified"),

    POR_EVENT_START("kyc_document_upload_start_por"),
    POR_EVENT_UPLOAD("kyc_document_upload_por"),
    POR_EVENT_REJECT("kyc_document_por_reject"),
    POR_EVENT_FINAL_REJECT("kyc_document_por_final_reject"),

    /**
     * One compliance string covers both document kinds.
     */
    POI_POR_EVENT_COMPLIANCE("kyc_document_compliance"),

    DEPOSIT_NOW("deposit_now"),
    /**
     * Its string "maybe_later" has no deposit stem, unlike DEPOSIT_NOW.
     */
    DEPOSIT_MAYBE_LATER("maybe_later"),
    /**
     * The list ends with no semicolon, so adding a property or function to the enum needs one
     * after the last constant.
     */
    DEPOSIT_EVENT_POI_APPROVED_POPUP("poi_approved_popup")
}
