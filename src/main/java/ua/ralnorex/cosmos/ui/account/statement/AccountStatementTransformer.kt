package ua.ralnorex.cosmos.ui.account.statement

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.account.statement.adapter.PeriodItem

/**
 * Builds the rows of the statement screen.
 */
interface AccountStatementTransformer {
    /**
     * Shown when the report comes back without a link.
     */
    val navigationAction: NavAction

    fun createPeriodList(selectedPeriod: AccountStatementPeriod, customPeriod: CustomPeriod): List<PeriodItem>

    fun isPeriodAvailable(period: AccountStatementPeriod): Boolean
}
