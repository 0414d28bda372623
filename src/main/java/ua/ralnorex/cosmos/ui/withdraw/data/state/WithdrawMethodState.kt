/*
 * Models loading of withdrawal methods as Init, Success or Error, which allows an exhaustive when.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.state

import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalMethodsRsp

sealed class WithdrawMethodState{

    /**
     * Unlike the accounts state, Success here needs a non-null response.
     */
    data class Success (val methodsRsp: WithdrawalMethodsRsp): WithdrawMethodState()

    data class Error(val e: Throwable): WithdrawMethodState()

    object Init: WithdrawMethodState()

}
