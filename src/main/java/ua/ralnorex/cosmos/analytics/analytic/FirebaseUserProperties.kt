/*
 * Maps each user property to the key Firebase receives; FirebaseAnalytics sets and clears them by
 * value.
 */
package ua.ralnorex.cosmos.analytics.analytic

enum class FirebaseUserProperties(val value: String) {
    ACCOUNT_TYPE("account_type"),
    ACCOUNT_ID("account_id"),
    LANGUAGE("language"),
    GUEST_MODE("guest_mode"),
    CATEGORY("item_category2"),
    EQUITY("equity"),
    BALANCE("balance"),
    THEME("theme")
}
