/*
 * Names each supported deep link destination by its host string and resolves an incoming host to
 * one of them, with UNSUPPORTED as the catch-all.
 */
package ua.ralnorex.cosmos.deeplink

enum class DeepLink(val host: String) {
    POSITION_HISTORY("poshist"),
    ORDERS("orders"),
    WITHDRAWAL("withdrawal"),
    DEPOSIT("deposit"),
    UPLOAD_DOCUMENTS("upload"),
    INSTRUMENT_DETAILS("details"),
    TRADE("trade"),
    INSTRUMENT_CATEGORY("category"),
    FULL_REGISTRATION("fullreg"),
    SMS_VERIFICATION("sms"),
    POPULAR("popular"),
    FAVORITES("favorites"),
    OPEN_POSITIONS("openposlist"),
    PENDING_BONUS("bonus"),
    FAQ("faq"),
    MARGIN_CALL("margin_call_start"),
    CC_VERIFY("ccverify"),
    ACCOUNT_SETTINGS("account_settings"),
    LEVERAGE_SETTINGS("leverage_settings"),
    /**
     * This host has the same text as the spread_rebate section of AccountSettingType, but the two
     * enums are looked up separately.
     */
    SPREAD_REBATE("spread_rebate"),
    MY_ACCOUNT("my_accounts"),
    INSIGHTS_NEWS("insights_news"),
    INSIGHTS_ANALYSIS("insights_analysis"),
    INSIGHTS_CALENDAR("insights_calendar"),
    ACCOUNT_CLASSIFICATION("account_classification"),
    PRO_APP_FORM("pro_app_form"),
    ACCOUNT_LEVEL_SETTINGS("account_level"),
    MULTIPLE_QUIZZES("retake-quiz"),
    NEWS("news"),
    SWITCH_TO_DEMO_LOW_SCORED("switch_to_demo_low_scored"),
    LIVE_CHAT("chat"),
    INSTRUMENTS("instruments"),
    LOGIN("login"),
    SIGN_UP("signup"),
    SEARCH_CATEGORY("search"),
    ALERTS("alerts"),
    NOTIFICATION_CENTER("notification_center"),
    TRADES("trades"),
    LOCALIZATION("localization"),
    GUEST_SHEET("guestSheet"),
    HOMEPAGE("homepage"),
    TASK_CENTER("task_center"),
    REWARDS_HUB_TASK_HISTORY("rewards_hub_task_history"),
    REWARDS_HUB_CASH("rewards_hub_cash"),
    REWARDS_HUB_BONUS("rewards_hub_bonus"),
    REWARDS_HUB_COUPONS("rewards_hub_coupons"),
    REWARDS_HUB_TRADING_EVENTS("rewards_hub_trading_events"),
    REFERRAL("referral"),
    HOME_CRYPTO("home_crypto"),

    /**
     * This entry is the fallback that fromHost returns when no host matches.
     */
    UNSUPPORTED("");

    companion object {
        /**
         * Matching ignores case, so "Trade" and "TRADE" both give TRADE. The first match in
         * declaration order wins, and a null or unmatched host gives UNSUPPORTED.
         */
        fun fromHost(host: String?): DeepLink =
            entries.firstOrNull { it.host.equals(host, ignoreCase = true) } ?: UNSUPPORTED
    }
}
