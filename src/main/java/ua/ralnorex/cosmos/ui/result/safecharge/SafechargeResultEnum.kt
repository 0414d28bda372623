/*
 * Integer result codes for SafechargeResultFragment; unmatched codes are treated as UNDEFINED.
 */
package ua.ralnorex.cosmos.ui.result.safecharge

enum class SafechargeResultEnum(val result: Int) {
    UNDEFINED(0),
    ERROR(1),
    SUCCESS(2),
    VERIFY_ACCOUNT(3)
}
