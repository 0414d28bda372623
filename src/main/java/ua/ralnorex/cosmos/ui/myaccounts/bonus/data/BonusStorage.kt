/*
 * Fetches an account's bonuses or its bonus history by handing the account code to one of two
 * injected request executors; each suspend call returns whatever that executor returns.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.data

import ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request.BonusHistoryParam
import ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request.BonusHistoryRequestExecutor
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.request.BonusParam
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.request.BonusRequestExecutor

class BonusStorage(
    private val bonusExecutor: BonusRequestExecutor,
    private val historyExecutor: BonusHistoryRequestExecutor,
) {

    /**
     * Each call builds a fresh parameter object whose source is this storage instance, so the
     * executor receives the storage along with the account code.
     */
    suspend fun getBonuses(accountCode: String) = bonusExecutor.execute(
        BonusParam(
            accountCode = accountCode,
            source = this
        )
    )

    suspend fun getBonusHistory(accountCode: String) = historyExecutor.execute(
        BonusHistoryParam(
            accountCode = accountCode,
            source = this
        )
    )

}
