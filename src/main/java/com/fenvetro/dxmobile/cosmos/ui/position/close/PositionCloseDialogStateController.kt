/*
 * Drives a dialog that closes all or part of one position. It holds the chosen close quantity,
 * checks it against the position size and the minimum step, and publishes the formatted amount,
 * error text, step-button states, a picker list, the P&L share and the commission through
 * LiveData. applyData must run first: it stores the position, sets the input to the full size and
 * subscribes to repository updates until stopPositionUpdate cancels the subscription. Every later
 * quantity change goes through onAmountChangedManual, which reformats the amount, recalculates
 * commission, validates and then recomputes P&L, in that order.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.position.ClosePositionStringBuilder
import com.fenvetro.dxmobile.cosmos.ui.position.DefaultPositionsStringBuilderHelper
import com.fenvetro.dxmobile.markets.model.util.PriceUtils
import com.fenvetro.mobtr.api.LongDecimal
import com.fenvetro.mobtr.api.ListTO

import org.koin.java.KoinJavaComponent

import com.ralmetro.android.R

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.PositionDeleteListSelectEvent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem
import ua.ralnorex.cosmos.ui.custom.error.controller.PopupErrorStateController
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.PositionCloseItem
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.PositionCloseQuantityItem
import ua.ralnorex.cosmos.ui.utils.formatSignedPriceWithPattern
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.ui.order.commission.CommissionStateController
import ua.gartevan.cosmos.ui.order.commission.CommissionStateEditor
import ua.gartevan.cosmos.ui.order.commission.CommissionViewState
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInputParams

import kotlin.math.abs
import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

import java.util.Locale

/**
 * Implements both the editor and the view-state interfaces, so the UI sends actions to this one
 * object and observes its LiveData.
 */
class PositionCloseDialogStateController(
    private val app: CosmosApplication,
    private val coroutineScope: CoroutineScope,
    private val baseAnalyticsManager: BaseAnalyticsManager
) : StateController(), PositionCloseDialogStateEditor, PositionCloseDialogViewState {

    /**
     * Koin delegates resolve on first access. commissionStatController reads orderRepository in
     * its initializer, so it is resolved during construction.
     */
    private val orderRepository: OrderRepository by KoinJavaComponent.inject(OrderRepository::class.java)
    private val accountRepository: AccountRepository by KoinJavaComponent.inject(AccountRepository::class.java)

    override val positionLiveData = CosmosLiveData<PositionTO>()
    override val dialogConfirmedLiveData = CosmosLiveData<Event<Unit>>()

    override val outOfTradingDialogShowLiveData = CosmosLiveData<Event<Unit>>()
    override val errorLiveData = CosmosLiveData<String?>()
    override val amountLiveData = CosmosLiveData<String>()

    /**
     * The sign is the opposite of the position's: a long position (quantity ≥ 0) gives a negative
     * value and a short one gives a positive value. For example, input 2.5 on a short position
     * composes +2.5. Without a position it is 1.
     */
    override val closeQuantity: Long
        get() = position?.let {
            LongDecimal.compose(
                inputValue * if (it.quantity < 0) 1 else -1,
                it.quantityPrecision,
                it.quantityPrecision
            )
        } ?: 1

    /**
     * A new builder is created on every access, with price formatting switched to the app's
     * currency formatter.
     */
    override val confirmationStringBuilder: ConfirmationStringBuilder
        get() = object : ClosePositionStringBuilder(
            DefaultPositionsStringBuilderHelper(app.localizationManager), app
        ) {
            override fun getFormattedPrice(price: Long): String =
                Utils.newCurrencyFormatter(app).formatCurrency(price)
        }

    private val incrementEnabledLiveData = CosmosLiveData<Boolean>()
    private val decrementEnabledLiveData = CosmosLiveData<Boolean>()

    override val incrementViewEnabled: LiveData<Boolean>
        get() = incrementEnabledLiveData

    override val decrementViewEnabled: LiveData<Boolean>
        get() = decrementEnabledLiveData

    override val quantityListLiveData: CosmosLiveData<List<StringDiffItem>> = CosmosLiveData()

    override val quantityPickerVisibleLiveData = CosmosLiveData(false)

    override val plLiveData = CosmosLiveData<PnlData>()
    /**
     * Read once at construction. It picks totalPL over fpl when getPnLData computes the P&L share.
     */
    private val isGrossNetPnLEnabled = app.properties.isGrossNetPnLEnabled(app)

    /**
     * Stays null until applyData. Most getters fall back to 0, 0.0 or 1 while it is null.
     */
    private var position: PositionTO? = null
    /**
     * Held in display units (quantity times lot size), the same units as positionQuantity and
     * minIncrement.
     */
    private var inputValue = 0.0

    private var positionJob: Job? = null

    /**
     * Precision 2 gives "%.2f". Callers format with Locale.ENGLISH so picker strings compare equal
     * regardless of device locale.
     */
    private val quantityListFormat: String
        get() = "%.${position?.quantityPrecision ?: 0}f"

    /**
     * For example, a minCoreIncrement of 1 with a lot size of 0.1 gives steps of 0.1.
     */
    private val minIncrement: Double
        get() = position?.let {
            LongDecimal.toDouble(it.minCoreIncrement) * LongDecimal.toDouble(it.instrument.lotSize)
        } ?: 0.0

    /**
     * Rounds through a string at quantityPrecision and drops the sign. For example, quantity −3
     * with lot size 0.5 at precision 1 gives 1.5.
     */
    override val positionQuantity: Double
        get() = position?.let {
            PriceUtils.formatNumberToString(
                LongDecimal.toDouble(it.quantity) * LongDecimal.toDouble(it.instrument.lotSize),
                it.quantityPrecision
            ).toDouble().run { if (this < 0) abs(this) else this }
        } ?: 0.0

    override val commissionStateEditor: CommissionStateEditor
        get() = commissionStatController

    override val commissionViewState: CommissionViewState
        get() = commissionStatController

    /**
     * Shares this controller's coroutine scope and always uses the CLOSE charging method.
     */
    private val commissionStatController: CommissionStateController =
        CommissionStateController(
            app = app,
            orderRepository = orderRepository,
            scope = coroutineScope,
            chargingMethod = ChargingMethodEnum.CLOSE
        )

    private val popupErrorStateController = PopupErrorStateController()

    override fun provideErrorController(): PopupErrorStateController = popupErrorStateController

    /**
     * Returns null while an error is shown or before a position is posted. Otherwise it scales the
     * position's P&L by the share being closed: P&L 40 with 1.5 of 3 selected gives 20.
     */
    private fun getPnLData(): PnlData? {
        if (errorLiveData.value.isNullOrEmpty()) {
            return positionLiveData.value?.let { position ->
                val pl =
                    if (isGrossNetPnLEnabled) position.totalPL else position.fpl
                PnlData(
                    formatSignedPriceWithPattern(
                        LongDecimal.compose(LongDecimal.toDouble(pl) * abs(LongDecimal.toDouble(closeQuantity)) / abs(
                            positionQuantity
                        )),
                        null,
                        app.account.currencyFormatPattern
                    ),
                    pnlPositive = LongDecimal.sign(pl) == 1 || pl == 1L,
                    pnlDataValid = true
                )
            }
        }
        return null
    }


    /**
     * Builds the picker list on a background dispatcher. It runs from the full size down to the
     * minimum step and marks the entry whose text equals the current input. For example, size 1
     * with step 0.25 at precision 2 gives 1.00, 0.75, 0.50 and 0.25.
     */
    private fun initQuantityList() {
        coroutineScope.launch(Dispatchers.Default) {
            val increments = minIncrement
            var value = positionQuantity
            val quantityList = mutableListOf<StringDiffItem>()
            val format = quantityListFormat

            val checkedItem = String.format(Locale.ENGLISH, format, inputValue)

            while (value > 0) {
                val quantity = String.format(Locale.ENGLISH, format, value)
                quantityList.add(StringDiffItem(quantity, quantity == checkedItem))
                value -= increments
            }
            // The LiveData value is assigned on the main thread.
            withContext(Dispatchers.Main) {
                quantityListLiveData.value = quantityList
            }
        }
    }

    /**
     * Does nothing before a position exists. setValueIfChanged avoids re-emitting an identical
     * amount string.
     */
    private fun setValue(value: Double) {
        position?.let {
            amountLiveData.setValueIfChanged(
                PriceUtils.formatNumberToString(
                    value,
                    it.quantityPrecision
                )
            )
        }
    }

    /**
     * The check order matters. A negative input is clamped to 0 and an input above the size is
     * clamped to the full size. Each clamp returns early because the re-entrant
     * onAmountChangedManual call has already validated and written the error. An input of 0 then
     * fails the minimum-quantity check.
     */
    private fun validate() {
        position?.let {
            // Increment stays enabled below the full size, and decrement stays enabled at any
            // non-zero input.
            incrementEnabledLiveData.setValueIfChanged(inputValue < positionQuantity)
            decrementEnabledLiveData.setValueIfChanged(inputValue != 0.0)
            val format = PriceUtils.formatNumberToString(minIncrement, it.quantityPrecision)
            val error = when {
                inputValue < 0 -> {
                    onAmountChangedManual(0.0); return
                }
                inputValue < minIncrement -> app.localizationManager.getFormattedTextForKey(
                    R.string.position_close_min_quantity_error,
                    format
                )
                inputValue > positionQuantity -> {
                    onAmountChangedManual(positionQuantity); return
                }
                // Snaps the input to the nearest step and compares the two values at the quantity
                // precision. With step 0.5 and input 1.3: 1.3/0.5 = 2.6, which rounds to 3, giving
                // 1.5. Since 1.5 ≠ 1.3, the step error is shown.
                PriceUtils.formatNumberToString(
                    (inputValue / minIncrement).roundToLong() * minIncrement,
                    it.quantityPrecision
                ) != PriceUtils.formatNumberToString(inputValue, it.quantityPrecision) ->
                    app.localizationManager.getFormattedTextForKey(
                        R.string.position_close_quantity_step_error,
                        format
                    )
                else -> null
            }
            errorLiveData.setValueIfChanged(error)
        }
    }

    /**
     * A picker selection is tracked for analytics, using an empty symbol if there is no position.
     * The item is highlighted directly, so the value is applied with list refresh off. An
     * unparseable value becomes 0.0. The picker is then hidden.
     */
    override fun handle(action: PositionCloseItem) {
        when (action) {
            is PositionCloseQuantityItem -> {
                baseAnalyticsManager.trackEvent(
                    PositionDeleteListSelectEvent(
                        position?.instrument?.symbol ?: "",
                        action.source
                    )
                )
                updateQuantityList(action.value)
                onAmountChangedManual(action.value.toDoubleOrNull() ?: 0.0, false)
                quantityPickerVisibleLiveData.value = false
            }
        }
    }

    /**
     * Only stops the repository subscription; the current LiveData values are kept.
     */
    override fun stopPositionUpdate() {
        positionJob?.cancel()
    }

    /**
     * position must be assigned before anything reads positionQuantity, minIncrement or
     * quantityListFormat. validate must run before getPnLData, because P&L is suppressed while an
     * error is set.
     */
    fun applyData(positionTO: PositionTO) {
        position = positionTO
        inputValue = positionQuantity
        positionLiveData.setValueIfChanged(positionTO)
        initQuantityList()
        quantityPickerVisibleLiveData.value = false
        setValue(inputValue)
        updateCommission(inputValue)
        validate()
        plLiveData.setValueIfChanged(getPnLData())

        // Keep the shown position in sync with repository updates
        positionJob = coroutineScope.launch {
            // conflate keeps only the latest response when collection lags. The last entry in the
            // first list with a matching code wins. Only commission, the position and P&L refresh;
            // the input, picker list and validation are left as they were.
            orderRepository.observePositionsResponse().flowOn(Dispatchers.Default).conflate().collect {
                (it.positions.firstOrNull() as? ListTO)
                    ?.findLast { pos -> (pos as? PositionTO)?.code == positionTO.code }
                    ?.let {
                        updateCommission(inputValue)
                        positionLiveData.setValueIfChanged(it as PositionTO)
                        plLiveData.setValueIfChanged(getPnLData())
                    }
            }
        }
    }

    override fun toggleQuantityPicker() {
        // A null value is treated as visible, so toggling it shows false.
        quantityPickerVisibleLiveData.value = !(quantityPickerVisibleLiveData.value ?: true)
    }

    override fun onAmountChangedManual(value: Double, updateList: Boolean) {
        inputValue = value
        // When set, re-highlights the picker entry matching the new value, formatted the same way
        // the list was built.
        if (updateList) updateQuantityList(String.format(Locale.ENGLISH, quantityListFormat, value))
        setValue(inputValue)
        updateCommission(inputValue)
        validate()
        plLiveData.setValueIfChanged(getPnLData())
    }

    override fun onStepClicked(value: Double, isUp: Boolean) {
        val increments = minIncrement
        // The remainder is rounded to the quantity precision, so a fractional off-step remainder
        // is kept and a remainder equal to a whole step counts as none.
        val precision = position?.quantityPrecision ?: 0
        val remainder = PriceUtils.formatNumberToString(value % increments, precision).toDouble()
            .let { if (it >= PriceUtils.formatNumberToString(increments, precision).toDouble()) 0.0 else it }
        // Snaps an off-step value to the neighbouring step. With step 0.5 and value 1.3, the
        // remainder is 0.3, so up gives 1.5 and down gives 1.0. An on-step value of 1.5 moves a
        // full step, to 2.0 or 1.0.
        val newCount = if (remainder > 0) {
            (if (isUp) value + increments else value) - remainder
        } else {
            value + if (isUp) increments else -increments
        }
        onAmountChangedManual(newCount)
    }

    /**
     * Only non-margin accounts get a commission. Nothing is recalculated until both the account
     * and the position are present. The amount is passed unsigned.
     */
    private fun updateCommission(amount: Double) {
        if (ManageAccountUtils.isCurrentAccountNonMargin(app)) {
            accountRepository.account?.let { account ->
                position?.let { position ->
                    val parameters = CommissionInputParams(
                        account.id,
                        account.currencyFormatPattern,
                        position.instrument.symbol
                    )
                    commissionStatController.recalculate(
                        LongDecimal.compose(amount),
                        parameters
                    )
                }
            }
        }
    }

    /**
     * Does nothing while the list is still null, for example before the background build in
     * initQuantityList has posted. Selection is matched by exact string equality.
     */
    private fun updateQuantityList(value: String) {
        quantityListLiveData.value?.let { list ->
            val updatedList = list.map { StringDiffItem(it.value, value == it.value) }
            quantityListLiveData.setValueIfChanged(updatedList)
        }
    }

}
