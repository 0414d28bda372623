/*
 * Registers the analysis insights feature with Koin as one module, where each definition calls a
 * private factory function and every get() is resolved by the declared type of that factory's
 * parameter. Network executors feed AnalysisDataStorage. AnalysisRepositoryImpl wraps that
 * storage, and AnalysisViewModel also receives it directly, so the list and details screens share
 * one storage instance. The details screen also pulls in a trade panel chain: DetailsItemsBuilder
 * feeds TradePanelMapper, which feeds TradePanelComponentModel. Koin builds singles on first
 * request, so the order of definitions inside the module does not matter; what matters is that
 * every requested type is registered somewhere in the container.
 */
package ua.ralnorex.cosmos.ui.insights.analysis

import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetAnalysisActionExecutor
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetAnalysisDetailsExecutor
import ua.ralnorex.cosmos.api.http.freeform.analysis.GetFirstAnalysisExecutor
import ua.ralnorex.cosmos.api.http.freeform.news.GetArticlesChunkActionExecutor
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.insights.analysis.data.AnalysisDataStorage
import ua.ralnorex.cosmos.ui.insights.analysis.data.AnalysisMapper
import ua.ralnorex.cosmos.ui.insights.analysis.data.AnalysisRepositoryImpl
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisRepository
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsViewModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisAdapter
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisViewModel
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisDetailsMapper
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisItemMapper
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisListMapper
import ua.ralnorex.cosmos.ui.insights.news.NewsDataStorage
import ua.ralnorex.cosmos.ui.insights.news.utils.TCArticlesTransformer
import ua.ralnorex.cosmos.ui.insights.tradepanel.CreateOrderComponent
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelComponentModel
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelMapper
import ua.ralnorex.cosmos.ui.instrument.details.details.DetailsItemsBuilder
import ua.ralnorex.cosmos.ui.instrument.details.transformer.InstrumentTransformations
import ua.ralnorex.cosmos.ui.instruments.InstrumentActionsTransformer
import ua.ralnorex.cosmos.ui.order.transformer.OrderTransformations
import ua.gartevan.cosmos.data.managers.AppTimeZoneChangeNotifier
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository

/**
 * Apart from the two view models, every definition is a single, so each type here has one instance
 * per Koin container, shared by all who request it. Types requested but not declared here, such as
 * LocalizationManager, CosmosApplication or AccountRepository, are looked up in the other modules
 * loaded into the same container. If none declares one, Koin throws when the dependent definition
 * is first created.
 */
val analysisModule = module {
    // The number of get() calls must equal the factory's parameter count, and each get() is typed
    // from its parameter. Two parameters of the same type would therefore both receive the same
    // registered instance.
    single { createAnalysisDetailsMapper(get(), get()) }

    single { createIdProvider() }

    single { createAnalysisListMapper(get()) }

    single { createCreateOrderComponent(get()) }

    // DetailsItemsBuilder depends on IdProvider, InstrumentTransformations and
    // OrderTransformations, all declared in this module, plus the application instance from
    // outside it.
    single { createDetailsItemsBuilder(get(), get(), get(), get()) }

    single { createAnalysisAdapter(get()) }

    single { createAnalysisMapper() }

    single { createAnalysisItemMapper(get()) }

    // The extra LogoutAware binding exposes this same singleton under a second type rather than
    // creating a second copy. AnalysisRepositoryImpl and AnalysisViewModel both receive this one
    // instance, so any state it holds is seen by both the list and details screens.
    single { createAnalysisDataStorage(get(), get(), get(), get(), get()) } bind LogoutAware::class

    // NewsDataStorage gets the same LogoutAware binding, so both storages are reachable through
    // that shared secondary type.
    single { createNewsDataStorage(get(), get()) } bind LogoutAware::class

    // The definition is keyed by the lambda's static type, AnalysisRepository, because the factory
    // declares that return type. Requesting AnalysisRepositoryImpl by its concrete type would not
    // resolve.
    single { createAnalysisRepository(get()) }

    // The four executors each take only the application instance. They are declared after
    // AnalysisDataStorage, which needs three of them, and this works because singles are built
    // lazily rather than in declaration order.
    single { createGetAnalysisActionExecutor(get()) }

    single { createGetArticlesChunkActionExecutor(get()) }

    single { createGetAnalysisDetailsExecutor(get()) }

    single { createGetFirstAnalysisExecutor(get()) }

    single { createInstrumentTransformations(get()) }

    single { createOrderTransformations(get()) }

    single { createInstrumentActionsTransformer() }

    // TradePanelMapper takes five dependencies. Only DetailsItemsBuilder is declared in this
    // module; TCArticlesTransformer, SharedPreferencesManager and AccountRepository must come from
    // elsewhere in the container.
    single { createTradePanelMapper(get(), get(), get(), get(), get()) }

    single { createTradePanelComponentModel(get(), get(), get()) }

    // viewModel definitions give one instance per ViewModelStore owner and keep it across
    // configuration changes, unlike the singles above. This one takes the AnalysisDataStorage
    // singleton directly instead of going through AnalysisRepository.
    viewModel { createAnalysisViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // The details view model reaches analysis data only through AnalysisRepository. It reuses the
    // TradePanelComponentModel singleton, so every details screen shares that one trade panel
    // model.
    viewModel { createAnalysisDetailsViewModel(get(), get(), get(), get(), get(), get()) }
}

private fun createAnalysisDetailsMapper(
    localizationManager: LocalizationManager,
    application: CosmosApplication
): AnalysisDetailsMapper {
    return AnalysisDetailsMapper(localizationManager, application)
}

/**
 * Registered as a single, so DetailsItemsBuilder and any other consumer in the container share one
 * IdProvider.
 */
private fun createIdProvider(): IdProvider {
    return IdProvider()
}

private fun createAnalysisListMapper(itemMapper: AnalysisItemMapper): AnalysisListMapper {
    return AnalysisListMapper(itemMapper)
}

private fun createCreateOrderComponent(clientEventsManager: ClientEventsManager): CreateOrderComponent {
    return CreateOrderComponent(clientEventsManager)
}

private fun createDetailsItemsBuilder(
    provider: IdProvider,
    instrumentTransformations: InstrumentTransformations,
    orderTransformations: OrderTransformations,
    application: CosmosApplication
): DetailsItemsBuilder {
    return DetailsItemsBuilder(provider, instrumentTransformations, orderTransformations, application)
}

private fun createAnalysisAdapter(configManager: UIConfigManager): AnalysisAdapter {
    return AnalysisAdapter(configManager)
}

private fun createAnalysisMapper(): AnalysisMapper {
    return AnalysisMapper()
}

private fun createAnalysisItemMapper(application: CosmosApplication): AnalysisItemMapper {
    return AnalysisItemMapper(application)
}

/**
 * Three of the inputs are executors registered in this module and AnalysisMapper is a singleton
 * from here too; only LocalizationManager comes from outside.
 */
private fun createAnalysisDataStorage(
    getAnalysisActionExecutor: GetAnalysisActionExecutor,
    getAnalysisDetailsExecutor: GetAnalysisDetailsExecutor,
    getFirstAnalysisExecutor: GetFirstAnalysisExecutor,
    mapper: AnalysisMapper,
    localizationManager: LocalizationManager
): AnalysisDataStorage {
    return AnalysisDataStorage(
        getAnalysisActionExecutor,
        getAnalysisDetailsExecutor,
        getFirstAnalysisExecutor,
        mapper,
        localizationManager
    )
}

private fun createNewsDataStorage(
    executor: GetArticlesChunkActionExecutor,
    localizationManager: LocalizationManager
): NewsDataStorage {
    return NewsDataStorage(executor, localizationManager)
}

private fun createAnalysisRepository(
    analysisDataStorage: AnalysisDataStorage
): AnalysisRepository {
    return AnalysisRepositoryImpl(analysisDataStorage)
}

private fun createGetAnalysisActionExecutor(
    application: CosmosApplication
): GetAnalysisActionExecutor {
    return GetAnalysisActionExecutor(application)
}

private fun createGetArticlesChunkActionExecutor(
    application: CosmosApplication
): GetArticlesChunkActionExecutor {
    return GetArticlesChunkActionExecutor(application)
}

private fun createGetAnalysisDetailsExecutor(
    application: CosmosApplication
): GetAnalysisDetailsExecutor {
    return GetAnalysisDetailsExecutor(application)
}

private fun createGetFirstAnalysisExecutor(
    application: CosmosApplication
): GetFirstAnalysisExecutor {
    return GetFirstAnalysisExecutor(application)
}

private fun createInstrumentTransformations(
    application: CosmosApplication
): InstrumentTransformations {
    return InstrumentTransformations(application)
}

private fun createOrderTransformations(
    application: CosmosApplication
): OrderTransformations {
    return OrderTransformations(application)
}

/**
 * InstrumentActionsTransformer is a Kotlin object, so this hands back that one object rather than
 * constructing anything. The single definition only makes it injectable by type.
 */
private fun createInstrumentActionsTransformer(): InstrumentActionsTransformer {
    return InstrumentActionsTransformer
}

/**
 * The expression body leaves the return type inferred as TradePanelMapper, and that inferred type
 * is the key the definition is registered under.
 */
private fun createTradePanelMapper(
    tcArticlesTransformer: TCArticlesTransformer,
    application: CosmosApplication,
    sharedPreferencesManager: SharedPreferencesManager,
    accountRepository: AccountRepository,
    detailsItemsBuilder: DetailsItemsBuilder
) = TradePanelMapper(
    articlesTransformer = tcArticlesTransformer,
    app = application,
    sharedPreferencesManager = sharedPreferencesManager,
    accountRepository = accountRepository,
    detailsItemsBuilder = detailsItemsBuilder
)

/**
 * Named arguments map categoryManager onto the constructor's categoriesTreeDataManager and the
 * repository onto repository.
 */
private fun createTradePanelComponentModel(
    tradingInstrumentsRepository: TradingInstrumentsRepository,
    tradePanelMapper: TradePanelMapper,
    categoryManager: CategoriesTreeDataManager
) = TradePanelComponentModel(
    repository = tradingInstrumentsRepository,
    mapper = tradePanelMapper,
    categoriesTreeDataManager = categoryManager
)

/**
 * Arguments are forwarded in the same order as the parameters, and the seven get() calls above
 * match the seven parameters one to one by type.
 */
private fun createAnalysisViewModel(
    application: CosmosApplication,
    analysisDataStorage: AnalysisDataStorage,
    analyticsManager: BaseAnalyticsManager,
    analysisListMapper: AnalysisListMapper,
    localizationManager: LocalizationManager,
    appTimeZoneChangeNotifier: AppTimeZoneChangeNotifier,
    languageNotifier: LanguageChangeStreamOwner
): AnalysisViewModel {
    return AnalysisViewModel(
        application,
        analysisDataStorage,
        analyticsManager,
        analysisListMapper,
        localizationManager,
        appTimeZoneChangeNotifier,
        languageNotifier
    )
}

/**
 * The parameters list languageNotifier before localizationManager, but the constructor call passes
 * localizationManager first. Because the two types differ, each argument still lands in the right
 * slot. Koin fills parameters by type, so reordering the parameters alone never changes what is
 * injected.
 */
private fun createAnalysisDetailsViewModel(
    repository: AnalysisRepository,
    mapper: AnalysisDetailsMapper,
    tradePanelComponentModel: TradePanelComponentModel,
    analyticsManager: BaseAnalyticsManager,
    languageNotifier: LanguageChangeStreamOwner,
    localizationManager: LocalizationManager
): AnalysisDetailsViewModel {
    return AnalysisDetailsViewModel(
        repository,
        mapper,
        tradePanelComponentModel,
        analyticsManager,
        localizationManager,
        languageNotifier
    )
}
