/*
 * Drives a calendar-style time filter for withdrawal requests. It offers preset periods plus one
 * custom period whose start and end come from a calendar. The constructor publishes the choices,
 * preselects "all the time" and hides the reset and icon flags. The base controller calls the
 * resolve methods to key, label and present items. It also reads and writes custom dates through
 * getCustomPeriodElement and resolveCalendarSelection.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.filter

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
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
import ua.ralnorex.cosmos.ui.filter.toFilterTimeItem
import ua.ralnorex.cosmos.ui.filter.toItemWithDefaults

class WithdrawalRequestTimeFilterController(
    trigger: TriggerLiveData,
    private val localizationManager: LocalizationManager
) : CalendarFilterStateController<FilterTimeItem>(trigger) {

    override val resetButtonBottomDialogClearTarget = ClearTarget.MODIFIED

    init {
        initData()

        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
    }

    /**
     * Builds the custom-period item, which is also used when the base class has new calendar
     * dates. Its type and label come from FilterTime.CUSTOM_PERIOD, and it is never the default.
     */
    override fun getCustomPeriodElement(start: Long, end: Long): FilterTimeItem {
        val filter = FilterTime.CUSTOM_PERIOD

        return FilterTimeItem(
            name = "CUSTOM_PERIOD",
            type = filter.value,
            resId = filter.resId,
            default = false,
            selectionType = SelectionType.CUSTOM_PERIOD,
            action = OpenCalendarAction<Any?>(filter.value),
            start = start,
            end = end
        )
    }

    /**
     * Reads the stored start and end back so the calendar can open on the current custom range.
     */
    override fun resolveCalendarSelection(filter: FilterTimeItem): CustomTime {
        return CustomTime(
            start = filter.start,
            end = filter.end
        )
    }

    override fun resolveFilterDescription(filter: FilterTimeItem): String {
        val resId = filter.resId

        return localizationManager.getText(resId)
    }

    /**
     * Items are keyed by their FilterTime type value, not by position in the list.
     */
    override fun resolveFilterId(filter: FilterTimeItem): Long {
        return filter.type
    }

    override fun resolveFilterSelectionDefault(filter: FilterTimeItem) =
        filter.default

    override fun resolveFilterSelectionType(filter: FilterTimeItem) =
        filter.selectionType

    /**
     * Any positive millisecond value counts as set; 0 or a negative value means no date, so
     * isFilledTime(0) is false.
     */
    private fun isFilledTime(dateInMillis: Long): Boolean {
        return dateInMillis in 1..Long.MAX_VALUE
    }

    private fun formatCalendarDates(
        dateFrom: Long,
        dateTo: Long
    ): String {
        // Both ends must be set; if either is 0, the summary is an empty string.
        return if (isFilledTime(dateFrom) && isFilledTime(dateTo)) {
            try {
                // Locale.ENGLISH keeps the output the same on every device locale, and a new
                // formatter is made on each call.
                val formatter = SimpleDateFormat(DateFormatPattern.dd_MM_yyyy.pattern, Locale.ENGLISH)
                "${formatter.format(Date(dateFrom))} - ${formatter.format(Date(dateTo))}"
            } catch (e: Exception) {
                // A formatting failure is logged and gives an empty summary instead of throwing.
                ErrorLogger.logThrowable(e)
                ""
            }
        } else {
            ""
        }
    }

    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<FilterTimeItem>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.time_filter_empty_description)
        } else {
            // Only one applied item is described, and the HashSet's iteration order picks which
            // one.
            val firstItem = appliedFilters.firstOrNull()

            if (firstItem?.selectionType == SelectionType.CUSTOM_PERIOD) {
                formatCalendarDates(firstItem.start, firstItem.end)
            } else {
                // The !! cannot fail here, because the set is non-empty in this branch.
                localizationManager.getText(firstItem!!.resId)
            }
        }
    }

    /**
     * The custom period starts as now–now, so it has a valid range before the user picks dates.
     */
    private fun initData() {
        val filters = listOf(
            FilterTime.ALL_THE_TIME.toFilterTimeItem(isDefault = true),
            FilterTime.TODAY.toItemWithDefaults(),
            FilterTime.YESTERDAY.toItemWithDefaults(),
            FilterTime.THIS_WEEK.toItemWithDefaults(),
            FilterTime.LAST_WEEK.toItemWithDefaults(),
            FilterTime.THIS_MONTH.toItemWithDefaults(),
            FilterTime.LAST_MONTH.toItemWithDefaults(),
            FilterTime.THIS_QUARTER.toItemWithDefaults(),
            FilterTime.LAST_QUARTER.toItemWithDefaults(),
            FilterTime.THIS_YEAR.toItemWithDefaults(),
            FilterTime.LAST_YEAR.toItemWithDefaults(),
            getCustomPeriodElement(
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )
        )

        availableFiltersLiveData.setValueIfChanged(filters)
        // Marks "all the time" as applied at startup, matching the item flagged as default above.
        changeFilteredItems(hashSetOf(FilterTime.ALL_THE_TIME.toFilterTimeItem(isDefault = true)))
    }

}
