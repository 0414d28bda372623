/*
 * Fixed period for the previous month, with id 1.
 */
package ua.ralnorex.cosmos.ui.account.statement

object PreviousMonth : AccountStatementPeriod(1L, "Last Month")
