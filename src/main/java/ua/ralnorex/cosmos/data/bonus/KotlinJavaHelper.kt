/*
 * Lets Java callers run two suspend queries, a bonus-amount check and a withdrawal-fee lookup,
 * without writing coroutine code. Each call builds its own scope, runs the query on the IO
 * dispatcher, then switches to Main to pass the value to a view-holder callback, and no state is
 * shared.
 */
package ua.ralnorex.cosmos.data.bonus

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalRepository
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.WithdrawalFeeRequestParams
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalAvailableViewHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager

// Bridges suspend calls to Java callers: runs the query off the main thread and delivers the result on the main thread.
object KotlinJavaHelper {

    @JvmStatic
    fun queryAnyBonusesAmountAsync(
        tradingAccountsDataManager: TradingAccountsDataManager,
        queryAccountId: String,
        callback: WithdrawalAvailableViewHolder.CallbackBonusAmount,
    ) {
        // The empty exception handler swallows any failure, so if the query throws, the callback
        // is never called; the scope is not kept, so nothing can cancel this job.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            val isHasAnyBonusesAmount = tradingAccountsDataManager.hasAnyBonusesAmount(queryAccountId)
            withContext(Dispatchers.Main) {
                callback.onResult(isHasAnyBonusesAmount)
            }
        }
    }

    @JvmStatic
    fun queryWithdrawalFeeAsync(
        repository: WithdrawalRepository,
        params: WithdrawalFeeRequestParams,
        callback: WithdrawalAvailableViewHolder.CallbackWithDrawalFee,
    ) {
        // Same pattern: a failing fee request silently drops the callback.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            val result = repository.getWithdrawalFee(params)
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

}
