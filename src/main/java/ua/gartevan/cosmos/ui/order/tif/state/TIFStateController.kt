/*
 * Keeps an order editor's expiration section in step with editor responses and user input. The
 * init block sets the controller up only for non-margin accounts, and then only for a new order or
 * when an edited order exists; otherwise it stays inactive and ignores editor responses. The
 * expiration type and the expiry millis live in two private live data registered as sources of the
 * shared trigger, so each change reruns the GTD flags or the hint text. User actions go through
 * the order's value wrappers, and a live value changes only when its wrapper accepts the change.
 * Editor responses write the live values directly and then recompute the date picker bounds.
 */
package ua.gartevan.cosmos.ui.order.tif.state

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum
import com.fenvetro.dxmarket.api.order.OrderTO
import com.fenvetro.dxmarket.client.model.order.OrderData
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder
import com.fenvetro.dxmarket.client.model.order.base.value.OrderValueWrapper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.state.StateController
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.ui.order.tif.transformer.clampSelectedDate
import ua.gartevan.cosmos.ui.order.tif.transformer.formatDate
import ua.gartevan.cosmos.ui.order.tif.transformer.fromGttEnabled
import ua.gartevan.cosmos.ui.order.tif.transformer.gtdMaxDate
import ua.gartevan.cosmos.ui.order.tif.transformer.hasInvalidLots
import ua.gartevan.cosmos.ui.order.tif.transformer.isGtd
import ua.gartevan.cosmos.ui.order.tif.transformer.isGtdAllowed
import ua.gartevan.cosmos.ui.order.tif.transformer.isGtdValidation
import ua.gartevan.cosmos.ui.order.tif.transformer.nowMillis
import ua.gartevan.cosmos.ui.order.tif.transformer.resolveExpireAt
import ua.gartevan.cosmos.utils.defaultGttMillis
import ua.gartevan.cosmos.utils.toEndOfDayMillis

class TIFStateController constructor(
    private val app: CosmosApplication,
    private val orderDataManager: OrderDataManager,
    private val trigger: CosmosLiveData<*>
) : StateController(trigger), TIFStateEditor {

    companion object {}

    /**
     * Set only by initialize; applyEditorResponse returns at once while it is false.
     */
    private var active = false

    /**
     * Bound from a ProtectedOrder by the create-order listener; while null, changeGttMillis and
     * changeTifType change nothing.
     */
    private var gttMillisWrapper: OrderValueWrapper<Long>? = null
    private var tifTypeWrapper: OrderValueWrapper<OrderExpirationEnum>? = null

    /**
     * Replaced by the edited order in init before initialize runs; its createdTime is where
     * gtdMaxDate starts counting.
     */
    private var order = OrderTO.EMPTY
    private var instrument = InstrumentTO.EMPTY
    private var validationResult = OrderEditValidationResultTO.EMPTY

    /**
     * Fed by wrapper-accepted user changes or directly by editor responses; observed only through
     * the trigger sources added in initialize.
     */
    private val timeInForceLiveData = CosmosLiveData<OrderExpirationEnum>()
    private val gttMillisLiveData = CosmosLiveData<Long>()

    private val viewStateHolder = TIFViewStateHolder()

    init {

        // For other accounts nothing is registered, so the section never reacts to responses or
        // wrapper changes.
        if (ManageAccountUtils.isCurrentAccountNonMargin(app)) {
            // Also true when there is no protected order, since a null type is not equal to 0.
            viewStateHolder.gtdVisible.dispatchValue(
                orderDataManager.getProtectedOrder()?.orderType != 0
            )

            if (orderDataManager.isNewOrderState()) {
                initialize()
            } else {
                // Without an editor model initialize is not called and the controller stays
                // inactive.
                orderDataManager.getEditorModel()?.order?.let { order = it; initialize() }
            }
        }

    }

    fun getViewState(): TIFViewStateHolder = viewStateHolder

    private fun initialize() {
        active = true

        orderDataManager.setCreateOrderDataListener { bindOrderWrappers(it) }

        // onTifChanged and onGttMillisChanged run only through these sources, so nothing reacts to
        // value changes before this point.
        trigger.addSource(timeInForceLiveData) { onTifChanged(it) }
        trigger.addSource(gttMillisLiveData) { onGttMillisChanged(it) }

        val now = System.currentTimeMillis()

        with(viewStateHolder.datePickerConfig) {
            minDate = nowMillis(now)
            maxDate = gtdMaxDate(order, instrument, now)
            // While no expiry has been set yet, clampSelectedDate falls back to the end of the
            // next day.
            selectedDate = clampSelectedDate(gttMillisLiveData.value, now)
        }

    }

    /**
     * Recomputes from the current live value, not from the passed argument.
     */
    private fun onTifChanged(timeInForce: OrderExpirationEnum?) {
        updateGtdFields()
    }

    private fun onGttMillisChanged(millis: Long?) {
        updateDateError()
    }

    /**
     * Sets the hint to the formatted expiry, empty for null or 0, and moves the picker selection
     * to that expiry, raised to now if it is in the past.
     */
    private fun updateDateError() {
        with(viewStateHolder) {
            gtdHint.setValueIfChanged(
                formatDate(gttMillisLiveData.value, app.getString(R.string.tif_date_format))
            )

            // Reads the clock itself, whereas refreshDates passes one timestamp to min, max and
            // selection.
            datePickerConfig.selectedDate = clampSelectedDate(gttMillisLiveData.value)
        }
    }

    private fun bindOrderWrappers(orderData: OrderData) {
        // Any other OrderData type leaves the previously bound wrappers in place.
        if (orderData is ProtectedOrder) {
            gttMillisWrapper = orderData.gttMillisWrapper
            tifTypeWrapper = orderData.tifTypeWrapper
        }
    }

    private fun updateGtdFields() {
        val tif = timeInForceLiveData.value
        val gttSelected = isGtd(tif)

        // A known non-GTD type resets the expiry to 0, which in turn empties the hint through
        // onGttMillisChanged; a null type leaves the expiry as it is.
        if (tif != null && !gttSelected) {
            gttMillisLiveData.setValueIfChanged(0L)
        }

        viewStateHolder.gtdSelected.setValueIfChanged(gttSelected)
        viewStateHolder.sectionEnabled.setValueIfChanged(gttSelected)
    }

    /**
     * Example: with createdTime 0 and gtdPeriod 30, min is now, max is toEndOfDayMillisOf(now)
     * plus 30 days, and the selection is the expiry raised to now.
     */
    private fun refreshDates() {
        val now = System.currentTimeMillis()

        with(viewStateHolder.datePickerConfig) {
            minDate = nowMillis(now)
            maxDate = gtdMaxDate(order, instrument, now)
            selectedDate = clampSelectedDate(gttMillisLiveData.value, now)
        }
    }

    /**
     * Runs only at the end of an editor response that allows GTD, after the live type and expiry
     * are set, so the dates use the new expiry.
     */
    private fun refreshViewState() {
        refreshDates()

        refreshGtdVisibility()

        viewStateHolder.lotsInvalid.setValueIfChanged(
            hasInvalidLots(validationResult)
        )
        // Agrees with what updateGtdFields derives, because timeInForceLiveData was set from this
        // same validation result earlier in applyEditorResponse.
        viewStateHolder.gtdSelected.setValueIfChanged(
            isGtdValidation(validationResult)
        )
    }

    /**
     * A rejected change or a missing wrapper leaves both the order and the live expiry unchanged.
     */
    private fun changeGttMillis(millis: Long) {
        if (true == gttMillisWrapper?.changeByClient(millis)) {
            gttMillisLiveData.setValueIfChanged(millis)
        }
    }

    private fun changeTifType(tifType: OrderExpirationEnum) {
        if (true == tifTypeWrapper?.changeByClient(tifType)) {
            timeInForceLiveData.setValueIfChanged(tifType)
        }
    }

    /**
     * The picked day is passed through toEndOfDayMillis before it reaches the wrapper.
     */
    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        changeGttMillis(toEndOfDayMillis(year, month, dayOfMonth))
    }

    /**
     * Checked selects GTD and unchecked GTC; the change goes through the type wrapper like any
     * user edit.
     */
    override fun onGttToggled(checked: Boolean) {
        changeTifType(fromGttEnabled(checked))
    }

    /**
     * Applies the instrument, validation result, type and expiry from a response in that order,
     * and any step can end the method early. Example: a GTD result with expireAt 0 first puts
     * defaultGttMillis() into the live expiry directly, then changeGttMillis writes the same
     * default into the order through the wrapper.
     */
    fun applyEditorResponse(response: OrderEditorResponse) {
        if (!active) {
            return
        }

        // Stored before the GTD check so refreshGtdVisibility reads the new instrument.
        instrument = response.validationDetails.quote.instrument
        // When the instrument disallows GTD, only the instrument is stored and visibility is
        // refreshed, so dates keep their old values.
        if (!instrument.isAllowGtdOrders) {
            refreshGtdVisibility()
            return
        }
        validationResult = response.validationDetails.validationResult

        val tif = validationResult.timeInForce
        // An undefined type is replaced by GTC through the wrapper, and the rest of this response
        // is not applied.
        if (tif == OrderExpirationEnum.UNDEFINED) {
            changeTifType(OrderExpirationEnum.GTC)
            return
        }

        timeInForceLiveData.setValueIfChanged(tif)

        val gtt = isGtd(tif)
        gttMillisLiveData.setValueIfChanged(
            resolveExpireAt(gtt, validationResult.expireAt)
        )

        // resolveExpireAt only filled the live value; this call also writes the default into the
        // order.
        if (gtt && validationResult.expireAt == 0L) {
            changeGttMillis(defaultGttMillis())
        }

        refreshViewState()
    }

    /**
     * Orders that are neither limit nor stop always hide the section via dispatchValue; otherwise
     * visibility follows the instrument's GTD flag.
     */
    fun refreshGtdVisibility() {
        if (!orderDataManager.isLimitOrStop()) {
            viewStateHolder.gtdVisible.dispatchValue(false)
            return
        }
        viewStateHolder.gtdVisible.setValueIfChanged(isGtdAllowed(instrument))
    }

}
