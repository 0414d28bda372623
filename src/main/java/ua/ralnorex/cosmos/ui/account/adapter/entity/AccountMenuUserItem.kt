package ua.ralnorex.cosmos.ui.account.adapter.entity

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.gartevan.cosmos.data.repositories.AccountRepository

/**
 * item of the BaseAccountMenuItem to get the user information
 */
// 110 is the view type of the user item
class AccountMenuUserItem(
    val accountRepository: AccountRepository,
    val itemAccountMenuExtra: AccountMenuExtraItem,
    val linkNavAction: NavAction
) : BaseAccountMenuItem(110)
