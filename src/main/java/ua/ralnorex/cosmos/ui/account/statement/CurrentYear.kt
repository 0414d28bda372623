/*
 * Fixed period for the current year, with id 4.
 */
package ua.ralnorex.cosmos.ui.account.statement

object CurrentYear : AccountStatementPeriod(4L, "This Year")
