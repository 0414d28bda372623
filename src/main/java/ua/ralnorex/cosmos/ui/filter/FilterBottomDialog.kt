/*
 * A bottom-sheet dialog that shows a filter list, a search field and a date-range picker. It
 * renders what the controller's view state LiveData emits and hands every user action to the
 * controller's state editor. Arguments read in onAttach set the title, the button labels and which
 * sections are visible in onViewCreated. Unapplied edits are dropped through
 * clearFilters(ClearTarget.MODIFIED) on cancel and dismiss, and the apply path runs applyFilters
 * before dismissing. Calendar requests flow from openCalendarLiveData to showDatePicker and then
 * to onCalendarRangeSelected, converting days between local time and the picker's UTC midnights.
 */
package ua.ralnorex.cosmos.ui.filter

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogFilterBinding

import java.util.Calendar
import java.util.TimeZone

import ua.ralnorex.cosmos.analytics.events.AnalysisArticleFilterResetEvent
import ua.ralnorex.cosmos.analytics.events.CalendarFilterReset
import ua.ralnorex.cosmos.analytics.events.DataEvent
import ua.ralnorex.cosmos.analytics.events.HistoryFilterReset
import ua.ralnorex.cosmos.analytics.events.NewsFilterResetEvent
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.utils.events.enums.FilterType
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.resolveCurrentTimeZone

class FilterBottomDialog<T : Any> :
    CosmosBottomDialog<DialogFilterBinding, DialogController<FilterViewState<T>, FilterStateEditor<T>>>("FilterBottomDialog") {

    companion object

    /**
     * Created in onViewCreated and null before that, so the submitFilterItems safe call does
     * nothing until the view exists.
     */
    private var filterAdapter: FilterAdapter<T>? = null
    /**
     * Stays null when the "PARAMS_ARG" argument is missing or is not a FilterDialogDefaults, and
     * then the header and label setup in onViewCreated is skipped.
     */
    private var defaults: FilterDialogDefaults? = null

    override val layoutId: Int get() = R.layout.y2
    override fun isEnableDefaultBg(): Boolean = false

    /**
     * Used as the picker's default upper bound when the request gives no maxValidCalendarTime.
     */
    private fun todayMillis(): Long =
        Calendar.getInstance(resolveCurrentTimeZone(app)).timeInMillis

    /**
     * The year is subtracted in the resolved time zone, and the result is the picker's default
     * lower bound when no minValidCalendarTime is given.
     */
    private fun yearAgoMillis(): Long =
        Calendar.getInstance(resolveCurrentTimeZone(app)).apply {
            add(Calendar.YEAR, -1)
        }.timeInMillis

    override fun setupEdge(view: View) = view.applyWindowInsetsPaddingDefaults(
        false,
        true,
        true
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast turns a wrong type into null rather than throwing.
        defaults = arguments?.getSerializable("PARAMS_ARG") as? FilterDialogDefaults
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.i
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Discards edits that were not applied, leaving applied filters as they are.
        controller?.stateEditor?.clearFilters(ClearTarget.MODIFIED)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onApplyClick also ends here through dismiss, so this clear runs after applyFilters and
        // only drops what the apply did not commit.
        controller?.stateEditor?.clearFilters(ClearTarget.MODIFIED)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Header text, button labels and section visibility come only from the arguments; without
        // them the layout keeps its own defaults.
        defaults?.let { params ->
            binding?.apply {
                titleText.text = localization.getText(params.titleStringRes)
                buttonsSection.buttonComponent?.labelView?.text = localization.getText(params.positiveStringRes)
                buttonsSection.button.text =
                    localization.getText(params.negativeStringRes)
                // searchIcon gets the reset click handler below, so showReset controls whether
                // reset is offered at all.
                searchIcon.isVisible = params.showReset
                filterContainer.isVisible = params.showSearch
            }

            // Requests the expanded state only when asked; the block at the end of this method
            // expands the sheet again regardless.
            if (params.isExpandedDialog) {
                (dialog as? BottomSheetDialog)
                    ?.behavior
                    ?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Every item interaction in the list is routed through dispatchFilterAction to the state
        // editor.
        filterAdapter = FilterAdapter<T>(actionHandler = ::dispatchFilterAction)

        binding?.apply {
            searchIcon.setOnClickListener(::onResetClick)

            filterList.layoutManager = LinearLayoutManager(context)
            filterList.adapter = filterAdapter

            val decorator =
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )

            // Dividers are filled with a plain color resolved against the current theme, or with
            // no theme if the context is gone.
            decorator.setDrawable(
                ColorDrawable(
                    ResourcesCompat
                        .getColor(
                            resources,
                            R.color.O0,
                            context?.theme
                        )
                )
            )

            filterList.addItemDecoration(decorator)

            buttonsSection.buttonComponent?.root?.setOnClickListener(::onApplyClick)
            buttonsSection.button.setOnClickListener(::onCancelClick)

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The whole current text is sent on each change, not just the delta, so the
                    // state editor can filter straight from it.
                    controller?.stateEditor?.filterText(text.toString())
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the dialog object survives.
        controller?.viewState?.let { state ->
            state.filterItemsLiveData.observe(viewLifecycleOwner, ::submitFilterItems)
            state.openCalendarLiveData.observe(viewLifecycleOwner, ::handleOpenCalendar)
            state.filtersChangedLiveData.observe(viewLifecycleOwner, ::updateConfirmEnabled)
            state.hasAppliedFiltersLiveData
                .observe(
                    viewLifecycleOwner,
                    ::updateHasAppliedFilters
                )
        }

        // Keeps the sheet expanded, non-draggable and at most 85% of the screen height
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
            val behavior = BottomSheetBehavior.from(view)
            // Caps the sheet at 85% of the screen, for example 1700 px on a 2000 px tall display.
            val maxHeight =
                (Resources.getSystem().displayMetrics.heightPixels * 0.85).toInt()

            // The peek height is the smaller of the sheet's current height and the cap.
            behavior.peekHeight = minOf(view.height, maxHeight)
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    /**
     * Only a positive start opens the picker, so zero and negative values such as Long.MIN_VALUE
     * are ignored.
     */
    private fun handleOpenCalendar(time: CustomTime) {
        if (time.start > 0) {
            showDatePicker(time)
        }
    }

    /**
     * Both this and updateHasAppliedFilters call setFilterEnabled, so whichever LiveData emits
     * last decides that state.
     */
    private fun updateConfirmEnabled(enabled: Boolean) {
        binding?.buttonsSection?.buttonComponent?.root?.isEnabled = enabled
        binding?.setFilterEnabled(enabled)
    }

    private fun updateHasAppliedFilters(enabled: Boolean) {
        binding?.setFilterEnabled(enabled)
    }

    private fun submitFilterItems(list: List<FilterItem<T>>) {
        filterAdapter?.submitList(list)
    }

    private fun dispatchFilterAction(action: FilterAction<T>) {
        controller?.stateEditor?.handle(action)
    }

    private fun onResetClick(v: View) {
        // Clears every filter, applied ones included, then reports the reset for the filter type
        // in the arguments.
        controller?.stateEditor?.clearFilters(ClearTarget.ALL)
        defaults?.type.sendResetAnalytics()
    }

    private fun onApplyClick(v: View) {
        // Filters are committed before dismiss, because dismiss leads to onDismiss clearing
        // modified filters.
        controller?.stateEditor?.applyFilters()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun showDatePicker(time: CustomTime) {
        // The selectable range runs from the given minimum, or one year ago, up to the given
        // maximum, or now.
        val dateValidatorMin =
            DateValidatorPointForward.from(time.minValidCalendarTime ?: yearAgoMillis())
        val dateValidatorMax =
            DateValidatorPointBackward.before(time.maxValidCalendarTime ?: todayMillis())

        // CompositeDateValidator.allOf only accepts a day that passes both the forward and the
        // backward validator.
        val calendarConstraints = CalendarConstraints.Builder()
            .setStart(0)
            .setValidator(CompositeDateValidator.allOf(listOf<CalendarConstraints.DateValidator>(dateValidatorMin, dateValidatorMax)))
            .build()

        val materialDatePicker: MaterialDatePicker.Builder<Pair<Long, Long>> =
            MaterialDatePicker.Builder
                .dateRangePicker()
                .setTheme(R.style.j)
                .setTitleText(localizationManager.getText(R.string.N8))
                .setPositiveButtonText(localizationManager.getText(R.string.P8))
                .setCalendarConstraints(calendarConstraints)

        // handleOpenCalendar has already required a positive start, so in practice the end value
        // decides whether a range is preselected.
        if (time.start != Long.MIN_VALUE && time.end != Long.MIN_VALUE) {
            materialDatePicker.setSelection(
                Pair(localDayToUtc(time.start), localDayToUtc(time.end))
            )
        }

        val picker = materialDatePicker.build()
        picker.show(childFragmentManager, "date_picker_tag")

        // The listener is added after show, while the picker waits for a click, so no selection is
        // missed.
        picker.addOnPositiveButtonClickListener { dateRange ->
            onCalendarRangeSelected(dateRange)
        }

        // Change start date & end date hints
        val dialog = this
        // Waits 100 ms so the picker's view has been created before its internal views are looked
        // up.
        binding?.root?.postDelayed({
            addDateInputWatcher(picker, dialog)
        }, 100)
    }

    /**
     * The first and second values are read as UTC days and go through setStartOfDay and
     * setEndOfDay on Calendars in the default time zone before reaching the state editor.
     */
    private fun onCalendarRangeSelected(dateRange: Pair<Long, Long>) {
        // The picker's UTC midnight becomes the same calendar day in local time, widened to the
        // start of that day.
        val startDate = utcDayToLocal(dateRange.first).apply {
            setStartOfDay()
        }.timeInMillis
        // The end bound covers that whole local day through setEndOfDay.
        val endDate = utcDayToLocal(dateRange.second).apply {
            setEndOfDay()
        }.timeInMillis

        controller?.stateEditor?.onCalendarSelected(startDate, endDate)
    }

    /**
     * Reads year, month and day in UTC and rebuilds that date at local midnight; clear() zeroes
     * the hour and the smaller fields first. In a UTC+2 zone, a day's UTC midnight maps to local
     * midnight of the same date, two hours earlier in millis.
     */
    private fun utcDayToLocal(millis: Long): Calendar {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }
    }

    /** The picker preselects days given as UTC midnights; the stored bounds are local times. */
    private fun localDayToUtc(millis: Long): Long {
        // The reverse of utcDayToLocal, and it keeps the local date even near midnight. In a UTC+2
        // zone, 23:30 local on a day maps to that day's UTC midnight, not the next UTC day.
        val local = Calendar.getInstance().apply { timeInMillis = millis }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(
                local.get(Calendar.YEAR),
                local.get(Calendar.MONTH),
                local.get(Calendar.DAY_OF_MONTH)
            )
        }.timeInMillis
    }

    /**
     * Replaces the range start and end hints inside the picker whenever its title text changes,
     * for example when it switches between calendar and text-input modes.
     */
    private fun addDateInputWatcher(
        picker: MaterialDatePicker<*>,
        dialog: FilterBottomDialog<T>
    ) {
        val pickerView = picker.view
        // Both views are found through Material component ids, and each later step uses safe
        // calls, so a missing view just means the hints stay unchanged.
        val dateInput = pickerView?.findViewById<TextView>(com.google.android.material.R.id.mtrl_picker_title_text)
        val dateInputLayout = pickerView?.findViewById<FragmentContainerView>(com.google.android.material.R.id.mtrl_calendar_frame)
        dateInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each title change schedules its own 100 ms delayed update, so the new input
                // fields exist before their hints are set.
                dialog.binding?.root?.postDelayed({
                    val startDateInputLayout = dateInputLayout?.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start)
                    val endDateInputLayout = dateInputLayout?.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end)
                    // The localization manager is read from the dialog instance passed in, the
                    // same object that showDatePicker captured.
                    startDateInputLayout?.hint = dialog.localizationManager.getText(R.string.cA)
                    endDateInputLayout?.hint = dialog.localizationManager.getText(R.string.bA)
                }, 100)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Maps the filter type's tag to an analytics event. The history tags also pass the type's
     * value and choose "trades" or "orders". Any tag not listed gives null and nothing is tracked.
     */
    private fun FilterType?.sendResetAnalytics() {
        val dataEvent: DataEvent? = when (tag) {
            "NewsCategories" ->
                NewsFilterResetEvent(
                    FullStoryActions.NEWS_FILTER_BOTTOM_SHEET
                        .actionName
                )
            "AnalysisCategories" ->
                AnalysisArticleFilterResetEvent(
                    FullStoryActionFields.FIELD_ANALYSIS_FILTER_BOTTOM_SHEET
                        .fieldName
                )
            "CalendarCountriesAllFilter" ->
                CalendarFilterReset(
                    FullStoryActions.CALENDAR_FILTER_ALL_COUNTRIES
                        .actionName
                )
            "CalendarCountriesEuropeFilter" ->
                CalendarFilterReset(
                    FullStoryActions.CALENDAR_FILTER_ALL_EUROPE
                        .actionName
                )
            "CalendarCountriesG7Filter" ->
                CalendarFilterReset(
                    FullStoryActions.CALENDAR_FILTER_ALL_G7
                        .actionName
                )
            "CalendarVolatilityFilter" ->
                CalendarFilterReset(
                    FullStoryActions.CALENDAR_FILTER_VOLATILITY
                        .actionName
                )
            "HistoryTradeInstrumentsFilter", "HistoryTradeStatusFilter" ->
                this?.let {
                    HistoryFilterReset(
                        "trades",
                        it.value
                    )
                }
            "HistoryOrderStatusFilter" ->
                this?.let {
                    HistoryFilterReset(
                        "orders",
                        it.value
                    )
                }
            else -> null
        }
        // Sent only when a matching event was built.
        dataEvent?.let(baseAnalyticsManager::trackEvent)
    }

}
