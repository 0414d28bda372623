/*
 * A base view model for an instrument list tied to one category path. It turns transfer objects
 * into InstrumentInfoItem rows, using helpers created once per view model, while subclasses expose
 * the resulting LiveData. applyChartMenuArgs makes the first listed instrument the chart's default
 * when the user has not picked one and this path is the saved home tag. sendScreenEvent logs a
 * screen event named after the category.
 */
package ua.gartevan.cosmos.ui.instrument.grid

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.providers.getInstrumentSymbol
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.instruments.createInstrumentInfoItem
import ua.ralnorex.cosmos.ui.instruments.getAvailabilityStatus
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.Destination
import ua.gartevan.cosmos.utils.NavigationUtils

abstract class BaseInstrumentListViewModel(
    private val app: CosmosApplication,
    private val instrumentChartManager: InstrumentChartManager,
    private val instrumentsPath: String?,
    private val categoriesTreeDataManager: CategoriesTreeDataManager,
    private val analyticsManager: BaseAnalyticsManager,
    private val uiConfigManager: UIConfigManager,
    private val accountRepository: AccountRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val preloadTradeManager: PreloadTradeManager
) : CosmosViewModel() {

    private val grossNetPnLEnabled = app.properties.isGrossNetPnLEnabled(app)

    /**
     * This is star-projected, and the fragment casts each value to a List and keeps only
     * InstrumentInfoItem elements.
     */
    abstract val instrumentsLiveData: LiveData<*>?

    private val instrumentTransformations = InstrumentTransformations(app)
    private val priceTextHelper = PriceTextHelper(app)
    val enabledLiveData = CosmosLiveData<Boolean>(true)
    /**
     * A single provider is shared by every transformItems call and handed to each created item.
     */
    private val idProvider = IdProvider()

    /**
     * All four checks must pass. For example, with saved symbol "A" and a first item "B", "B" is
     * saved; if the first item is "A", or the list is empty, nothing happens. The save omits the
     * manually flag, while the fragment's row tap saves with manually = true.
     */
    fun applyChartMenuArgs(items: List<InstrumentInfoItem>) {
        if (!instrumentChartManager.isManually() &&
            NavigationUtils.getSavedTag(app, Destination.HOME) == instrumentsPath &&
            items.isNotEmpty() &&
            items.first().symbol != instrumentChartManager.getSavedSymbol()
        ) {
            viewModelScope.launch {
                instrumentChartManager.saveInstrumentArgs(
                    items.first().symbol,
                    items.first().name
                )
            }
        }
    }

    fun sendScreenEvent() {
        // With no path there is no screen to name, so no event is sent.
        val path = instrumentsPath ?: return
        // An empty label falls back to the path, so path "forex" with an empty label gives
        // "forex_screen".
        val title = categoriesTreeDataManager.getCategoryLabel(path).resolve()
        analyticsManager.trackEvent(
            OldEmptyEvent("${title.ifEmpty { path }}_screen")
        )
    }

    protected fun transformItems(items: List<TradingInstrumentItemTO>): List<InstrumentInfoItem> {
        // Only the first row gets addSeparator = false, and every row gets an empty
        // instrumentSuffix.
        return items.mapIndexed { index, item ->
            val symbol = item.quote.instrument.symbol
            createInstrumentInfoItem(
                tradingInstrumentItemTO = item,
                availabilityStatus = getAvailabilityStatus(app, symbol, categoriesTreeDataManager.symbolProvider),
                idProvider = idProvider,
                transformations = instrumentTransformations,
                accountRepository = accountRepository,
                sharedPreferencesManager = sharedPreferencesManager,
                uiConfigManager = uiConfigManager,
                app = app,
                addSeparator = index != 0,
                instrumentSuffix = "",
                instrumentTagV1 = categoriesTreeDataManager.getCachedSymbolName(symbol),
                priceTextHelper = priceTextHelper,
                symbolProvider = categoriesTreeDataManager.symbolProvider,
                preloadTradeManager = preloadTradeManager
            )
        }
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
