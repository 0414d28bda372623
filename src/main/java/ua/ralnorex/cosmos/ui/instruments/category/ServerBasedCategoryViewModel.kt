/*
 * Serves the instrument category screens by keeping one CategoryStateController per root category
 * path, created on first use and cached, and forwarding every per-path query (instruments, view
 * state, editor, trigger, sort state, trading) to it. Progress is driven by the categories tree's
 * completion flag through trigger. Instrument-details and advanced-order navigation runs through
 * navStateController together with progressLiveData. For deeplinks, the symbol's category path is
 * resolved and its subcategory and symbol are preselected on the matching controller before the
 * handler runs. Banner state and position closing are handled by separate controllers that share
 * viewModelScope.
 */
package ua.ralnorex.cosmos.ui.instruments.category

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GridItemClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.livedata.TriggerLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.manager.CMSBannersDataManager
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.banner.BannerStateController
import ua.ralnorex.cosmos.ui.banner.BannerType
import ua.ralnorex.cosmos.ui.banner.BannerViewState
import ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog.FinishTradeController
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.ralnorex.cosmos.utils.events.tradeSideEventValue
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.logDebug

class ServerBasedCategoryViewModel(
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val userDataManager: UserDataManager,
    private val categoriesDataManager: CategoriesTreeDataManager,
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager,
    private val bannersDataManager: CMSBannersDataManager,
    private val propertiesDataManager: PropertiesDataManager,
    bannerDataManager: CosmosBannerDataManager,
    bonusDataManager: BonusDataManager,
    bonusV2Manager: BonusV2Manager,
    localizationManager: LocalizationManager,
    userDataRepository: UserDataRepository,
    private val accountRepository: AccountRepository,
    private val positionsRepository: PositionsRepository,
    private val baseAnalyticsManager: BaseAnalyticsManager,
    private val appSyncManager: AppSyncManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val clientEventsManager: ClientEventsManager,
    private val preloadTradeManager: PreloadTradeManager
) : CosmosViewModel(), CategoryViewModel {

    /**
     * Keyed by root category path. Entries are only added, never removed, so a path keeps the same
     * controller and its selection state for the ViewModel's lifetime.
     */
    private val categoryControllers = HashMap<String, CategoryStateController>()
    /**
     * Created with true and afterwards holds the inverse of the categories tree's loaded flag.
     */
    private val progressLiveData = ProgressLiveData(true)
    private val navStateController = NavStateController(this)
    /**
     * Backs selectedSubCategory and is written only by setInstrumentsEnabled.
     */
    private val enabledLiveData = CosmosLiveData<Event<Boolean>>()
    /**
     * Limited to INFO banners. It shares this ViewModel's scope and trigger.
     */
    private val bannerStateController = BannerStateController(
        app,
        userDataManager,
        bannersDataManager,
        propertiesDataManager,
        baseAnalyticsManager,
        userDataRepository,
        accountRepository,
        bannerDataManager,
        bonusDataManager,
        bonusV2Manager,
        localizationManager,
        viewModelScope,
        trigger,
        listOf(BannerType.INFO)
    )

    init {
        // Each completion value of the categories tree is fed into updateProgressState, so the
        // progress state follows loading.
        trigger.addSource(categoriesDataManager.completeLiveData, ::updateProgressState)
    }

    /**
     * Built with the PORTFOLIO source; showPositionDialog passes TRADE per call instead.
     */
    override val finishTradeController = FinishTradeController(
        application = app,
        scope = viewModelScope,
        positionsRepository = positionsRepository,
        analyticsManager = baseAnalyticsManager,
        source = FullStoryActionFiledValues.PORTFOLIO.value,
        preferencesManager = sharedPreferencesManager
    )

    private fun updateProgressState(loaded: Boolean) {
        // loaded=true gives progress false. setValueIfChanged skips re-emitting an unchanged
        // value.
        progressLiveData.setValueIfChanged(loaded.not())
    }

    // Deeplinks preselect the symbol's subcategory before navigating
    private fun handleAdvancedOrder(
        navAction: OpenAdvancedOrder,
        navActionHandler: (NavAction) -> NavResult
    ): NavResult {
        // The click event is tracked before routing, so it is sent even when the navigation is
        // later cancelled.
        sendGridItemClickEvent(navAction.symbol, navAction.tradeType)
        return if (navAction.navSource == NavSource.DEEPLINK) {
            val symbolPath = categoriesDataManager.buildSymbolPath(navAction.symbol)
            // If the symbol cannot be formatted, navigation is cancelled before its root path is
            // checked.
            val symbolFullPath = categoriesDataManager.formatSymbol(navAction.symbol)?:return navAssistant.cancelNav()
            if (symbolPath != null) {
                // Equal paths leave no separate subcategory to preselect, so the handler runs
                // directly.
                if (symbolPath == symbolFullPath) {
                    navActionHandler(navAction)
                } else {
                    // Creates the root's controller if needed, so the preselected subcategory and
                    // symbol are already set when the category screen asks for them.
                    getOrCreateController(symbolPath).apply {
                        setSelectedSubCategoryPath(symbolFullPath)
                        setSelectedSymbol(navAction.symbol)
                    }
                    navActionHandler(navAction)
                }
            } else {
                // A symbol with no known category path cannot be placed, so the navigation is
                // cancelled.
                navAssistant.cancelNav()
            }
        } else {
            // Navigation that is not from a deeplink is passed through unchanged.
            navActionHandler(navAction)
        }
    }

    /**
     * Follows the same deeplink resolution as handleAdvancedOrder, but records no trade side in
     * analytics.
     */
    private fun handleInstrumentDetails(
        navAction: OpenInstrumentDetails,
        navActionHandler: (NavAction) -> NavResult
    ): NavResult {
        sendGridItemClickEvent(navAction.symbol, null)
        return if (navAction.navSource == NavSource.DEEPLINK) {
            val symbolPath = categoriesDataManager.buildSymbolPath(navAction.symbol)
            val fullPath = categoriesDataManager.formatSymbol(navAction.symbol)?:return navAssistant.cancelNav()
            if (symbolPath != null) {
                if (symbolPath == fullPath) {
                    navActionHandler(navAction)
                } else {
                    getOrCreateController(symbolPath).apply {
                        setSelectedSubCategoryPath(fullPath)
                        setSelectedSymbol(navAction.symbol)
                    }
                    navActionHandler(navAction)
                }
            } else {
                navAssistant.cancelNav()
            }
        } else {
            navActionHandler(navAction)
        }
    }

    /**
     * Returns the cached controller or builds one with its own fresh TriggerLiveData and stores
     * it, so later calls for the same path reuse that instance.
     */
    private fun getOrCreateController(rootCategoryPath: String) =
        categoryControllers[rootCategoryPath] ?: CategoryStateController(
                rootCategoryPath,
                categoriesDataManager,
                instrumentsRepository,
                uiConfigManager,
                accountRepository,
                positionsRepository,
                sharedPreferencesManager,
                app,
                viewModelScope,
                baseAnalyticsManager,
                appSyncManager,
                clientEventsManager,
                preloadTradeManager,
                TriggerLiveData(),
            ).also {
                categoryControllers[rootCategoryPath] = it
            }

    private fun sendGridItemClickEvent(symbol: String?, tradeType: TradeSide?) {
        // tradeSideEventValue turns the trade side (null for instrument details) into the clickOn
        // value.
        baseAnalyticsManager.trackEvent(
            GridItemClickEvent(
                clickOn = tradeSideEventValue(tradeType),
                instrumentSymbol = symbol
            )
        )
    }


    /**
     * isBuy may be null and is passed on to the controller as is.
     */
    override fun tradeSymbol(categoryRootPath: String, symbol: String, isBuy: Boolean?) =
        getOrCreateController(categoryRootPath).tradeSymbol(symbol, isBuy)

    override fun getInstrumentsLiveData(rootCategoryPath: String) =
        getOrCreateController(rootCategoryPath).instrumentsViewState.instrumentsLiveData

    /**
     * The banner controller itself is exposed as the view state.
     */
    override val bannerState: BannerViewState get() = bannerStateController

    override fun getInstrumentsViewState(rootCategoryPath: String) =
        getOrCreateController(rootCategoryPath).instrumentsViewState

    override fun selectSubCategory(rootCategoryPath: String, subCategoryPath: String) =
        getOrCreateController(rootCategoryPath).setSelectedSubCategoryPath(subCategoryPath)

    override val selectedSubCategory: CosmosLiveData<Event<Boolean>> get() = enabledLiveData

    override fun getInstrumentsEditor(rootCategoryPath: String) =
        getOrCreateController(rootCategoryPath).instrumentsEditor

    override fun getControllerTrigger(rootCategoryPath: String) =
        getOrCreateController(rootCategoryPath).controllerTrigger

    override fun setInstrumentsEnabled(enabled: Boolean) {
        // Reaches observers through selectedSubCategory; setValueIfChanged compares the new Event
        // with the current value.
        selectedSubCategory.setValueIfChanged(Event(enabled))
    }

    override fun loadSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {
        logDebug("fifi cata00 resume rootCategoryPath=$rootCategoryPath")
        // Refreshes the controller's current path from the given subcategory live data.
        getOrCreateController(rootCategoryPath).refreshCurrentPath(subCategoryPath)
    }


    override fun applySubCategoryPath(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {
        // Instruments are refreshed on the Default dispatcher, off the main thread. The controller
        // is looked up on the calling thread, like every other access to the controller map.
        val controller = getOrCreateController(rootCategoryPath)
        viewModelScope.launch(Dispatchers.Default) {
            controller.refreshInstruments()
        }


    }

    /**
     * Sort state is read from the controller's subcategories.
     */
    override fun getInstrumentsSortState(rootCategoryPath: String) =
        getOrCreateController(rootCategoryPath).subcategories

    override fun showPositionDialog(position: PositionTO, fragmentManager: FragmentManager) {
        // Overrides the controller's PORTFOLIO source with TRADE and does not notify about the
        // closing.
        finishTradeController.closePosition(
            positionTO = position,
            fragmentManager = fragmentManager,
            source = FullStoryActionFiledValues.TRADE.value,
            notifyClosing = false
        )
    }


    override fun refreshSubcategories(rootCategoryPath: String, subCategoryPath: CosmosLiveData<String>) {
        logDebug("fifi cata00 resume rootCategoryPath=$rootCategoryPath")
        // The "onCreate" string is passed as a label to the controller's sync.
        getOrCreateController(rootCategoryPath).syncSubcategories("onCreate", subCategoryPath)

    }

    override fun isSymbolInCategory(categoryRootPath: String, symbol: String): Boolean {
        // As a side effect, a match posts an out-of-trading dialog event. postValue lets this be
        // called from any thread.
        return getInstrumentsViewState(categoryRootPath).containsSymbol(symbol).also {
            if(it) {
                finishTradeController.positionCloseDialogViewState.outOfTradingDialogShowLiveData.postValue(Event(Unit))
            }
        }
    }

    /**
     * Only instrument details and advanced orders are routed through navStateController with
     * progressLiveData; all other actions go to the superclass. The handler cast to (NavAction) ->
     * NavResult holds because it is only ever called with the same navAction, which is a T.
     */
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult): NavResult {
        return when (navAction) {
            is OpenInstrumentDetails -> navStateController.handleNavAction(progressLiveData, navAction) {
                handleInstrumentDetails(navAction, navActionHandler as (NavAction) -> NavResult)
            }
            is OpenAdvancedOrder -> navStateController.handleNavAction(progressLiveData, navAction) {
                handleAdvancedOrder(navAction, navActionHandler as (NavAction) -> NavResult)
            }
            else -> super.navigate(navAction, navActionHandler)
        }
    }


}
