/*
 * Immutable pair of an account's instrument type and platform type, with a shared EMPTY instance
 * whose two values are both UNDEFINED.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

/**
 * Trading account configuration: instrument type and platform type.
 */
class TradingAccountConfig(
    val instrumentType: com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum,
    val platformType: com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum
) {
    companion object {
        /**
         * This is not a data class, so == compares identity: a freshly built UNDEFINED/UNDEFINED
         * config is not equal to EMPTY.
         */
        val EMPTY = TradingAccountConfig(com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum.UNDEFINED, com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum.UNDEFINED)
    }
}
