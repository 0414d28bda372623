/*
 * Builds an account menu item with view type 110 that carries a repository, an extra menu item and
 * a navigation action. isItemTheSame always returns false, so no other menu item is treated as the
 * same item as this one.
 */
package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.gartevan.cosmos.data.repositories.AccountRepository

class AccountCustomerNameItem(
    tag: String,
    private val hasDeposited: Boolean,
    val accountRepository: AccountRepository,
    val itemAccountMenuExtra: AccountMenuExtraItem,
    val linkNavAction: NavAction,
) : BaseAccountMenuItem(110) {

    fun isItemTheSame(otherItem: BaseAccountMenuItem): Boolean = false
}
