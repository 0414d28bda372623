/*
 * Outcome of a withdrawal record request: initial, failed with a throwable, or succeeded with its
 * response.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.state

import ua.ralnorex.cosmos.ui.withdraw.data.responce.WithdrawalResultRsp

sealed class WithdrawRecordState {
    object Init : WithdrawRecordState()
    data class Error(val e: Throwable) : WithdrawRecordState()
    data class Success(val withdrawalResultRsp: WithdrawalResultRsp) : WithdrawRecordState()
}
