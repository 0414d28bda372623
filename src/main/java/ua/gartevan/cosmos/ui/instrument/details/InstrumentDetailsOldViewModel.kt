/*
 * Holds the state for an instrument details screen: a stream of quotes for the symbol, the
 * full-screen flag, the orientation, the favorite flag and chart reset requests. One
 * SymbolDetailsParamsTO is shared by the quote subscription and chartManager, so both must be
 * switched to a new params object together. reloadQuotes does exactly that. The favorite flag is
 * worked out again from chartManager's saved symbol each time the favorites source emits. Toggling
 * a favorite runs in the background.
 */
package ua.gartevan.cosmos.ui.instrument.details

import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import kotlinx.coroutines.flow.filterIsInstance
import android.content.res.Configuration
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAFullScreenChartEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import kotlin.random.Random

@StabilityInferred(parameters = 0)
class InstrumentDetailsOldViewModel(
    val chartManager: InstrumentChartManager,
    private val quoteRepository: MultiQuoteRepository,
    private val app: CosmosApplication,
    private val favoritesManager: FavoritesDataManager,
    private val analyticsManager: BaseAnalyticsManager
) : ViewModel() {
    /**
     * Only the id is set, from a random Int turned into text, so it can be negative, for example
     * "-42".
     */
    private var symbolParams = SymbolDetailsParamsTO().apply { id = Random.nextInt().toString() }

    /**
     * The filter passes only SymbolDetailsResultTO items, so any other kind of item the repository
     * emits never reaches quoteData.
     */
    val quoteData = FlowLiveDataWrapper(quoteRepository.observeSymbolDetails(symbolParams).filterIsInstance<SymbolDetailsResultTO>(), viewModelScope)
    private val fullScreen = ObservableBoolean(false)
    private val orientation = MutableLiveData<Int>()
    private val favorites = CosmosLiveData<Boolean>()
    private val resetEvents = MutableLiveData<Event<Unit>>()

    init {
        chartManager.apply {
            // chartManager gets the same params instance the quote flow was built with, so the
            // chart and the quotes refer to one request.
            symbolDetails = symbolParams
        }
        // The flag does not come from the emitted list. favoritesManager is asked about the symbol
        // currently saved in chartManager.
        favorites.addSource(favoritesManager.getFavoriteSymbolsLiveData()) { doOnFavoritesChanged(it) }
    }

    val fullScreenState: ObservableBoolean = fullScreen

    val orientationData: LiveData<Int> = orientation

    val favoritesData: LiveData<Boolean> = favorites

    val resetEvent: LiveData<Event<Unit>> = resetEvents

    fun requestChartReset() {
        // Each call posts a new Event instance, so two requests in a row are never equal values,
        // even though the payload is always Unit.
        resetEvents.value = Event(Unit)
    }

    fun onOrientationChanged(newOrientation: Int) {
        // Only portrait and landscape change the full-screen flag. Any other value, such as
        // ORIENTATION_UNDEFINED, leaves the flag as it is but is still published to orientation.
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                fullScreen.set(false)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                fullScreen.set(true)
                // This event is tracked on every landscape report, including repeated ones.
                analyticsManager.trackEvent(GAFullScreenChartEvent)
            }
        }
        orientation.value = newOrientation
    }

    fun toggleWatchlistState() {
        // The toggle runs on Dispatchers.Default inside viewModelScope and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            favoritesManager.toggleFavorite(chartManager.getSavedSymbol())
        }
    }

    fun reloadQuotes() {
        // A new params object with a new random id is made. The quote flow is switched to it, and
        // then chartManager is pointed at it, so the two stay in step.
        symbolParams = SymbolDetailsParamsTO().apply { id = Random.nextInt().toString() }
        quoteData.replaceFlow(quoteRepository.observeSymbolDetails(symbolParams).filterIsInstance<SymbolDetailsResultTO>())
        chartManager.symbolDetails = symbolParams
    }

    private fun doOnFavoritesChanged(list: List<String>) {
        favorites.setValueIfChanged(favoritesManager.isFavorite(chartManager.getSavedSymbol()))
    }
}
