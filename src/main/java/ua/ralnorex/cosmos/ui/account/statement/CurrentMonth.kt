/*
 * Fixed period for the current month, with id 0.
 */
package ua.ralnorex.cosmos.ui.account.statement

object CurrentMonth : AccountStatementPeriod(0L, "This Month")
