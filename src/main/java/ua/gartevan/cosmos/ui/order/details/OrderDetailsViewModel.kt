/*
 * Turns the order repository's stream of editor responses into details items for the screen. On
 * creation it checks whether the current account is non-margin, then collects the stream. Each
 * response's quote instrument is formatted into an OrderDetailsItem, published through item, and
 * loading is cleared. Collection runs in viewModelScope, so it lasts until the view model is
 * cleared.
 */
package ua.gartevan.cosmos.ui.order.details

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.timezones.TimeZoneHelper
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.SentimentUtils
import com.fenvetro.mobtr.api.LongDecimal

import com.ralmetro.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.formatMarginRate
import ua.gartevan.cosmos.utils.formatOpenClose
import ua.gartevan.cosmos.utils.getNormalizedString
import ua.gartevan.cosmos.utils.getTradingHoursText

class OrderDetailsViewModel(
    private val app: CosmosApplication,
    private val repository: OrderRepository,
    private val orderDataManager: OrderDataManager
) : ViewModel() {

    /**
     * Starts true so the layout can show progress until the first response arrives, and this class
     * only ever sets it to false.
     */
    val loading = ObservableBoolean(true)

    private val _item = MutableLiveData<OrderDetailsItem>()

    val item: LiveData<OrderDetailsItem>
        get() = _item

    /**
     * Read once before the stream is collected, and later account changes aren't rechecked here.
     */
    var isNonMarginAccount: Boolean = false

    init {
        // The Main dispatcher keeps the writes to isNonMarginAccount and _item.value on the main
        // thread, which LiveData.value requires.
        viewModelScope.launch(Dispatchers.Main) {
            isNonMarginAccount = ManageAccountUtils.isCurrentAccountNonMargin(app)
            collectEditorResponses()
        }
    }

    private suspend fun collectEditorResponses() {
        // flowOn moves only the upstream work to Default, so the collect body still runs on Main,
        // and collect suspends until the flow ends.
        repository.observeAccount().flowOn(Dispatchers.Default)
            .collect { response: OrderEditorResponse ->
                val quote = response.validationDetails.quote
                val instrument = quote.instrument

                val item = OrderDetailsItem(
                    instrumentName = orderDataManager.getInstrumentName(),
                    minTradeSize = "",
                    leverage = formatMarginRate(instrument.marginRate),
                    tradingHours = app.formatOpenClose(
                        TimeZoneHelper.offsetTime(app, instrument.openTimestamp),
                        TimeZoneHelper.offsetTime(app, instrument.closeTimestamp),
                        TimeZoneHelper.getUserTimeZone(app)
                    ),
                    overnightIt = "",
                    rolloverDate = "",
                    availableOutTh = getTradingHoursText(
                        app.localizationManager,
                        instrument.isAvailableOutOfTradingHours
                    ),
                    isTradersTrendVisible = SentimentUtils.isVisibleForInstrument(instrument) &&
                            DataHolderHelper.getOrCreateBasketInstrumentsDataHolder(app).isVisibleForInstrument(instrument.symbol).not(),
                    sellRateValue = LongDecimal.toDouble(instrument.sellRate).toFloat(),
                    buyRateValue = LongDecimal.toDouble(instrument.buyRate).toFloat()
                )

                _item.value = item
                loading.set(false)
            }
    }

    /**
     * Formats a rate into the WP string resource through getNormalizedString.
     */
    fun formatRate(rate: Float) =
        app.getNormalizedString(R.string.WP, rate)

}
