package ua.ralnorex.cosmos.ui.account.statement

/**
 * Selects the given period.
 */
data class SelectPeriodAction(val period: AccountStatementPeriod) : AccountStatementPeriodAction()
