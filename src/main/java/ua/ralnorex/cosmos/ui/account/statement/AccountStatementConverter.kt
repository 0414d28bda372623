package ua.ralnorex.cosmos.ui.account.statement

/**
 * Turns a statement period into the bounds of the report request, in epoch milliseconds.
 */
interface AccountStatementConverter {
    fun getStartMillis(period: AccountStatementPeriod): Long

    fun getEndMillis(period: AccountStatementPeriod): Long
}
