/*
 * Mutable account record holding balances, its currency, withdrawal methods, modifiable method
 * types, withdrawal currencies, and active and current flags.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

data class TradingAccount(
    var accountId: String,
    var platformType: String,
    var currency: CurrencyModel,
    var activeCashBonusAmount: Double,
    var pendingDepositAmount: Double,
    var amount: Double,
    var methods: List<WithdrawalMethod>,
    var modifiableTypes: List<WithdrawalMethodType>,
    var withdrawalCurrencies: List<CurrencyModel>,
    var isActive: Boolean,
    var isCurrentAccount: Boolean,
) {
    /**
     * True only for a strictly positive pending deposit, so 0.0 or a negative amount gives false.
     */
    fun isPendingDepositAvailable() = pendingDepositAmount > 0.0

}
