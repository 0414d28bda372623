/*
 * Outcome of an account switch, by whether platform type and account type match or differ.
 */
package ua.ralnorex.cosmos.data

enum class SwitchAccountResult {
    OPPOSITE_PLATFORM_TYPE_SAME_ACCOUNT_TYPE,
    OPPOSITE_PLATFORM_TYPE_ANOTHER_ACCOUNT_TYPE,
    SAME_PLATFORM_TYPE_SAME_ACCOUNT_TYPE,
    SAME_PLATFORM_TYPE_ANOTHER_ACCOUNT_TYPE,
    UNDEFINED
}
