/*
 * Holds the state of an add-or-edit price alert screen and exposes it as LiveData. setInstrument
 * must run first: until it stores a quote and a symbol, price edits, save and loadAlert return
 * without effect. Price text that the user types or steps is parsed, stored in the shared
 * AlertValidator as a fixed-precision long and checked again, and the resulting message goes to
 * its own LiveData. save and loadAlert send the alert through the repository in a coroutine,
 * record analytics, then publish a result and clear the loading flag.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.QuoteTO
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.AlertPriceAdjustmentsCalculator
import com.fenvetro.mobtr.api.LongDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AlertCreateResultEvent
import ua.ralnorex.cosmos.analytics.events.AlertsEditResultEvent
import ua.ralnorex.cosmos.analytics.events.BrazeAlertCreateResultEvent
import ua.ralnorex.cosmos.analytics.events.OldAlertCreateEditResultEvent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.datawrapers.AlertWrapper
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AlertsRepository

/**
 * mode decides two things: EDIT skips prefilling the name and price, and only ADD puts the default
 * price back after a successful request or a cancel.
 */
class AlertStateController(
    trigger: MediatorLiveData<*>,
    private val alertsRepository: AlertsRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val coroutineScope: CoroutineScope,
    localizationManager: LocalizationManager,
    private val favoritesDataManager: FavoritesDataManager,
    private val mode: EditAlertStateModeEnum
) : StateController(trigger), EditAlertViewState, EditAlertStateEditor {

    /**
     * Last quote passed to setInstrument; precision, step and validation all read from it.
     */
    private var currentQuote: QuoteTO? = null
    private var symbol: String? = null
    private var category: String? = null
    /**
     * Shown price text; its value stays null until a default or an edit is dispatched, and
     * applyDefaultPrice treats null as nothing shown yet.
     */
    private val priceLiveData = CosmosLiveData<String>()
    private val instrumentNameLiveData = CosmosLiveData<String>()
    /**
     * Each save, update or cancel publishes a new Event here.
     */
    private val resultLiveData = CosmosLiveData<Event<AlertResultDto>>()
    private val loadingLiveData = CosmosLiveData<Boolean>()
    private val validationErrorLiveData = CosmosLiveData<String>()

    /**
     * Owns the alert being built: every accepted price change is written into it, and buildAlert
     * or copyAlert read it back when a request is sent.
     */
    private val validator = AlertValidator(
        alertWrapper = AlertWrapper(),
        localizationManager = localizationManager
    )

    /**
     * In EDIT mode neither the name nor a price is prefilled, so nothing already shown is
     * overwritten.
     */
    private fun prefillInstrument(quoteTO: QuoteTO) {
        if (mode == EditAlertStateModeEnum.EDIT) return
        instrumentNameLiveData.setValueIfChanged(quoteTO.instrument.displayName)
        applyDefaultPrice(quoteTO)
    }

    /**
     * Does nothing before a quote is set; otherwise it publishes the validator's message, which is
     * null when the price passes both of its checks.
     */
    private fun updateErrorMessage() {
        currentQuote?.let { quote ->
            val error = validator.getValidationError(quote)
            validationErrorLiveData.setValueIfChanged(error)
        }
    }

    private fun applyDefaultPrice(quoteTO: QuoteTO, replaceShown: Boolean = false) {
        // Unless a reset replaces it, a default is applied only while no price text exists, so
        // calling setInstrument again keeps the price already shown.
        if (replaceShown || priceLiveData.value == null) {
            // The default is the bid adjusted with direction 1 on the step grid; the validator's
            // price and the shown text are updated together so they agree.
            val step = validator.getPriceStep(quoteTO)
            val adjustedPrice = AlertPriceAdjustmentsCalculator.getAdjustedPrice(quoteTO.bid.toLong(), step, 1)
            validator.setPrice(adjustedPrice)
            priceLiveData.dispatchValue(validator.formatPriceText(quoteTO, adjustedPrice))
        }
    }

    /**
     * Shared by changeThreshold (direction 1) and changeTargetValue (direction -1); text that does
     * not parse counts as 0.0.
     */
    private fun adjustPrice(curRawValue: String, direction: Int) {
        val quote = currentQuote ?: return
        val curValue = curRawValue.toDoubleOrNull() ?: 0.0
        val precision = validator.getPrecision(quote)
        val step = validator.getPriceStep(quote)

        // Scaled to the quote's precision so it can be compared with adjustedPrice as a long.
        val currValue = LongDecimal.compose(curValue, precision, precision)
        val adjustedPrice = AlertPriceAdjustmentsCalculator.getAdjustedPrice(currValue, step, direction)

        // Move by one step, unless the value is off the step grid and has to be snapped onto it
        var price = curValue + LongDecimal.toDouble(step) * direction
        if (adjustedPrice != currValue)
            price = LongDecimal.toDouble(adjustedPrice)

        // A result below zero is dropped, leaving both the validator and the shown text unchanged.
        if (price >= 0.0) {
            val longValue = LongDecimal.compose(price, precision, precision)
            validator.setPrice(longValue)
            // The text is reformatted here, so stepping normalises its form, e.g. whole numbers
            // when the step is 1 or more.
            priceLiveData.dispatchValue(validator.formatPriceText(quote, longValue))
            updateErrorMessage()
        }
    }

    /**
     * Called after a successful save or update and on cancel; only in ADD mode with a quote set
     * does it overwrite the shown price with the default again.
     */
    private fun resetDefaultPrice() {
        if (mode == EditAlertStateModeEnum.ADD) {
            currentQuote?.let { applyDefaultPrice(it, replaceShown = true) }
        }
    }

    /**
     * Typing path: the raw text is echoed exactly as typed, so input such as "12." stays on screen
     * while the validator stores 12.0; a negative value changes neither.
     */
    override fun changeCurrentValue(curRawValue: String) {
        val quote = currentQuote ?: return
        val currentValue = curRawValue.toDoubleOrNull() ?: 0.0
        val precision = validator.getPrecision(quote)
        if (currentValue >= 0.0) {
            val longValue = LongDecimal.compose(currentValue, precision, precision)
            validator.setPrice(longValue)
            priceLiveData.dispatchValue(curRawValue)
            updateErrorMessage()
        }
    }

    override fun getPriceLiveData(): LiveData<String> = priceLiveData

    /**
     * Calling this again replaces the quote and the name but keeps any price already shown,
     * because applyDefaultPrice only fills an empty price.
     */
    fun setInstrument(quoteTO: QuoteTO, symbol: String, category: String) {
        this.currentQuote = quoteTO
        this.symbol = symbol
        this.category = category
        prefillInstrument(quoteTO)
    }

    override fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    /**
     * Returns the same LiveData as getPriceLiveData, so button observers see every price text
     * change.
     */
    override fun getButtonsLiveData(): LiveData<String> = priceLiveData

    /**
     * Returns silently before setInstrument. The loading flag is raised on the calling thread
     * before the request starts.
     */
    override fun save() {
        val instrumentSymbol = symbol ?: return
        loadingLiveData.dispatchValue(true)
        coroutineScope.launch(Dispatchers.IO) {
            val response = alertsRepository.updateAlert(
                ActionTypeEnum.CREATE,
                instrumentSymbol,
                validator.buildAlert()
            )
            // The symbol is added to favorites whatever the response, even a null one.
            favoritesDataManager.insertFavorites(listOf(instrumentSymbol))

            analyticsManager.trackEvents(
                listOf(
                AlertCreateResultEvent(
                    symbol = instrumentSymbol,
                    success = response?.error?.isEmpty() == true,
                    source = FullStoryActionFiledValues.INSTRUMENT_DETAILS.value,
                    type = validator.getAlertTypeName()
                ),
                BrazeAlertCreateResultEvent(
                    symbol = instrumentSymbol,
                    success = response?.error?.isEmpty() == true,
                    source = FullStoryActionFiledValues.INSTRUMENT_DETAILS.value,
                    type = validator.getAlertTypeName(),
                    category = getCategory()
                ))
            )
            analyticsManager.trackEvent(
                OldAlertCreateEditResultEvent(
                    event = "new_alert",
                    instrumentSymbol = instrumentSymbol,
                    type = validator.getAlertTypeName(),
                    isSuccess = response?.error == ErrorTO.EMPTY
                )
            )

            // The dto's flag reflects only that a response arrived, even one carrying an error;
            // with no response the error falls back to ErrorTO.EMPTY.
            val dto = AlertResultDto(response != null, response?.error ?: ErrorTO.EMPTY)
            // LiveData updates and the price reset run on the main thread, and loading is cleared
            // last, after the result has been published.
            withContext(Dispatchers.Main.immediate) {
                resultLiveData.dispatchValue(Event(dto))
                if (dto.isSuccessful) {
                    resetDefaultPrice()
                }
                loadingLiveData.dispatchValue(false)
            }
        }
    }

    override fun getDescriptionLiveData(): LiveData<Event<AlertResultDto>> = resultLiveData

    /**
     * Publishes an unsuccessful result with an empty error, so result observers are notified
     * without any request being sent.
     */
    override fun cancel() {
        resetDefaultPrice()
        resultLiveData.dispatchValue(Event(AlertResultDto(false, ErrorTO.EMPTY)))
    }

    /**
     * Sends an UPDATE built by the validator from existingAlertTO. Unlike save, it runs on the
     * scope's own dispatcher with no switch to IO and does not touch favorites.
     */
    override fun loadAlert(existingAlertTO: AlertTO) {
        val instrumentSymbol = symbol ?: return
        coroutineScope.launch {
            loadingLiveData.dispatchValue(true)
            val response = alertsRepository.updateAlert(ActionTypeEnum.UPDATE, instrumentSymbol, validator.copyAlert(existingAlertTO))
            analyticsManager.trackEvent(
                AlertsEditResultEvent(
                    symbol = instrumentSymbol,
                    success = response?.error?.isEmpty() == true,
                    source = FullStoryActionFiledValues.PORTFOLIO.value,
                    type = validator.getAlertTypeName(),
                )
            )
            sendAlertResultEvent(response, instrumentSymbol)
            val dto = AlertResultDto(response != null, response?.error ?: ErrorTO.EMPTY)
            resultLiveData.dispatchValue(Event(dto))
            if (dto.isSuccessful) {
                resetDefaultPrice()
            }
            loadingLiveData.dispatchValue(false)
        }
    }

    override fun getErrorLiveData(): LiveData<String> = validationErrorLiveData

    /**
     * Logs the same legacy event as save, with the same "new_alert" name.
     */
    private fun sendAlertResultEvent(response: SetAlertResponse?, instrumentSymbol: String) {
        analyticsManager.trackEvent(
            OldAlertCreateEditResultEvent(
                event = "new_alert",
                instrumentSymbol = instrumentSymbol,
                type = validator.getAlertTypeName(),
                isSuccess = response?.error == ErrorTO.EMPTY
            )
        )
    }

    /**
     * Steps the price with direction -1; changeThreshold below uses 1.
     */
    override fun changeTargetValue(curRawValue: String) = adjustPrice(curRawValue, -1)

    fun getCategory() = category

    override fun changeThreshold(curRawValue: String) = adjustPrice(curRawValue, 1)

}
