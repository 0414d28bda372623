/*
 * Keeps filter dialog state for a filter type that includes a calendar-picked custom period, on
 * top of BaseFilterStateController. User clicks arrive at handle as FilterAction values. Each one
 * edits the modified set and then either reposts it or pushes a value into one of two internal
 * LiveData sources. init registers those sources on controllerTrigger, so a calendar request
 * becomes a CustomTime on openCalendarLiveData and a single choice rebuilds the rows. The picked
 * range comes back through onCalendarSelected, and the update methods publish applied-filter
 * summaries and fresh FilterItem rows to dialogFiltersLiveData.
 */
package ua.ralnorex.cosmos.ui.filter

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.ui.account.statement.adapter.SelectionType

abstract class CalendarFilterStateController<T>(trigger: TriggerLiveData) :
    BaseFilterStateController<T>(trigger) {

    /**
     * Carries the filter whose calendar should open; the source added in init turns each value
     * into a showCalendarDialog call.
     */
    private val calendarRequestLiveData = CosmosLiveData<T>()
    /**
     * Backs openCalendarLiveData; its last value also supplies the min and max bounds that
     * clearFilters carries over.
     */
    private val dialogOpenCalendarLiveData = CosmosLiveData<CustomTime>()

    /**
     * Both sources are wired once here, so a dispatch to either LiveData reaches its handler
     * through controllerTrigger rather than by a direct call.
     */
    init {
        controllerTrigger.run {
            addSource(calendarRequestLiveData) {
                showCalendarDialog(it)
            }
            addSource(singleChooseLiveData) {
                updateStateForSingleSelection(it)
            }
        }
    }

//region ====================================================OVERRIDE LOGIC====================================================

    abstract fun getCustomPeriodElement(start: Long, end: Long): T

    /**
     * Maps a custom-period filter to its range; the result seeds the calendar dialog and fills
     * start and end on the rows.
     */
    abstract fun resolveCalendarSelection(filter: T): CustomTime

//endregion

//region ====================================================TRIGGERED EVENTS LOGIC====================================================

    override val openCalendarLiveData: LiveData<CustomTime> get() = dialogOpenCalendarLiveData

    /**
     * Receives the range picked in the calendar dialog, in the milliseconds that the view holder
     * formats as dates.
     */
    override fun onCalendarSelected(start: Long, end: Long) {
        applyCustomPeriod(start, end)
    }

//endregion

//region ====================================================ACTION HANDLER LOGIC====================================================

    override fun handle(action: FilterAction<T>) {
        val appliedFilters = appliedFiltersLiveData.peekValue()
        val modifiedFilters = modifiedFiltersLiveData.peekValue()
        // Whether the filter is already applied decides how each toggle below edits the modified
        // set.
        val wasSelected = appliedFilters.contains(action.filter)

        when (action) {
            is SelectAction -> {
                // Single choice empties modified and adds the filter only if it is not applied
                // yet, so choosing the applied filter again leaves modified empty; the dispatch
                // then rebuilds rows through updateStateForSingleSelection.
                modifiedFilters.clear()
                if (!wasSelected)
                    modifiedFilters.add(action.filter)

                singleChooseLiveData.dispatchValue(action.filter)
            }
            is AddFilterAction -> {
                // Adding an applied filter removes it from modified, while a filter not yet
                // applied is put into modified; RemoveFilterAction does the reverse.
                if (wasSelected)
                    modifiedFilters.remove(action.filter)
                else
                    modifiedFilters.add(action.filter)
                modifiedFiltersLiveData.repost()
            }
            is RemoveFilterAction<T> -> {
                if (wasSelected)
                    modifiedFilters.add(action.filter)
                else
                    modifiedFilters.remove(action.filter)
                modifiedFiltersLiveData.repost()
            }
            is SingleSelectV2Action -> {

            }
            is OpenCalendarAction -> {
                // The custom period replaces any other pending choice before the request is routed
                // to showCalendarDialog.
                modifiedFilters.clear()
                modifiedFilters.add(action.filter)
                calendarRequestLiveData.dispatchValue(action.filter)
            }
        }
    }

//endregion

//region ====================================================HELPER LOGIC====================================================

    private fun createFilterItem(
        filterItem: T,
        appliedFilterTypes: HashSet<T>,
        mergedFilterTypes: HashSet<T>,
        calendarDate: CustomTime
    ): FilterItem<T> {
        val added = mergedFilterTypes.contains(filterItem)
        val filterId = resolveFilterId(filterItem)
        val description = resolveFilterDescription(filterItem)
        val selectionType = resolveFilterSelectionType(filterItem)

        // Checkbox rows follow the merged set; single, radio and custom-period rows follow it only
        // once something is applied, otherwise resolveFilterSelectionDefault decides, e.g. with
        // nothing applied a radio row marked as default shows checked.
        val isChecked: Boolean =
            when (selectionType) {
                SelectionType.CHECK_BOX -> added
                SelectionType.SINGLE,
                SelectionType.RADIO,
                SelectionType.CUSTOM_PERIOD -> if (appliedFilterTypes.size > 0) {
                    added
                } else {
                    resolveFilterSelectionDefault(filterItem)
                }
            }

        val action = when (selectionType) {
            // A checkbox row's next click inverts its current merged state: membership gives
            // RemoveFilterAction, absence gives AddFilterAction.
            SelectionType.CHECK_BOX -> if (added) RemoveFilterAction<T>(filterItem) else AddFilterAction<T>(filterItem)
            SelectionType.SINGLE, SelectionType.RADIO -> SelectAction<T>(filterItem)
            SelectionType.CUSTOM_PERIOD -> OpenCalendarAction<T>(filterItem)
        }

        // Every row carries the applied custom range, not only the custom-period row.
        return FilterItem<T>(
            filterId,
            description,
            isChecked,
            action,
            selectionType,
            start = calendarDate.start,
            end = calendarDate.end
        )
    }

    private fun showCalendarDialog(filterItem: Any?) {
        // Only a FilterTimeItem of the custom-period type reopens at its saved range; anything
        // else opens with the current time as both start and end.
        val customTime = if (filterItem is FilterTimeItem && filterItem.type == FilterTime.CUSTOM_PERIOD.value) {
            resolveCalendarSelection(filterItem as T)
        } else {
            CustomTime(System.currentTimeMillis(), System.currentTimeMillis())
        }
        dialogOpenCalendarLiveData.dispatchValue(customTime)
    }

//endregion

//region ====================================================PUBLIC HELPER LOGIC====================================================

    private fun publishAppliedFilters(appliedFilterTypes: HashSet<T>) {
        // E.g. two applied filters publish a visible count of 2, while an empty set hides the
        // count and publishes 0.
        filtersDescriptionLiveData.setValueIfChanged(resolveAppliedFiltersDescription(appliedFilterTypes))
        showFilterCountLiveData.setValueIfChanged(appliedFilterTypes.isNotEmpty())
        filterCountLiveData.setValueIfChanged(appliedFilterTypes.size)
    }

//endregion

//region ====================================================OVERRIDE PUBLIC HELPER LOGIC====================================================

    override fun clearFilters(clearTarget: ClearTarget, shouldNotifyObservers: Boolean) {
        super.clearFilters(clearTarget, shouldNotifyObservers)
        // Start and end reset to 0, which the view holder renders as an empty title; the calendar
        // bounds carry over from the last dispatched value, or become the current time when there
        // is none.
        val lastCustomTime = dialogOpenCalendarLiveData.value
        dialogOpenCalendarLiveData.dispatchValue(
            CustomTime(
                start = 0L,
                end = 0L,
                minValidCalendarTime = lastCustomTime?.minValidCalendarTime ?: System.currentTimeMillis(),
                maxValidCalendarTime = lastCustomTime?.maxValidCalendarTime ?: System.currentTimeMillis()
            )
        )
    }

    private fun applyCustomPeriod(start: Long, end: Long) {
        val applied = appliedFiltersLiveData.peekValue()
        // Routes the new custom-period element through the single-choice source registered in
        // init.
        singleChooseLiveData.dispatchValue(getCustomPeriodElement(start, end))
        publishAppliedFilters(applied)
        modifiedFiltersLiveData.repost()
        // This list marks each CUSTOM_PERIOD row selected with the picked range and every other
        // row unselected with a 0 to 0 range; checkbox rows get AddFilterAction whatever their
        // state.
        dialogFiltersLiveData.setValueIfChanged(
            availableFiltersLiveData.peekValue().map {
                val filterId = resolveFilterId(it)
                val selectionType = resolveFilterSelectionType(it)
                val description = resolveFilterDescription(it)
                val isSelected = selectionType == SelectionType.CUSTOM_PERIOD
                val action = when (selectionType) {
                    SelectionType.CHECK_BOX -> AddFilterAction<T>(it)
                    SelectionType.SINGLE, SelectionType.RADIO -> SelectAction<T>(it)
                    SelectionType.CUSTOM_PERIOD -> OpenCalendarAction<T>(it)
                }
                val startTime = if (selectionType == SelectionType.CUSTOM_PERIOD) start else 0L
                val endTime = if (selectionType == SelectionType.CUSTOM_PERIOD) end else 0L
                FilterItem<T>(filterId, description, isSelected, action, selectionType, start = startTime, end = endTime)
            }
        )
    }

    override fun updateState() {
        val applied = appliedFiltersLiveData.peekValue()
        val modified = modifiedFiltersLiveData.peekValue()
        // Looks up the applied custom period by id; when none is applied the range is 0 to 0.
        val appliedCustomTime = applied
            .firstOrNull { resolveFilterId(it) == FilterTime.CUSTOM_PERIOD.value }
            ?.let { resolveCalendarSelection(it) } ?: CustomTime(0L, 0L)
        val mergedFilters = mergeFilters(applied, modified)
        publishAppliedFilters(applied)
        // Only filters whose description contains keyWord, ignoring case, become rows.
        dialogFiltersLiveData.setValueIfChanged(
            availableFiltersLiveData.peekValue()
                .filter { resolveFilterDescription(it).contains(keyWord, true) }
                .map { createFilterItem(it, applied, mergedFilters, appliedCustomTime) }
        )
    }

    override fun updateStateForSingleSelection(index: T) {
        val applied = appliedFiltersLiveData.peekValue()
        val appliedCustomTime = applied
            .firstOrNull { resolveFilterId(it) == FilterTime.CUSTOM_PERIOD.value }
            ?.let { resolveCalendarSelection(it) } ?: CustomTime(0L, 0L)

        publishAppliedFilters(applied)
        modifiedFiltersLiveData.repost()
        dialogFiltersLiveData.setValueIfChanged(
            availableFiltersLiveData.peekValue().map {
                val id = resolveFilterId(it)
                val selectionType = resolveFilterSelectionType(it)
                val description = resolveFilterDescription(it)
                // Rows whose id equals the chosen filter's id are selected, and all rows get the
                // applied custom range.
                val isSelected = id == resolveFilterId(index)
                val action = when (selectionType) {
                    SelectionType.CHECK_BOX -> AddFilterAction<T>(it)
                    SelectionType.SINGLE, SelectionType.RADIO -> SelectAction<T>(it)
                    SelectionType.CUSTOM_PERIOD -> OpenCalendarAction<T>(it)
                }

                FilterItem<T>(id, description, isSelected, action, selectionType, start =  appliedCustomTime.start, end = appliedCustomTime.end)
            }
        )
    }

//endregion

}
