/*
 * Pairs one crypto network item with whether it is currently selected.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.model

import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.CryptoCurrencyItem

data class WithdrawalSelectNetworkModel(
    val network: CryptoCurrencyItem,
    val isSelected: Boolean
)
