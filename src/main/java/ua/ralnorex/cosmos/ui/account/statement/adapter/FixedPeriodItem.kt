/*
 * Holds what one fixed-period row shows and the single action a tap fires.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriod
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodAction

/**
 * It is not a data class, so equality is PeriodItem's and compares only id, description and
 * selected.
 */
internal class FixedPeriodItem(val id: Long,
							   val description: CharSequence,
							   val selected: Boolean,
							   val period: AccountStatementPeriod,
							   val action: AccountStatementPeriodAction,
							   val background: Int) : PeriodItem(periodId = id, periodDescription = description, periodSelected = selected)
