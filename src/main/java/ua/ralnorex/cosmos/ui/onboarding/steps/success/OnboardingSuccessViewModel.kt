/*
 * Loads recommended symbols for the onboarding success screen, shows them as live instrument items
 * and stores the ones the user picks as favorites. On creation, refreshRecommendSymbolList asks
 * for recommendations on the IO dispatcher and fetches sorted instrument data. It then records the
 * symbol order in symbolsLiveData and the items in tradingItemsBySymbol, and starts a quote
 * subscription. Each subscription update rebuilds the shown list in that stored order and clears
 * the loading flag. insertFavorites stores the selection and then signals quotesFlow, which the
 * screen collects.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.instruments.buildInstrumentItems
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.ralnorex.cosmos.ui.onboarding.entity.OnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsCallExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.AScoreLevelRecommendSymbolsParams
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

class OnboardingSuccessViewModel(
    navigationUseCase: OnboardingNavigationUseCase,
    completeStepUseCase: OnboardingCompleteStepUseCase,
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val aScoreLevelRecommendSymbolsCallExecutor: AScoreLevelRecommendSymbolsCallExecutor,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val uiConfigManager: UIConfigManager,
    private val favoritesDataManager: FavoritesDataManager,
    private val preloadTradeManager: PreloadTradeManager,
) : BaseOnboardingViewModel(
    navigationUseCase = navigationUseCase,
    completeStepUseCase = completeStepUseCase,
) {

    private var skipEnabled: Boolean = false

    /**
     * Holds the running quote subscription so that starting a new one can cancel the old one
     * first.
     */
    private var subscriptionJob: Job? = null
    // Emits once the selected favorites have been stored
    private val quotesChannel = Channel<Unit>()
    val quotesFlow: Flow<Unit> = quotesChannel.receiveAsFlow()
    /**
     * Symbol-to-item lookup from the latest sorted fetch, replaced on each refresh and passed to
     * every rebuild as tradingInstrumentItemTOMap.
     */
    private var tradingItemsBySymbol: Map<String, TradingInstrumentItemTO> = emptyMap()

    /**
     * Display order of symbols, taken from the sorted fetch rather than from the recommendation
     * response.
     */
    private val symbolsLiveData = CosmosLiveData<Collection<String>>().apply {
        setDefaultValue(emptyList())
    }
    /**
     * Lives as long as the view model and is handed to every rebuild as instrumentItemsMap,
     * together with the same idProvider.
     */
    private val itemCache = ConcurrentHashMap<String, InstrumentInfoItem>()
    private val idProvider = IdProvider()
    private val instrumentTransformations = InstrumentTransformations(app)
    private val priceTextHelper = PriceTextHelper(app)

    private val recommendedItemsLiveData = CosmosLiveData<List<Any>>()
    val recommendedItems: LiveData<List<Any>> get() = recommendedItemsLiveData

    private val loadingLiveData = CosmosLiveData(false)
    val loadingState: LiveData<Boolean> get() = loadingLiveData

    override val isBackNavigable get() = skipEnabled

    /**
     * Its eventName is the analytics event that insertFavorites sends.
     */
    override val currentStep: OnboardingStep get() = OnboardingStep.EMPTY

    /**
     * Starts loading at construction, so loadingState is already true before the screen observes
     * it.
     */
    init {
        refreshRecommendSymbolList()
    }

    /**
     * The tag string matches the instrumentSuffix used in transformRecommendations.
     */
    private fun subscribeInstruments(symbols: Collection<String>) =
        instrumentsRepository.subscribeInstruments(
            InstrumentsSubscriptionParams(
                TradingInstrumentsTypeEnum.CUSTOM,
                symbols,
                null,
                null,
                "OnboardingSuccessRecommend"
            )
        )

    /**
     * Entries that are not TradingInstrumentItemTO are dropped, so their symbols are missing from
     * the displayed order.
     */
    private suspend fun fetchSortedTradingItems(symbols: List<String>) =
        instrumentsRepository.getSortedInstruments(
            TradingInstrumentsTypeEnum.CUSTOM,
            symbols,
            SortInstrumentTypeEnum.DEFAULT,
            SortInstrumentDirectionEnum.DESCENDING
        ).instruments.filterIsInstance<TradingInstrumentItemTO>().toMutableList()

    /**
     * The row order comes from sortedSymbols, while tradingItems holds the latest quotes from the
     * subscription.
     */
    private fun transformRecommendations(
        sortedSymbols: Collection<String>,
        tradingItems: List<TradingInstrumentItemTO>,
    ): List<Any> = buildInstrumentItems(
        symbols = sortedSymbols,
        symbolProvider = categoriesDataManager.symbolProvider,
        tradingInstrumentItemTOs = tradingItems,
        tradingInstrumentItemTOMap = tradingItemsBySymbol,
        instrumentItemsMap = itemCache,
        idProvider = idProvider,
        transformations = instrumentTransformations,
        accountRepository = accountRepository,
        sharedPreferencesManager = sharedPreferencesManager,
        uiConfigManager = uiConfigManager,
        app = app,
        symbolsWithoutSeparator = emptySet(),
        instrumentSuffix = "OnboardingSuccessRecommend",
        priceTextHelper = priceTextHelper,
        preloadTradeManager = preloadTradeManager
    )


    private fun subscribeQuotesData(symbols: List<String>) {
        // Without this cancel, a second refresh would leave two collectors writing to
        // recommendedItemsLiveData.
        subscriptionJob?.cancel()
        subscriptionJob = viewModelScope.launch {
            subscribeInstruments(symbols)
                .collect { updateRecommendedItems(it) }
        }
    }

    private fun updateRecommendedItems(quotes: List<TradingInstrumentItemTO>) {
        // If no symbol order is set, the update is ignored and loading stays true.
        symbolsLiveData.value?.let { sortedSymbols ->
            recommendedItemsLiveData.value = transformRecommendations(sortedSymbols, quotes)
            loadingLiveData.value = false
        }
    }

    fun insertFavorites(selectFavorites: List<String>){
        // Reset only in the catch below; after a successful send it stays true.
        requestInProgress.setValueIfChanged(true)
        // Sent before the insert, so the event is recorded even when storing fails.
        completeStepUseCase.repository.sendAnalyticsEvent(currentStep.eventName)
        viewModelScope.launch {
            try {
                // Store favorites only if some instruments were selected
                if (selectFavorites.isNotEmpty()) {
                    favoritesDataManager.insertFavorites(selectFavorites)
                }
                // The channel has no buffer, so this suspends until the screen collects
                // quotesFlow.
                quotesChannel.send(Unit)
            } catch (e: Exception) {
                requestInProgress.setValueIfChanged(false)
            }
        }
    }
    fun refreshRecommendSymbolList(){
        logDebug(this@OnboardingSuccessViewModel,"fifi recommend refreshRecommendSymbolList ")
        loadingLiveData.value = true
        // Inside this IO coroutine, LiveData is updated through dispatchValue instead of by
        // assigning value directly.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Recommendations, item fetch and subscription setup share one 15000 ms budget. A
                // timeout or any other failure is logged and clears loading, so no items are shown.
                withTimeout(15000) {
                    val recommendSymbolsResp = aScoreLevelRecommendSymbolsCallExecutor.execute(
                        AScoreLevelRecommendSymbolsParams(
                            this@OnboardingSuccessViewModel
                        )
                    ).data
                    logDebug(this, "fifi recommendSymbolsResp=${recommendSymbolsResp?.symbols}")
                    // A null response or null symbol list becomes empty, so the fetch and
                    // subscription run with no symbols and the list ends up empty.
                    val symbols = recommendSymbolsResp?.symbols ?: emptyList()
                    val items = fetchSortedTradingItems(symbols)
                    tradingItemsBySymbol = items.associateBy { it.quote.instrument.symbol }
                    // For example, recommended [A, B, C] fetched and sorted as [C, A] is shown as
                    // C then A, and B is left out.
                    symbolsLiveData.dispatchValue(items.map { it.quote.instrument.symbol })
                    // Subscribes with the unsorted recommended symbols. The subscription runs in
                    // its own viewModelScope job, so the 15000 ms timeout covers only its setup,
                    // not its later updates.
                    subscribeQuotesData(symbols)
                }
            }catch (t: Throwable){
                logDebug(this,"fifi ${t.message}")
                loadingLiveData.dispatchValue(false)
            }
        }
    }

    companion object
}
