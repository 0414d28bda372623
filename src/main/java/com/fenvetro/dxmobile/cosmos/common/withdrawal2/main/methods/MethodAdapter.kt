/*
 * Shows a bottom-sheet list as one header row, the given withdrawal methods in order, and one
 * footer row wired to onCancelClick.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.methods

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain.WithdrawalMethodItemModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class MethodAdapter(
    val methods: List<WithdrawalMethodItemModel.MethodItemModel>,
    private val onCancelClick: () -> Unit,
) : ListDelegationAdapter<List<WithdrawalMethodItemModel>>(
    itemDelegate,
    headerDelegate,
    footerDelegate,
) {

    init {
        // Built once at construction; two methods give four rows.
        items = listOf(WithdrawalMethodItemModel.Header) + methods + listOf(
            WithdrawalMethodItemModel.Footer { onCancelClick() }
        )
    }
}
