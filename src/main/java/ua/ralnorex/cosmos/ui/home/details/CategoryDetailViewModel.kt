/*
 * Builds and owns a RankingsContentController for a category detail screen and hands its data
 * streams and actions to the screen. The controller is told the initial tab index during
 * construction, so that selection is set before any caller can run load. load picks the work by
 * page type and starts the controller with the caller's scope and callbacks. selectItem passes
 * later tab picks made by the user to the controller.
 */
package ua.ralnorex.cosmos.ui.home.details

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.home.items.RankingsTabItem
import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import kotlinx.coroutines.CoroutineScope

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.home.rankings.RankingsContentController
import ua.ralnorex.cosmos.ui.home.rankings.RankingsDataStorage
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository

class CategoryDetailViewModel(
    app: CosmosApplication,
    uiConfigManager: UIConfigManager,
    transformations: InstrumentTransformations,
    analyticsManager: BaseAnalyticsManager,
    languageChangeStreamOwner: LanguageChangeStreamOwner,
    cosmosAccountsDataManager: CosmosAccountsDataManager,
    authManager: AuthManager,
    instrumentsRepository: TradingInstrumentsRepository,
    rankingsDataStorage: RankingsDataStorage,
    val pageType: CategoryDetailPageType,
    initialIndex: Int
) : CosmosViewModel() {

    /**
     * Every dependency comes from the constructor, except that the localization manager is taken
     * from the application object and maxItemsPerCategory is passed as null.
     */
    private val rankingsController = RankingsContentController(
        application = app,
        uiConfigManager = uiConfigManager,
        transformations = transformations,
        analyticsManager = analyticsManager,
        languageChangeStreamOwner = languageChangeStreamOwner,
        accountsDataManager = cosmosAccountsDataManager,
        authManager = authManager,
        instrumentsRepository = instrumentsRepository,
        rankingsDataStorage = rankingsDataStorage,
        localizationManager = app.localizationManager,
        maxItemsPerCategory = null,
    )

    /**
     * This block must stay below the controller property, because Kotlin runs property
     * initializers and init blocks in declaration order; above it, the controller would not yet be
     * assigned.
     */
    init {
        rankingsController.onTabSelected(initialIndex)
    }

    /**
     * These four streams come from the controller as they are, in this order: the loading flag,
     * the tab list, instruments keyed by category string, and the selected tab index.
     */
    val itemsLiveData: CosmosLiveData<Boolean> = rankingsController.getLoadingLiveData()
    val loadingLiveData: CosmosLiveData<List<RankingsTabItem>> = rankingsController.getTabsLiveData()
    val errorLiveData: CosmosLiveData<Map<String, List<InstrumentsCategoryListItem>>> = rankingsController.getInstrumentsLiveData()
    val navigationLiveData: CosmosLiveData<Int> = rankingsController.getSelectedTabLiveData()

    /**
     * The when has one branch per page type, so a new CategoryDetailPageType constant needs its
     * own branch here.
     */
    fun load(scope: CoroutineScope, onNavAction: (NavAction) -> Unit, onError: () -> Unit) {
        when (pageType) {
            CategoryDetailPageType.RANKINGS -> rankingsController.start(scope, onNavAction, onError)
        }
    }

    /**
     * Used for picks made by the user, unlike the onTabSelected call made once at construction.
     */
    fun selectItem(index: Int) {
        rankingsController.selectTabByUser(index)
    }
}
