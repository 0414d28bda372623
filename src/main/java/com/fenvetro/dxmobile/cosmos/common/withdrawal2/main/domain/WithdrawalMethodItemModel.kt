/*
 * Closed set of list entries: a singleton header, a footer with an action, method rows with
 * clicks.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.domain

sealed class WithdrawalMethodItemModel {

    object Header : WithdrawalMethodItemModel()

    /**
     * Lambdas compare by reference, so separate footer instances are unequal.
     */
    data class Footer(val action: () -> Unit) : WithdrawalMethodItemModel()

    data class MethodItemModel(val item: WithdrawalMethodItem, val onClick: () -> Unit) : WithdrawalMethodItemModel()
}
