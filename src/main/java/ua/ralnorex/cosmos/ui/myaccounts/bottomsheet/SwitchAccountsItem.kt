/*
 * One row in the account list, holding the account transfer object and its display strings.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import androidx.databinding.ObservableBoolean

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

data class SwitchAccountsItem(
    val id: Int,
    val name: String,
    val balance: String,
    val accountTO: ManageAccountsTO,
    val isMTAccount: Boolean,
    var isChecked: ObservableBoolean,
    val platformTypeName: String
) : DiffItem<SwitchAccountsItem> {

    /**
     * True only when the account's trading type is DEMO.
     */
    val isDemo: Boolean
        get() = accountTO.tradingAccountType == TradingAccountTypeEnum.DEMO

    /**
     * Only the id is compared, so a row whose balance changed is still the same item.
     */
    override fun isItemTheSame(otherItem: SwitchAccountsItem): Boolean = id == otherItem.id
}
