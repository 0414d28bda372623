/*
 * Registers the app's repository bindings in a Koin module, mapping each repository interface or
 * class to the constructor call that builds it. Factory entries build a new implementation every
 * time one is injected. The four single entries build one shared instance per Koin container, on
 * first request. Every constructor argument is pulled with get() from the modules loaded into the
 * same container, so a dependency with no binding fails only when the repository needing it is
 * first resolved, not when this module is declared.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.ralnorex.cosmos.data.TrustpilotRepository
import ua.ralnorex.cosmos.data.TrustpilotRepositoryImpl
import ua.ralnorex.cosmos.data.bonus.BonusRepository
import ua.ralnorex.cosmos.data.bonus.BonusRepositoryImpl
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.data.repositories.CompanyDataRepository
import ua.ralnorex.cosmos.data.repositories.CompanyDataRepositoryImpl
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.withdraw.repo.WithdrawRepo
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ActivityActivateExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.db.CategoryDAO
import ua.gartevan.cosmos.data.db.FavoriteSymbolsDAO
import ua.gartevan.cosmos.data.db.TimeZoneDAO
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AccountRepositoryImpl
import ua.gartevan.cosmos.data.repositories.AlertsRepository
import ua.gartevan.cosmos.data.repositories.AlertsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.AssetRepository
import ua.gartevan.cosmos.data.repositories.AssetRepositoryImpl
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepositoryImpl
import ua.gartevan.cosmos.data.repositories.BaseDataRepository
import ua.gartevan.cosmos.data.repositories.BaseDataRepositoryImpl
import ua.gartevan.cosmos.data.repositories.CategoryRepository
import ua.gartevan.cosmos.data.repositories.CategoryRepositoryImpl
import ua.gartevan.cosmos.data.repositories.DocumentsRepository
import ua.gartevan.cosmos.data.repositories.DocumentsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.FavoritesRepository
import ua.gartevan.cosmos.data.repositories.FavoritesRepositoryImpl
import ua.gartevan.cosmos.data.repositories.FeedsRepository
import ua.gartevan.cosmos.data.repositories.FeedsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.FunnelDataRepositoryImpl
import ua.gartevan.cosmos.data.repositories.MenuRepository
import ua.gartevan.cosmos.data.repositories.MenuRepositoryImpl
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepository
import ua.gartevan.cosmos.data.repositories.MultiQuoteRepositoryImpl
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.OrderRepositoryImpl
import ua.gartevan.cosmos.data.repositories.OrdersRepository
import ua.gartevan.cosmos.data.repositories.OrdersRepositoryImpl
import ua.gartevan.cosmos.data.repositories.PlatformSettingsRepository
import ua.gartevan.cosmos.data.repositories.PortfolioRepository
import ua.gartevan.cosmos.data.repositories.PortfolioRepositoryImpl
import ua.gartevan.cosmos.data.repositories.PositionsRepository
import ua.gartevan.cosmos.data.repositories.PositionsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.RestCallsRepository
import ua.gartevan.cosmos.data.repositories.RestCallsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.data.repositories.SearchRepositoryImpl
import ua.gartevan.cosmos.data.repositories.TimeZoneRepository
import ua.gartevan.cosmos.data.repositories.TimeZoneRepositoryImpl
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepositoryImpl
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepositoryImpl
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.UnauthorizedUserRepositoryImpl
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepositoryImpl
import ua.gartevan.cosmos.utils.TracePerformanceHelper

/**
 * Built once when the file's top-level properties initialize, so getRepositoryModule() returns the
 * same Module object on every call instead of declaring the definitions again.
 */
private val repositoryModule = module { defineRepositories() }
fun getRepositoryModule() = repositoryModule

/**
 * Written as a Module extension so every factory and single call below registers into the receiver
 * that module { } passes in.
 */
private fun Module.defineRepositories() {
    // A factory, so each consumer gets its own AccountRepositoryImpl and any state it holds is not
    // shared between consumers; its five collaborators are looked up again on each creation.
    factory<AccountRepository> {
        AccountRepositoryImpl(
            apiService = get<TransportApiService>(),
            app = get<CosmosApplication>(),
            prefs = get<SharedPreferencesManager>(),
            customerUserExecutor = get<CustomerUserExecutor>(),
            activityActivateExecutor = get<ActivityActivateExecutor>(),
        )
    }

    // A single: created lazily on the first request and then reused by every consumer for the
    // container's lifetime, so any state it caches is visible app-wide.
    single<TradingAccountRepository> {
        TradingAccountRepositoryImpl(
            api = get<TransportApiService>(),
            application = get<CosmosApplication>(),
        )
    }

    factory<SearchRepository> {
        SearchRepositoryImpl(
            app = get<CosmosApplication>(),
            api = get<TransportApiService>(),
            categoryDAO = get<CategoryDAO>(),
            uiConfigManager = get<UIConfigManager>()
        )
    }

    // Arguments are positional, so their order must match the constructor's parameter order; the
    // explicit type arguments fix which binding each position asks for.
    factory<MultiQuoteRepository> {
        MultiQuoteRepositoryImpl(get<TransportApiService>(), get<CosmosApplication>())
    }

    factory<FeedsRepository> { FeedsRepositoryImpl(get<TransportApiService>()) }

    factory<AlertsRepository> {
        AlertsRepositoryImpl(
            api = get<TransportApiService>(),
            app = get<CosmosApplication>()
        )
    }

    factory<UnauthorizedUserRepository> {
        UnauthorizedUserRepositoryImpl(
            api = get<TransportApiService>(),
            application = get<CosmosApplication>()
        )
    }

    factory<OrderRepository> { OrderRepositoryImpl(get<TransportApiService>()) }

    factory<MenuRepository> { MenuRepositoryImpl(get<TransportApiService>()) }

    factory<DocumentsRepository> { DocumentsRepositoryImpl(get<TransportApiService>()) }

    factory<UserDataRepository> {
        UserDataRepositoryImpl(
            api = get<TransportApiService>(),
            handShakeManager = get<HandshakeManager>()
        )
    }

    factory<FunnelDataRepository> {
        FunnelDataRepositoryImpl(transportApi = get<TransportApiService>())
    }

    factory<FavoritesRepository> {
        FavoritesRepositoryImpl(
            app = get<CosmosApplication>(),
            favoriteSymbolsDao = get<FavoriteSymbolsDAO>()
        )
    }

    // Shared as a single, so every consumer resolves the same instance, and the BaseDataRepository
    // definition below resolves this binding for its bonusRepository argument if that parameter is
    // typed BonusRepository.
    single<BonusRepository> {
        BonusRepositoryImpl(
            app = get<CosmosApplication>(),
            transportApi = get<TransportApiService>(),
            bannerDataManager = get<CosmosBannerDataManager>(),
        )
    }

    factory<AssetRepository> { AssetRepositoryImpl(get<TransportApiService>()) }

    factory<PortfolioRepository> {
        PortfolioRepositoryImpl(
            app = get<CosmosApplication>(),
            apiService = get<TransportApiService>(),
        )
    }

    factory<CompanyDataRepository> {
        CompanyDataRepositoryImpl(get<TransportApiService>())
    }

    factory<TrustpilotRepository> { TrustpilotRepositoryImpl(get<TransportApiService>()) }

    factory<RestCallsRepository> {
        RestCallsRepositoryImpl(get<TransportApiService>())
    }

    // With no type argument, this is registered under the concrete PlatformSettingsRepository
    // class, so only requests for that exact type match it. Like the other singles, one instance
    // is kept per container.
    single { PlatformSettingsRepository(get<CosmosApplication>()) }

    // Also keyed by its concrete class and shared as a single; WithdrawRepo is built from the
    // application object alone.
    single { WithdrawRepo(get<CosmosApplication>()) }

    // Both arguments use untyped get(), so Koin infers each type from the constructor parameter at
    // that position; reordering or retyping those parameters silently changes which bindings are
    // looked up.
    factory<TradingInstrumentsRepository> { TradingInstrumentsRepositoryImpl(get(), get()) }

    // The named argument guards against reordering, but its type is still inferred from the
    // constructor's declared parameter type.
    factory<AuthorizedUserRepository> { AuthorizedUserRepositoryImpl(transportApiService = get()) }
    // Each call builds a new BaseDataRepositoryImpl, but any argument whose binding is a single,
    // such as BonusRepository above, is still the one shared instance.
    factory<BaseDataRepository> {
        BaseDataRepositoryImpl(
            transportApiService = get(),
            bonusRepository = get(),
            handshakeManager = get(),
        )
    }
    // Mixes inferred and explicit lookups; only tracePerformanceHelper names its type, while the
    // other three follow their parameter types.
    factory<CategoryRepository> {
        CategoryRepositoryImpl(
            cosmosApplication = get(),
            categoryDao = get(),
            tracePerformanceHelper = get<TracePerformanceHelper>(),
            uiConfigManager = get(),
        )
    }
    // The app argument is inferred, while the DAO is requested by its explicit type.
    factory<TimeZoneRepository> {
        TimeZoneRepositoryImpl(
            app = get(),
            timeZoneDao = get<TimeZoneDAO>(),
        )
    }
    // Single positional get(), so the dependency type comes entirely from
    // PositionsRepositoryImpl's first constructor parameter.
    factory<PositionsRepository> { PositionsRepositoryImpl(get()) }
    // Same inference pattern as the line above, applied to OrdersRepositoryImpl's only constructor
    // argument; it is distinct from the OrderRepository binding earlier in the function.
    factory<OrdersRepository> { OrdersRepositoryImpl(get()) }
}
