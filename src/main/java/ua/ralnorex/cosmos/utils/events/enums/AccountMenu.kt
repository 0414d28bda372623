/*
 * Each account menu entry carries its snake_case event label in value, for example SETTINGS maps
 * to "settings".
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class AccountMenu(val value: String) {
    MY_ACCOUNTS("my_accounts"),
    WITHDRAWAL("withdrawal"),
    REPORTS("reports"),
    TASK_CENTER("task_center"),
    VERIFICATION_CENTER("verification_center"),
    SETTINGS("settings"),
    TRANSFER("transfer"),
    SUPPORT("support"),
    BONUSES("bonuses"),
    ACCOUNT_STATUS("account_status"),
    REFERRAL("referral"),
}
