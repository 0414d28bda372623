package ua.ralnorex.cosmos.ui.account.statement

/**
 * What a tap on a period row asks the statement screen to do.
 */
sealed class AccountStatementPeriodAction
