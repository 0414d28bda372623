/*
 * Holds what one custom-period row shows and the two actions it can fire, and passes id,
 * description and selected up to PeriodItem.
 */
package ua.ralnorex.cosmos.ui.account.statement.adapter

import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriod
import ua.ralnorex.cosmos.ui.account.statement.AccountStatementPeriodAction

/**
 * As a data class it generates its own equals and hashCode over all eight properties, in place of
 * PeriodItem's three-field comparison.
 */
internal data class CustomPeriodItem(val id: Long,
									 val description: CharSequence,
									 val selected: Boolean,
									 val period: AccountStatementPeriod,
									 val selectedDates: LazyString<*>,
									 val selectAction: AccountStatementPeriodAction,
									 val calendarActon: AccountStatementPeriodAction,
									 val background: Int) : PeriodItem(periodId = id, periodDescription = description, periodSelected = selected)
