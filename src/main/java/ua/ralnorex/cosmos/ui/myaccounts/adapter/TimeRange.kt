package ua.ralnorex.cosmos.ui.myaccounts.adapter

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Period of the equity chart and its P/L label. ALL has no day count: the snapshot is requested
 * without bounds.
 */
enum class TimeRange(val days: Long?, @StringRes val stringRes: Int) {
    ONE_WEEK(7L, R.string.my_accounts_time_range_one_week),
    ONE_MONTH(30L, R.string.my_accounts_time_range_one_month),
    THREE_MONTHS(90L, R.string.my_accounts_time_range_three_months),
    ALL(null, R.string.my_accounts_time_range_all)
}
