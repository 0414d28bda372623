/*
 * Wires the home screen's dependencies into a Koin module: the view models for each home tab and
 * for category detail pages, the feed item providers that fill the home feed, and the data
 * storages those providers share. Most providers are singles bound to HomeFeedItemProvider, so
 * HomeViewModel can collect them with getAll. The bonus, search and technical analysis providers
 * are factories and reach HomeViewModel through their own constructor arguments instead. Storages
 * are singles, so one instance backs every provider or view model that asks for it.
 */
package ua.ralnorex.cosmos.ui.home

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsDataStorage
import ua.ralnorex.cosmos.ui.home.crypto.CryptoDataStorage
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailPageType
import ua.ralnorex.cosmos.ui.home.details.CategoryDetailViewModel
import ua.ralnorex.cosmos.ui.home.news.HomeNewsDataStorage
import ua.ralnorex.cosmos.ui.home.providers.CategoryTabsHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.CommodityHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.CryptoLearningCenterHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.CryptoTabsHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.EconomicCalendarHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.FavouritesHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.HomeBonusHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.InstrumentsCategoryHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.LatestNewsHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.RankingsHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.RecommendedHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.SearchHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.TechnicalAnalysisHomeItemProvider
import ua.ralnorex.cosmos.ui.home.providers.WeekendTradingHomeItemProvider
import ua.ralnorex.cosmos.ui.home.rankings.RankingsDataStorage

/**
 * Built once, when the file's top-level properties are initialised; all of its definitions come
 * from declareDefinitions.
 */
private val homeModule = module {

    declareDefinitions()

}

/**
 * Returns the same module instance on every call rather than building a new set of definitions.
 */
fun getHomeModule() = homeModule

@Suppress("UNCHECKED_CAST")
private fun Module.declareDefinitions() {

    // Callers must pass two parameters in this order: a CategoryDetailPageType, then an Int, for
    // example parametersOf(pageType, 3). The Int arrives as offlineRestoreTime and is passed on as
    // initialIndex. A wrong type or order fails when the destructured values are cast.
    viewModel { (categoryDetailPageType : CategoryDetailPageType, offlineRestoreTime : Int) ->
        CategoryDetailViewModel(
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            analyticsManager = get(),
            languageChangeStreamOwner = get(),
            cosmosAccountsDataManager = get(),
            authManager = get(),
            instrumentsRepository = get(),
            rankingsDataStorage = get(),
            pageType = categoryDetailPageType,
            initialIndex = offlineRestoreTime)
    }

    // Builds one HomeViewModel per tab type, and the tab decides which technical analysis provider
    // it gets, if any. For example, HomeTabType.CRYPTO resolves the factory with true, so the view
    // model gets a fresh provider with isCrypto set. Any tab other than ALL or CRYPTO gets null.
    viewModel { (tabType: HomeTabType) ->
        // only the ALL and CRYPTO tabs show technical analysis
        val technicalAnalysisHomeItemProvider = when (tabType) {
            HomeTabType.ALL -> get<TechnicalAnalysisHomeItemProvider>(parameters = { parametersOf(false) })
            HomeTabType.CRYPTO -> get<TechnicalAnalysisHomeItemProvider>(parameters = { parametersOf(true) })
            else -> null
        }
        // getAll returns only definitions bound to HomeFeedItemProvider, so
        // InstrumentsCategoryHomeItemProvider and the three factory providers are not in that
        // list. The bonus, search and technical analysis providers reach the view model through
        // their own named arguments.
        HomeViewModel(
            homeTabType = tabType,
            app = get(),
            tradingAccountRepository = get(),
            switchPlatformManager = get(),
            accountRepository = get(),
            userDataRepository = get(),
            localizationManager = get(),
            analyticsManager = get(),
            homeFeedManager = get(),
            homeItemsProviders = getAll(HomeFeedItemProvider::class),
            categoriesTreeDataManager = get(),
            userDataManager = get(),
            bannersDataManager = get(),
            propertiesDataManager = get(),
            bannerDataManager = get(),
            bonusDataManager = get(),
            bonusV2Manager = get(),
            favoritesDataManager = get(),
            homeBonusHomeItemProvider = get(),
            searchHomeItemProvider = get(),
            technicalAnalysisHomeItemProvider = technicalAnalysisHomeItemProvider
        )
    }

    // A single, so every tab's HomeViewModel works with the same HomeFeedManager instance.
    single { HomeFeedManager() }

    // Shared with LatestNewsHomeItemProvider, which receives it as homeNewsDataStorage.
    single { HomeNewsDataStorage(app = get()) }

    // Each provider declared as a single and followed by bind is created once and can also be
    // resolved as HomeFeedItemProvider. That is how it joins the list HomeViewModel gets from
    // getAll.
    single {
        FavouritesHomeItemProvider(
            favouritesDataManager = get(),
            instrumentsRepository = get(),
            uiConfigManager = get(),
            app = get(),
            analyticsManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    single {
        CategoryTabsHomeItemProvider(
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            analyticsManager = get(),
            languageChangeStreamOwner = get(),
            cosmosAccountsDataManager = get(),
            authManager = get(),
            instrumentsRepository = get(),
            favoritesDataManager = get(),
            categoryTabsDataStorage = get(),
            localizationManager = get(),
            searchRepository = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    single {
        CryptoTabsHomeItemProvider(
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            analyticsManager = get(),
            languageChangeStreamOwner = get(),
            cosmosAccountsDataManager = get(),
            authManager = get(),
            instrumentsRepository = get(),
            categoryTabsDataStorage = get(),
            localizationManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    // Declared without bind, so it can only be resolved by its own type and is not returned by
    // getAll(HomeFeedItemProvider::class).
    single {
        InstrumentsCategoryHomeItemProvider(
            categoriesDataManager = get(),
            instrumentsRepository = get(),
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            searchRepository = get(),
            analyticsManager = get(),
            cosmosAccountsDataManager = get()
        )
    }

    single {
        LatestNewsHomeItemProvider(
            newsDataStorage = get(),
            articlesTransformer = get(),
            analyticsManager = get(),
            localizationManager = get(),
            homeNewsDataStorage = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    single {
        EconomicCalendarHomeItemProvider(
            eventsDataManager = get(),
            eventsTransformer = get(),
            languageChangeStreamOwner = get(),
            analyticsManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    // A factory that takes the isCrypto flag as its only parameter. Each request builds a new
    // provider, so the ALL and CRYPTO view models never share one.
    factory { (isCrypto: Boolean) ->
        TechnicalAnalysisHomeItemProvider(
            analysisDataStorage = get(),
            analysisUIMapper = get(),
            languageChangeStreamOwner = get(),
            analyticsManager = get(),
            isCrypto = isCrypto)
    }

    single {
        RecommendedHomeItemProvider(
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            analyticsManager = get(),
            searchRepository = get(),
            instrumentsRepository = get(),
            cosmosAccountsDataManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    single {
        RankingsHomeItemProvider(
            app = get(),
            uiConfigManager = get(),
            transformations = get(),
            analyticsManager = get(),
            languageChangeStreamOwner = get(),
            cosmosAccountsDataManager = get(),
            authManager = get(),
            instrumentsRepository = get(),
            rankingsDataStorage = get(),
            localizationManager = get())
    }
        .bind(HomeFeedItemProvider::class)

    single {
        WeekendTradingHomeItemProvider(
            instrumentsProvider = get(),
            accountsDataManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)


    // One instance serves both CategoryDetailViewModel and RankingsHomeItemProvider, so whatever
    // one stores the other sees.
    single { RankingsDataStorage(app = get()) }

    // Shared by CategoryTabsHomeItemProvider and CryptoTabsHomeItemProvider.
    single { CategoryTabsDataStorage(app = get()) }

    // A factory, so each HomeViewModel gets its own bonus provider rather than a shared one. It is
    // not bound, so it is passed in only as homeBonusHomeItemProvider.
    factory {
        HomeBonusHomeItemProvider(
            app = get(),
            accountRepository = get(),
            languageChangeStreamOwner = get(),
            cosmosAccountsDataManager = get(),
            bonusV2Manager = get(),
            positionsRepository = get()
        )
    }

    // One instance backs both CryptoLearningCenterHomeItemProvider and SearchHomeItemProvider.
    single { CryptoDataStorage(app = get(), localizationManager = get()) }

    single {
        CryptoLearningCenterHomeItemProvider(
            app = get(),
            cryptoDataStorage = get(),
            localizationManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

    // Like the bonus provider, a new instance is built per request and it is not bound, so it
    // reaches HomeViewModel only through searchHomeItemProvider.
    factory {
        SearchHomeItemProvider(
            cryptoDataStorage = get(),
            accountsDataManager = get()
        )
    }

    // Bound like the other singles, so it is created on first resolution and then appears in every
    // HomeViewModel's provider list as the same instance.
    single {
        CommodityHomeItemProvider(
            categoryProvider = get(),
            accountsDataManager = get()
        )
    }
        .bind(HomeFeedItemProvider::class)

}
