package ua.ralnorex.cosmos.ui.account.statement

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Calendar bounds of the fixed periods in the device time zone: a current period runs from its
 * first day to now, a previous one covers the whole previous month, quarter or year. A custom
 * period runs from its first picked day's start to its last picked day's end.
 */
class AccountStatementConverterImpl(
    app: CosmosApplication
) : AccountStatementConverter {

    override fun getStartMillis(period: AccountStatementPeriod): Long = when (period) {
        is CustomPeriod -> period.startInGMT
        else -> periodStart(period).timeInMillis
    }

    override fun getEndMillis(period: AccountStatementPeriod): Long = when (period) {
        // The picker gives the last day's 00:00 (GMT); the statement takes that day to its end.
        is CustomPeriod -> period.endInGMT + TimeUnit.DAYS.toMillis(1) - 1
        CurrentMonth, CurrentQuarter, CurrentYear -> System.currentTimeMillis()
        PreviousMonth -> periodStart(CurrentMonth).timeInMillis - 1
        PreviousQuarter -> periodStart(CurrentQuarter).timeInMillis - 1
        PreviousYear -> periodStart(CurrentYear).timeInMillis - 1
    }

    private fun periodStart(period: AccountStatementPeriod): Calendar =
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            set(Calendar.DAY_OF_MONTH, 1)
            when (period) {
                CurrentMonth -> Unit
                PreviousMonth -> add(Calendar.MONTH, -1)
                CurrentQuarter -> set(Calendar.MONTH, get(Calendar.MONTH) / 3 * 3)
                PreviousQuarter -> {
                    set(Calendar.MONTH, get(Calendar.MONTH) / 3 * 3)
                    add(Calendar.MONTH, -3)
                }
                CurrentYear -> set(Calendar.MONTH, Calendar.JANUARY)
                PreviousYear -> {
                    set(Calendar.MONTH, Calendar.JANUARY)
                    add(Calendar.YEAR, -1)
                }
                is CustomPeriod -> timeInMillis = period.startInGMT
            }
        }
}
