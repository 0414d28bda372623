/*
 * Fixed period for the previous year, with id 5.
 */
package ua.ralnorex.cosmos.ui.account.statement

object PreviousYear : AccountStatementPeriod(5L, "Last Year")
