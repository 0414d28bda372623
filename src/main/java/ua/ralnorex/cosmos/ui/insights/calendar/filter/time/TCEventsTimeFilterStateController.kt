/*
 * Drives the calendar's time filter. It offers seven preset periods plus a custom date range, and
 * applies the first preset by default. On construction, the init block publishes the list and the
 * default selection. Calendar picks become custom-period items through getCustomPeriodElement, and
 * their dates are limited to one month either side of the moment the picker is opened. Ids,
 * labels, default flags and selection types are read straight from each FilterTimeItem.
 */
package ua.ralnorex.cosmos.ui.insights.calendar.filter.time

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.koin.core.component.inject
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
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * [TCEventsTimeFilterStateController] implements [CalendarFilterStateController]
 */
class TCEventsTimeFilterStateController(
    trigger: TriggerLiveData,
    private val app: CosmosApplication
) : CalendarFilterStateController<FilterTimeItem>(trigger) {

    private val localizationManager by inject<LocalizationManager>()

    override val resetButtonBottomDialogClearTarget: ClearTarget = ClearTarget.MODIFIED

    override fun resolveFilterId(filter: FilterTimeItem): Long = filter.type

    override fun resolveFilterDescription(filter: FilterTimeItem): String =
        localizationManager.getText(filter.resId)

    override fun resolveFilterSelectionDefault(filter: FilterTimeItem): Boolean = filter.default

    override fun resolveFilterSelectionType(filter: FilterTimeItem): SelectionType = filter.selectionType

    /**
     * The bounds are recomputed on each call because nextMonthMillis and previousMonthMillis are
     * getters. For example, a call made on the 15th allows dates from the 15th of the previous
     * month to the 15th of the next month, at the current time of day.
     */
    override fun resolveCalendarSelection(filter: FilterTimeItem): CustomTime {
        return CustomTime(
            start = filter.start,
            end = filter.end,
            minValidCalendarTime = previousMonthMillis,
            maxValidCalendarTime = nextMonthMillis
        )
    }

    /**
     * Builds the custom-period item. Its value and label come from FilterTime.CUSTOM_PERIOD, it is
     * never the default, and its OpenCalendarAction carries the same CUSTOM_PERIOD value.
     */
    override fun getCustomPeriodElement(start: Long, end: Long): FilterTimeItem {
        return FilterTimeItem(
            "CUSTOM_PERIOD",
            FilterTime.CUSTOM_PERIOD.value,
            FilterTime.CUSTOM_PERIOD.resId,
            false,
            OpenCalendarAction<Any?>(openCalendar = FilterTime.CUSTOM_PERIOD.value),
            SelectionType.CUSTOM_PERIOD,
            start,
            end
        )
    }

    /**
     * An empty set gives the localized R.string.Ea0 text. Otherwise only the first element from
     * the set's iteration is described, so with several applied items the one shown depends on set
     * order.
     */
    override fun resolveAppliedFiltersDescription(appliedFilters: HashSet<FilterTimeItem>): String {
        return if (appliedFilters.isEmpty()) {
            localizationManager.getText(R.string.Ea0)
        } else {
            val element = appliedFilters.firstOrNull()
            // A custom period shows its formatted date range, and any other item shows its
            // localized label. The element is non-null here because the set is non-empty.
            if (element?.selectionType == SelectionType.CUSTOM_PERIOD) {
                formatCalendarDates(element.start, element.end)
            } else {
                localizationManager.getText(element!!.resId)
            }
        }
    }

    /**
     * Both ends must be positive epoch millis, otherwise an empty string is returned. For example,
     * a start of 0 gives "" even when the end is valid. SimpleDateFormat formats in its default
     * time zone with an English locale.
     */
    private fun formatCalendarDates(start: Long, end: Long): String {
        return if (isValidDateMillis(start).and(isValidDateMillis(end))) {
            try {
                SimpleDateFormat(DateFormatPattern.dd_MM_yyyy.pattern, Locale.ENGLISH)
                    .run { "${format(Date(start))} - ${format(Date(end))}" }
            } catch (ex: Exception) {
                // A formatting failure is logged and turns into an empty summary instead of
                // propagating.
                ErrorLogger.logThrowable(ex)
                ""
            }
        } else {
            ""
        }
    }

    private fun isValidDateMillis(dateInMillis: Long): Boolean {
        return dateInMillis > 0L
    }

    /**
     * Each read builds a fresh Calendar in the zone from resolveCurrentTimeZone, so the value
     * moves with the clock. Adding a month to the 31st clamps to the last day of the target month,
     * for example the 30th.
     */
    private val nextMonthMillis: Long
        get() = Calendar.getInstance(resolveCurrentTimeZone(app)).run {
            add(Calendar.MONTH, 1)
            timeInMillis
        }

    private val previousMonthMillis: Long
        get() = Calendar.getInstance(resolveCurrentTimeZone(app)).run {
            add(Calendar.MONTH, -1)
            timeInMillis
        }

    /**
     * Kotlin runs initializers in textual order, so the properties above are set before this
     * block. The block clears the list and hides the reset dialog and icon, then initData fills
     * them.
     */
    init {
        availableFiltersLiveData.setValueIfChanged(listOf())
        showResetDialogFiltersLiveData.setValueIfChanged(false)
        showDialogFiltersIconLiveData.setValueIfChanged(false)
        initData()
    }

    /**
     * The seven presets are mapped in order, and only index 0, RECENT_AND_NEXT, is flagged as the
     * default. The custom period is appended last, with start and end both at the current time.
     */
    private fun initData() {
        val items = listOf(
            FilterTime.RECENT_AND_NEXT,
            FilterTime.TODAY,
            FilterTime.TOMORROW,
            FilterTime.THIS_WEEK,
            FilterTime.NEXT_WEEK,
            FilterTime.THIS_MONTH,
            FilterTime.NEXT_MONTH
        ).mapIndexed { index, times ->
            times.toFilterTimeItem(isDefault = index == 0)
        } + getCustomPeriodElement(System.currentTimeMillis(), System.currentTimeMillis())

        availableFiltersLiveData.setValueIfChanged(items)
        // The applied selection starts as a RECENT_AND_NEXT item built with isDefault true, the
        // same arguments used for the first list entry.
        changeFilteredItems(
            hashSetOf(
                FilterTime.RECENT_AND_NEXT.toFilterTimeItem(isDefault = true)
            )
        )
    }
}
