package ua.ralnorex.cosmos.ui.account.statement

/**
 * Receives the actions of the period rows.
 */
interface AccountStatementPeriodActionHandler {
    fun handle(action: AccountStatementPeriodAction)
}
