package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts

import android.os.Parcelable
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * A collapsible header for one account type. Its children are that type's accounts, and null
 * entries are allowed. The served library's groups hold Parcelable items: the accounts are held
 * as such (the list is only stored) and read back as ManageAccountsTO.
 */
@Suppress("UNCHECKED_CAST")
class AccountTypeTitle(title: String?, items: List<ManageAccountsTO?>?) :
    ExpandableGroup<Parcelable>(title, items as List<Parcelable>?)
