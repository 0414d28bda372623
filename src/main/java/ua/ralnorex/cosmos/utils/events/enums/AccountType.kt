/*
 * Pairs each account event label with the API account type it represents.
 */
package ua.ralnorex.cosmos.utils.events.enums

import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum

enum class AccountType(
    val value: String,
    val type: AccountTypeEnum
) {
    REAL("real", AccountTypeEnum.REAL_ACCOUNT),
    DEMO("demo", AccountTypeEnum.DEMO_ACCOUNT),
    UNDEFINED("undefined", AccountTypeEnum.UNDEFINED);

    companion object {
        /**
         * Scans the constants for a matching type, and a null or unmatched type falls back to
         * "undefined".
         */
        fun accountTypeValueOf(type: AccountTypeEnum?) =
            values().firstOrNull { it.type == type }?.value ?: UNDEFINED.value
    }
}
