package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * A collapsible header for one account type. Its children are that type's accounts, and null
 * entries are allowed.
 */
class AccountTypeTitle(title: String?, items: List<ManageAccountsTO?>?) :
    ExpandableGroup<ManageAccountsTO?>(title, items)
