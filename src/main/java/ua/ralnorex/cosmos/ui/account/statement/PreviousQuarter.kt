/*
 * Fixed period for the previous quarter, with id 3.
 */
package ua.ralnorex.cosmos.ui.account.statement

object PreviousQuarter : AccountStatementPeriod(3L, "Last Quarter")
