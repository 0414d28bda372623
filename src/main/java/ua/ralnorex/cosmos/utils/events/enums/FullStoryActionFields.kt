/*
 * Maps each constant to the exact string stored in its fieldName, giving event-recording code one
 * fixed place for the text of field names and of the values or actions reported under them.
 * Callers pick a constant and read fieldName; nothing here checks or transforms the strings, so
 * what is written here is the text used. Entries are grouped by screen or flow, often as a parent
 * entry followed by its actions, such as FIELD_VERIFY_CODE followed by the email, phone and
 * send_retry entries. The strings repeat across groups, so a string by itself does not identify
 * one constant.
 */
package ua.ralnorex.cosmos.utils.events.enums

@Suppress("EnumEntryName")
enum class FullStoryActionFields(val fieldName: String) {

    //General
    FIELD_LANGUAGE("language"),
    FIELD_APP_VERSION("app_version"),
    FIELD_PUSH_NOTIFICATION("push_notifications"),
    FIELD_THEME_MODE("theme_mode"),
    FIELD_SUCCESS("success"),
    FIELD_REMEMBER_ME("remember_me"),
    FIELD_CLICK_ON("click_on"),
    FIELD_SYMBOL("symbol"),
    FIELD_STATUS("status"),
    FIELD_FILTER("filter"),
    FIELD_TYPE("type"),
    FIELD_SOURCE("source"),
    FIELD_BANNER_URL("banner_url"),
    FIELD_BANNER_NUMBER("banner_number"),
    FIELD_WIDGET("widget"),
    FIELD_SHOW("show"),
    FIELD_HIDE("hide"),
    FIELD_ACTION("action"),
    FIELD_STOP_LOSS("stop_loss"),
    FIELD_STOP_LOSS_UNIT("stop_loss_unit"),
    FIELD_TAKE_PROFIT("take_profit"),
    FIELD_TAKE_PROFIT_UNIT("take_profit_unit"),
    FIELD_POSITION_SUBMIT("position_submit"),
    FIELD_CATEGORY("category"),
    FIELD_ACCOUNT_TYPE("account_type"),
    FIELD_ACCOUNT_TYPE_ORIGIN("account_type_origin"),
    FIELD_ACCOUNT_TYPE_TARGET("account_type_target"),
    FIELD_ACCOUNT_ID("account_id"),
    FIELD_PLATFORM_TYPE("platform_type"),
    FIELD_CURRENCY("currency"),
    FIELD_LEVERAGE("leverage"),
    FIELD_EXPANDED("expanded"),
    FIELD_METHOD("method"),
    FIELD_DIRECTION("direction"),
    FIELD_TRADING_SESSION_OPENED("trading_session_opened"),
    FIELD_TAB("tab"),
    FIELD_VALUE("value"),
    FIELD_PARTIAL("partial"),
    FIELD_ZONE("zone"),
    FIELD_ATTRIBUTE("attribute"),
    FIELD_CHECKED("checked"),
    FIELD_MESSAGE("message"),
    FIELD_NETWORK_TYPE("network_type"),
    FIELD_NETWORK_STATE("network_state"),
    FIELD_REFUSED("refused"),
    FIELD_FAILED("failed"),
    FIELD_PERIOD("period"),
    /**
     * The string here is "camera_permission_allowed", longer than the constant name suggests; the
     * key is the string, not the name, so check fieldName before relying on the name.
     */
    FIELD_CAMERA_ALLOWED("camera_permission_allowed"),
    FIELD_AMOUNT("amount"),
    FIELD_OPEN_RATE("open_rate"),
    FIELD_CLOSE_RATE("close_rate"),
    FIELD_CREATE_TIME("create_time"),
    FIELD_CLOSE_TIME("close_time"),
    FIELD_FINAL_STATUS_TIME("final_status_time"),
    FIELD_DISPLAY_DATA("display_data"),
    FIELD_INDEX("index"),


    /**
     * These two entries use an AF_ prefix instead of FIELD_; the prefix has no effect in code, as
     * every entry only carries its fieldName.
     */
    AF_APP_USER_ID("af_app_user_id"),
    AF_UID("af_uid"),

    FIELD_TITLE("title"),
    /**
     * "brandName" is camelCase and FIELD_ACCOUNT_EQUITY maps to just "equity", so strings do not
     * follow the constant names; renaming a constant keeps the text that is sent, while editing a
     * string changes it.
     */
    FIELD_BRAND_NAME("brandName"),
    FIELD_ACCOUNT_EQUITY("equity"),
    FIELD_ID("id"),
    FIELD_STATE("state"),
    FIELD_ONE_CLICK("one_click"),
    FIELD_OS("os"),
    FIELD_MANUAL("manual"),
    FIELD_CLOSE_ALL("close_all"),
    FIELD_CANCEL_ALL("cancel_all"),
    FIELD_ALL_G7("all_g7"),
    FIELD_ALL_EUROPE("all_europe"),
    FIELD_ALL_COUNTRIES("all_countries"),
    FIELD_VOLATILITY("volatility"),
    FIELD_TIME_PERIOD("time_period"),
    FIELD_CUSTOM_PERIOD_DATE_FROM("custom_period_date_from"),
    FIELD_CUSTOM_PERIOD_DATE_TO("custom_period_date_to"),
    FIELD_TIME("time"),
    FIELD_COUNTRY("country"),
    FIELD_PREVIOUS("previous"),
    FIELD_FORECAST("forecast"),
    FIELD_ACTUAL("actual"),
    FIELD_NEXT("next"),
    FIELD_INSIGHTS_ANALYSIS("insights_analysis"),
    FIELD_ANALYSIS_FILTER_BOTTOM_SHEET("analysis_filter_bottom_sheet"),
    FIELD_TRIGGER("trigger"),
    /**
     * These three tab entries hold bare words such as "news" with no tab prefix, unlike FIELD_TAB,
     * whose string is "tab".
     */
    FIELD_TAB_NEWS("news"),
    FIELD_TAB_ANALYSIS("analysis"),
    FIELD_TAB_CALENDAR("calendar"),
    FIELD_PULL("pull"),
    FIELD_CLICK("click"),
    FIELD_FILTER_RESET("filter_reset"),
    FIELD_LOCATION_ELEMENT("location_element"),

    //Onboarding Questionnaire
    FIELD_ONBOARDING_CURRENT_QUESTION("currentQuestion"),

    //Onboarding POI
    FIELD_ONBOARDING_LINK_URL("link_url"),
    FIELD_ONBOARDING_LINK_TEXT("link_text"),

    //Onboarding UPLOAD DOCUMENT
    FIELD_ONBOARDING_FILE_NAME("file_name"),
    FIELD_ONBOARDING_FILE_EXTENSION("file_extension"),

    //Onboarding register now
    FIELD_ONBOARDING_STAY("stay"),
    FIELD_ONBOARDING_STAY_NOW("now"),
    FIELD_ONBOARDING_STAY_LATER("later"),

    // POI
    FIELD_POI_POR_DOCUMENT_TYPE("document_type"),

    //Sumsub Events
    FIELD_SUMSUB_HOMEPAGE_PROMPT_CLICK("homepage_prompt_click"),
    FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT("account_fund_deposit"),
    FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER("account_fund_transfer"),
    FIELD_SUMSUB_ACCOUNT_FUND_WITHDRAW("account_fund_withdraw"),
    FIELD_SUMSUB_ACCOUNT_FUND_TRADE("account_fund_trade"),
    FIELD_SUMSUB_ACCOUNT_FUND_ID_POPUP_NOW("account_fund_id_popup_now"),
    FIELD_SUMSUB_ACCOUNT_FUND_ID_POPUP_LATER("account_fund_id_popup_later"),
    FIELD_SUMSUB_ACCOUNT_FUND_ADDR_POPUP_NOW("account_fund_addr_popup_now"),
    FIELD_SUMSUB_ACCOUNT_FUND_ADDR_POPUP_LATER("account_fund_addr_popup_later"),
    FIELD_SUMSUB_ACCOUNT_STATUS("account_status"),
    FIELD_SUMSUB_HOMEPAGE_PROMPT_TYPE("prompt_type"),
    FIELD_SUMSUB_POI_UNVERIFED("poi_unverifed"),
    FIELD_SUMSUB_POR_UNVERIFED("por_unverifed"),
    FIELD_SUMSUB_POR_VERIFIED("por_verified"),


    FIELD_BOOTPAGE("bootpage"),
    /**
     * "create_account" here matches FIELD_CREATE_ACCOUNT below, and "login" recurs in the popup
     * and create-account groups, so three constants yield "login".
     */
    FIELD_BOOTPAGE_ACTION_CREATE_ACCOUNT("create_account"),
    FIELD_BOOTPAGE_ACTION_LOGIN("login"),

    // 新激活页
    FIELD_BOOTPAGE_POPUP("bootpage_popup"),
    /**
     * "email" appears here and in the create-account, verify-code and login groups; the group, not
     * the string, tells these apart.
     */
    FIELD_BOOTPAGE_POPUP_ACTION_EMAIL("email"),
    FIELD_BOOTPAGE_POPUP_ACTION_LOGIN("login"),
    FIELD_BOOTPAGE_POPUP_ACTION_GOOGLE("google"),
    FIELD_BOOTPAGE_POPUP_ACTION_FACEBOOK("facebook"),
    FIELD_BOOTPAGE_POPUP_ACTION_APPLE("apple"),

    FIELD_CREATE_ACCOUNT("create_account"),
    FIELD_CREATE_ACCOUNT_ACTION_EMAIL("email"),
    FIELD_CREATE_ACCOUNT_ACTION_LOGIN("login"),
    FIELD_CREATE_ACCOUNT_ACTION_PHONE("phone"),

    FIELD_VERIFY_CODE("verify_code"),
    FIELD_VERIFY_CODE_ACTION_EMAIL("email"),
    FIELD_VERIFY_CODE_ACTION_PHONE("phone"),
    FIELD_VERIFY_CODE_ACTION_SEND_RETRY("send_retry"),

    // 登录
    EVENT_LOGIN_VIEW("view"),
    EVENT_LOGIN_FIELD_EMAIL("email"),
    EVENT_LOGIN_FIELD_PHONE("phone"),

    /**
     * EVENT_VER_CODE_VIEW gives "view", the same string as EVENT_LOGIN_VIEW, so the two differ
     * only in which constant the caller chose.
     */
    EVENT_VER_CODE_VIEW("view"),
    /**
     * EVENT_VER_CODE_FIELD_EMAIL yields "sms", not "email"; code reading fieldName gets "sms"
     * whatever the constant name says.
     */
    EVENT_VER_CODE_FIELD_EMAIL("sms"),
    EVENT_VER_CODE_FIELD_WHATSPP("whatspp"),
    EVENT_VER_CODE_FIELD_CONTINUE("continue"),



    // task center
    FIELD_TASK_CENTER("taskcenter"),
    /**
     * EVENT_ and FIELD_ entries sit side by side in this group and behave the same; each holds one
     * string and nothing more.
     */
    EVENT_OPEN_FROM_ACCOUNT("open_from_account"),
    EVENT_OPEN_FROM_DIALOG("open_from_popup"),
    EVENT_TASK_CENTER_GOTO_TRADE("go_trade_from_top"),


    FIELD_CASHIER_START("payment_view"),
    FIELD_CASHIER_CONFIRM("payment_continue"),
    FIELD_CASHIER_CONFIRM_FIELD_PAY_METHOD_TYPE("pay_method_type"),
    FIELD_CASHIER_CONFIRM_FIELD_DEPOSIT_MOUNT("deposit_mount"),
    FIELD_CASHIER_CONFIRM_FIELD_CURRENCY_NAME("currency_name"),

    // kyc
    POI_REVIEWING_COUNTDOWN("poi_reviewing_countdown"),
    /**
     * "close" is also the string of CLOSE further down, so these two constants produce identical
     * text.
     */
    POI_REVIEWING_COUNTDOWN_ACTION_CLOSE("close"),
    POI_VERIFIED_PAGE("poi_verified_page"),
    POI_VERIFIED_PAGE_ACTION_DEPOSIT_NOW("deposit_now"),
    POI_VERIFIED_PAGE_ACTION_MAYBE_LATER("maybe_later"),
    POI_IN_PROGRESS("poi_in_progress"),
    POI_IN_PROGRESS_ACTION_CONTINUE_CHECKING("continue_checking"),
    POI_IN_PROGRESS_ACTION_EXPLORE_MARKETS("explore_markets"),

    // Questonair
    ONBOARDING_QUESTIONNAIRES_SELECT("onboarding_questionnaires_select"),
    /**
     * The questionnaire and wire-transfer entries drop the FIELD_ prefix and keep strings equal to
     * their lower-cased names, e.g. FAST_PICK_QUESTIONNAIRES gives "fast_pick_questionnaires".
     */
    FAST_PICK_QUESTIONNAIRES("fast_pick_questionnaires"),
    ENTER_MANUALLY("enter_manually"),
    ONBOARDING_QUESTIONNAIRES_ANSWER("onboarding_questionnaires_answer"),
    SUBMIT("submit"),
    CLOSE("close"),

    //Wire Transfer
    WIRETRANSFER_CONFIRM_TRANSFER("wiretransfer_confirm_transfer"),
    TRANSFER_PROOF_UPLOADED("transfer_proof_uploaded"),
    TRANSFER_PROOF_NOT_UPLOADED("transfer_proof_not_uploaded"),

}
