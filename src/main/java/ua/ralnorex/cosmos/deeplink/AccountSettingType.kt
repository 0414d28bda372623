/*
 * Maps a "section" query value to a setting type by an exact, case-sensitive match on type, and
 * yields UNDEFINED for a null or unknown value.
 */
package ua.ralnorex.cosmos.deeplink

enum class AccountSettingType(val type: String) {
    UNDEFINED(""),
    CUSTOMER_INFO("customer_info"),
    MY_PROFILE("my_profile"),
    MANAGE_PASSWORD("password"),
    NOTIFICATION_SETTINGS("notifications"),
    SPREAD_REBASE("spread_rebate"),
    PLATFORM_FEATURES("platform_features");

    companion object {
        fun fromType(section: String?): AccountSettingType = when (section) {
            null -> UNDEFINED
            else -> entries.firstOrNull { it.type == section } ?: UNDEFINED
        }
    }
}
