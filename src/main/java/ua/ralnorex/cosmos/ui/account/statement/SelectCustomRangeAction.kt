/*
 * Raw custom bounds, which the view model turns into a selected CustomPeriod.
 */
package ua.ralnorex.cosmos.ui.account.statement

data class SelectCustomRangeAction(val start: Long, val end: Long) : AccountStatementPeriodAction()
