/*
 * Builds the period filter for the fund history screen. On construction it offers four fixed
 * periods and a custom date range, and it preselects the one-week period. The resolve* overrides
 * give the CalendarFilterStateController base each FilterTimeItem's id, text, default flag and
 * selection type. The custom range's calendar is bounded to one month either side of the current
 * moment, in the time zone from resolveCurrentTimeZone. The summary text is either a period's
 * localized name or the custom range written as two dates.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType
import ua.ralnorex.cosmos.ui.filter.CalendarFilterStateController
import ua.ralnorex.cosmos.ui.filter.ClearTarget
import ua.ralnorex.cosmos.ui.filter.CustomTime
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.filter.FilterTimeItem
import ua.ralnorex.cosmos.ui.filter.OpenCalendarAction
import ua.ralnorex.cosmos.ui.filter.SelectAction
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

internal class HistoryFundTimeFilterStateController(
    trigger: TriggerLiveData,
    private val application: CosmosApplication,
    private val localizationManager: LocalizationManager,
) : CalendarFilterStateController<FilterTimeItem>(trigger) {

    override val resetButtonBottomDialogClearTarget: ClearTarget = ClearTarget.MODIFIED

    /**
     * The empty list and the two hidden flags are set before initData replaces the list with the
     * real items and applies the one-week selection. Constructor properties are already assigned
     * at this point, so initData can use localizationManager.
     */
    init {
        availableFiltersLiveData.setValueIfChanged(emptyList())
        showResetDialogFiltersLiveData.value = false
        showDialogFiltersIconLiveData.value = false
        initData()
    }

    /**
     * The range bounds come from the caller, but type is always CUSTOM_PERIOD's value. Because of
     * this, every custom range gets the same id from resolveFilterId, whatever its start and end.
     * The action opens a calendar instead of selecting the item directly.
     */
    override fun getCustomPeriodElement(startTime: Long, endTime: Long): FilterTimeItem {
        val filterTime = FilterTime.CUSTOM_PERIOD
        return FilterTimeItem(
            name = "CUSTOM_PERIOD",
            type = filterTime.value,
            resId = filterTime.resId,
            default = false,
            action = OpenCalendarAction<Any?>(filterTime.value),
            selectionType = SelectionType.CUSTOM_PERIOD,
            start = startTime,
            end = endTime,
        )
    }

    /**
     * Both calendar limits are computed on each call, so they move with the clock. Both are taken
     * at the current time of day, one calendar month back and one month forward.
     */
    override fun resolveCalendarSelection(filter: FilterTimeItem): CustomTime =
        CustomTime(
            start = filter.start,
            end = filter.end,
            minValidCalendarTime = getPreviousMonthMillis(),
            maxValidCalendarTime = getNextMonthMillis(),
        )

    /**
     * The id is the FilterTime value, not a position in the list, so it does not change when items
     * are rebuilt.
     */
    override fun resolveFilterId(filter: FilterTimeItem): Long = filter.type

    override fun resolveFilterDescription(filter: FilterTimeItem): String =
        localizationManager.getText(filter.resId)

    override fun resolveFilterSelectionDefault(filter: FilterTimeItem): Boolean =
        filter.default

    override fun resolveFilterSelectionType(filter: FilterTimeItem): SelectionType =
        filter.selectionType

    /**
     * Only the first element the set yields is described. If more than one item were applied,
     * which one is shown would depend on HashSet iteration order.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<FilterTimeItem>) =
        if (appliedFilters.isEmpty()) {
            // With nothing applied, the text localizationManager gives for R.string.Ix is shown.
            // The ViewModel uses the same string as the time switcher's title.
            localizationManager.getText(R.string.Ix)
        } else {
            val firstFilter = appliedFilters.firstOrNull()
            // A custom range is shown as "start - end". For a fixed period, firstFilter cannot be
            // null in the else branch, because the set was checked as non-empty.
            if (firstFilter?.selectionType == SelectionType.CUSTOM_PERIOD) {
                formatCalendarDates(
                    firstFilter.start,
                    firstFilter.end
                )
            } else {
                localizationManager.getText(firstFilter!!.resId)
            }
        }

    /**
     * Calendar.add clamps the day of month. For example, from the 31st into a 30-day month the
     * result is the 30th, at the same time of day.
     */
    private fun getNextMonthMillis(): Long {
        val calendar = Calendar.getInstance(resolveCurrentTimeZone(application))
        calendar.add(Calendar.MONTH, +1)
        return calendar.timeInMillis
    }

    private fun getPreviousMonthMillis(): Long {
        val calendar = Calendar.getInstance(resolveCurrentTimeZone(application))
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis
    }

    /**
     * Fixed periods carry start = end = 0, so they never count as a valid date and never reach
     * date formatting.
     */
    private fun isValidDateMillis(dateInMillis: Long): Boolean {
        return dateInMillis > 0L
    }

    private fun formatCalendarDates(
        startDateInMillis: Long,
        endDateInMillis: Long,
    ): String {
        // If either bound is zero or negative, the result is an empty string, not a partial range.
        return if (isValidDateMillis(startDateInMillis) && isValidDateMillis(endDateInMillis)) {
            try {
                // A new formatter is made on each call, with the dd_MM_yyyy pattern and the
                // English locale.
                val dateFormat = SimpleDateFormat(
                    DateFormatPattern.dd_MM_yyyy.pattern,
                    Locale.ENGLISH,
                )
                val startDate = dateFormat.format(Date(startDateInMillis))
                val endDate = dateFormat.format(Date(endDateInMillis))
                "$startDate - $endDate"
            } catch (throwable: Exception) {
                // Any formatting exception is logged and turned into an empty description, so it
                // never escapes to the caller.
                ErrorLogger.logThrowable(throwable)
                ""
            }
        } else {
            ""
        }
    }

    /**
     * The periods keep the order listed. Only index 0, the one-week period, gets default = true;
     * the rest are plain radio items with zero bounds.
     */
    private fun initData() {
        val periods = listOf(
            FilterTime.LAST_1_WEEK,
            FilterTime.LAST_1_MONTH,
            FilterTime.LAST_3_MONTH,
            FilterTime.LAST_1_YEAR,
        ).mapIndexed { index, item ->
            FilterTimeItem(
                name = item.name,
                type = item.value,
                resId = item.resId,
                default = index == 0,
                action = SelectAction<Any?>(item.value),
                selectionType = SelectionType.RADIO,
                start = 0,
                end = 0,
            )
        }
        // The custom item starts with both bounds at the current time. Since both are above zero,
        // selecting it without changing them would describe today's date twice.
        val customPeriod = getCustomPeriodElement(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
        )
        val items = periods + customPeriod
        availableFiltersLiveData.setValueIfChanged(items)

        // The initial selection is built anew, with the same fields as the first period entry, not
        // taken from the items list.
        val selectedFilter = hashSetOf(
            FilterTimeItem(
                name = FilterTime.LAST_1_WEEK.name,
                type = FilterTime.LAST_1_WEEK.value,
                resId = FilterTime.LAST_1_WEEK.resId,
                default = true,
                action = SelectAction<Any?>(FilterTime.LAST_1_WEEK.value),
                selectionType = SelectionType.RADIO,
                start = 0,
                end = 0,
            )
        )
        // Applying the selection last means the available list is already published when it takes
        // effect.
        changeFilteredItems(selectedFilter)
    }
}
