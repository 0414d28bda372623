/*
 * Sealed row kinds for an account list: a fixed header, clickable account rows and a footer
 * carrying an action callback.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

sealed class AccountItemModel {
    object Header : AccountItemModel()
    
    data class AccountItem(
        val account: WithdrawalAccount,
        val onClick: () -> Unit
    ) : AccountItemModel()
    
    data class Footer(
        val action: () -> Unit
    ) : AccountItemModel()
}
