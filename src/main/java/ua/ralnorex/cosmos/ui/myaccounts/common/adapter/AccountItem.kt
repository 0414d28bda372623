package ua.ralnorex.cosmos.ui.myaccounts.common.adapter

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * One trading account in the fund transfer choosers: name is the account title and balance the
 * formatted amount available for withdrawal, balanceInDouble its raw value.
 */
data class AccountItem(
    val id: String,
    val name: String,
    val balance: String,
    val accountType: String,
    val currencyName: String,
    val currencySign: String,
    val balanceInDouble: Double,
    val conversionRate: Long,
    val instrumentType: TradingAccountInstrumentTypeEnum?,
) : DiffItem<AccountItem> {

    /**
     * Rows match by account id only.
     */
    override fun isItemTheSame(otherItem: AccountItem): Boolean = otherItem.id == id
}
