/*
 * Title row of the My Accounts list. Its row id is the ordinal of its account type, so the list
 * diff treats two titles of one type as the same row. It then uses equals to decide whether that
 * row must be redrawn.
 */
package ua.ralnorex.cosmos.ui.myaccounts.adapter

import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum

/**
 * Title above the real or the demo accounts. The chart action is offered only while the group
 * holds funds; a null action hides its button.
 */
class MyAccountsTitleItem(
    val title: String,
    val isFunded: Boolean,
    val accountTypeEnum: TradingAccountTypeEnum,
    val chartAction: NavAction?,
    val createAccountAction: NavAction?,
    accountRepository: AccountRepository
) : MyAccountsItem(accountTypeEnum.ordinal()) {

    /**
     * Two titles are equal when the title, funding flag, type and both actions match. The actions
     * are compared with their own equals, and two null actions count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyAccountsTitleItem
        return title == other.title &&
            isFunded == other.isFunded &&
            accountTypeEnum == other.accountTypeEnum &&
            chartAction == other.chartAction &&
            createAccountAction == other.createAccountAction
    }

    /**
     * Combines the same five fields as equals, so equal titles hash alike, and a null action adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isFunded.hashCode()
        result = 31 * result + accountTypeEnum.hashCode()
        result = 31 * result + (chartAction?.hashCode() ?: 0)
        result = 31 * result + (createAccountAction?.hashCode() ?: 0)
        return result
    }
}
