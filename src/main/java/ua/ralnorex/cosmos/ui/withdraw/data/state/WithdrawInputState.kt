/*
 * Models loading of withdrawal accounts as Init, Success or Error, which allows an exhaustive
 * when.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.state

import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalAccountsRsp

sealed class WithdrawInputState{

    /**
     * The response here is nullable, so Success can carry no accounts.
     */
    data class Success (val accountsRsp: WithdrawalAccountsRsp?): WithdrawInputState()

    data class Error(val e: Throwable): WithdrawInputState()

    object Init: WithdrawInputState()

}
