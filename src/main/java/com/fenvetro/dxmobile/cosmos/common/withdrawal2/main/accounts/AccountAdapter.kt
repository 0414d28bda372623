/*
 * Keeps the account rows for callers, which must pass them to setItems themselves; the item,
 * header and footer delegates draw the list.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.accounts

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.AccountItemModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class AccountAdapter(
    val accounts: List<AccountItemModel.AccountItem>
) : ListDelegationAdapter<List<AccountItemModel>>(
itemDelegate,
headerDelegate,
footerDelegate)
