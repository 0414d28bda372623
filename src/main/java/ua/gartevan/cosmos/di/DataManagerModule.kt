/*
 * Registers the app's data managers, executors and shared coroutine scopes in one Koin module,
 * which getModule hands out for loading into the Koin container. Most entries are singles: each is
 * created on first lookup and then reused. The two UI components are factories and get a new
 * instance on every lookup. Each get() fills a constructor argument by that parameter's type, or
 * by the "AppScope" or main-immediate qualifier where one is given. Five singles also bind
 * LogoutAware, so they can be looked up together under that type.
 */
package ua.gartevan.cosmos.di

import ua.ralnorex.cosmos.ui.message.badge.MessageBadgeManager
import ua.ralnorex.cosmos.ui.message.repository.MessageRepository
import com.fenvetro.dxmarket.client.localization.LanguageChangeAware
import com.fenvetro.dxmarket.client.localization.LanguageChangeManager
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LogoutAware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.AppSyncManager
import ua.ralnorex.cosmos.data.managers.AppSyncManagerImpl
import ua.ralnorex.cosmos.data.managers.BottomNavigationManager
import ua.ralnorex.cosmos.data.managers.BrazeManager
import ua.ralnorex.cosmos.data.managers.RemoteConfigsManger
import ua.ralnorex.cosmos.data.managers.TradingAccountsDataManager
import ua.ralnorex.cosmos.data.managers.common.document.DocumentsDataManager
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManager
import ua.ralnorex.cosmos.data.managers.common.properties.PropertiesDataManagerImpl
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.data.managers.common.user.SwitchPlatformManager
import ua.ralnorex.cosmos.manager.CMSBannersDataManager
import ua.ralnorex.cosmos.manager.CMSBannersDataManagerImpl
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManager
import ua.ralnorex.cosmos.manager.ContentRestrictionsDataManagerImpl
import ua.ralnorex.cosmos.manager.SecurityFeaturesManager
import ua.ralnorex.cosmos.manager.SecurityFeaturesManagerImpl
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.manager.event.ClientEventsManager
import ua.ralnorex.cosmos.manager.ui.AppsFlyerManager
import ua.ralnorex.cosmos.moengage.MoengageManager
import ua.ralnorex.cosmos.request.countrycode.CountryCodeChangeComponent
import ua.ralnorex.cosmos.request.countrycode.CountryCodeChangeComponentImpl
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.PushConfigManager
import ua.ralnorex.cosmos.ui.insights.calendar.TCEventsDataManager
import ua.ralnorex.cosmos.ui.instruments.category.PreloadTradeManager
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponent
import ua.ralnorex.cosmos.ui.languageselection.LanguageChangeComponentImpl
import ua.ralnorex.cosmos.ui.onboarding.steps.address.data.GoogleApiManager
import ua.ralnorex.cosmos.ui.payment.analysis.FtdEventManager
import ua.ralnorex.cosmos.ui.payment.coupon.ValueMonitor
import ua.ralnorex.cosmos.ui.payment.data.FailedPaymentMethodExecutor
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallExecutor2
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawalLimitExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ActivityActivateExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ChatGroupRequestExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CreditCardTokenDataExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.CustomerUserExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackQueryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackSubmitExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.EquitySnapshotExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.FetchNotificationMessageExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.OnboardingKycBonusExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentAnalysisExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodDetailV4Executor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentMethodV4Executor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PushConfigResponseExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ValidateReferralCodeExecutor
import ua.gartevan.cosmos.data.managers.AccountsDataManager
import ua.gartevan.cosmos.data.managers.AppTimeZoneChangeNotifier
import ua.gartevan.cosmos.data.managers.AppTimeZoneManager
import ua.gartevan.cosmos.data.managers.CategoriesTreeDataManager
import ua.gartevan.cosmos.data.managers.ChartSettingsManager
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.managers.CountryCodeManager
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.managers.InstrumentChartManager
import ua.gartevan.cosmos.data.managers.LanguagesManager
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.managers.ServerChangeManager
import ua.gartevan.cosmos.data.managers.TradingViewFileManager
import ua.gartevan.cosmos.data.managers.UserSettingsDataManager
import ua.gartevan.cosmos.data.managers.WithdrawalDataManager
import ua.gartevan.cosmos.data.managers.WithdrawalDataManagerImpl
import ua.gartevan.cosmos.ui.unauthorized.signup.CurrencyHandlerManager

/**
 * Kept private so that getModule is the only way out. Each definition's block runs only when Koin
 * resolves it: once for a single, on every lookup for a factory.
 */
private val dataManagerModule = org.koin.dsl.module {
    single { CosmosBannerDataManager() }

    // Each get() resolves by the type of the matching constructor parameter. All seven types must
    // have a definition in the loaded modules, or Koin throws when this single is first requested.
    single { CategoriesTreeDataManager(get(), get(), get(), get(), get(), get(), get()) }

    single { FavoritesDataManager(get(), get(), get(), get()) }

    single { TradingViewFileManager(get(), get(), get(), get()) }

    single { OrderDataManager(get(), get()) }

    single { AccountsDataManager(get(), get(), get(), get()) }

    single { ChartSettingsManager(get(), get()) }

    single { InstrumentChartManager(get(), get()) }

    // Resolving this single resolves all fourteen dependencies first and creates any that do not
    // exist yet. Its first lookup can therefore build a large part of this module.
    single { CosmosAccountsDataManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // bind adds LogoutAware as a second type for the same instance, so it appears among
    // LogoutAware definitions. It can still be resolved as TradingAccountsDataManager.
    single {
        TradingAccountsDataManager(get(), get())
    } bind LogoutAware::class

    single { AppsFlyerManager(get()) }

    single { ServerChangeManager(get(), get()) }

    single { RemoteConfigsManger(get(), get()) }

    // Registered under the interface only. Consumers must ask for WithdrawalDataManager, because a
    // request for WithdrawalDataManagerImpl finds no definition.
    single<WithdrawalDataManager> { WithdrawalDataManagerImpl(get()) }

    single { BonusDataManager(get(), get(), get(), get()) }

    single { BottomNavigationManager() }

    single { SwitchPlatformManager(get(), get(), get(), get()) }

    // This scope is built inline rather than taken from "AppScope", so this manager gets its own
    // scope with its own Job. Cancelling that scope does not touch the shared one, and the reverse
    // holds too.
    single { CurrencyHandlerManager(get(), CoroutineScope(Dispatchers.Default)) }

    // Shared application-wide coroutine scope, looked up by the "AppScope" qualifier
    single(named("AppScope")) {
        // With SupervisorJob, a failing child coroutine does not cancel the scope or its sibling
        // coroutines, so one consumer's crash leaves the others' work running. The work runs on
        // the shared thread pool of Dispatchers.Default.
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    single {
        // The qualifier must match the one used in the definition exactly. A plain get() for
        // CoroutineScope would not find this named scope.
        LanguagesManager(get(), get(named("AppScope")))
    }

    single { MessageBadgeManager() }

    // The fifth argument is the shared "AppScope" scope, so coroutines this repository launches
    // there belong to that single scope rather than to any caller.
    single { MessageRepository(get(), get(), get(), get(), get(named("AppScope"))) }

    single {
        CountryCodeManager(get(), get(named("AppScope")))
    }

    single { BonusV2Manager(get(), get(), get(), get(), get(named("AppScope")), get()) }

    single { ValueMonitor(get(), get(named("AppScope"))) }

    // factory gives each caller a fresh LanguageChangeComponentImpl, so separate callers never
    // share its state. Its first argument is resolved by the qualifier that
    // getMainImmediateScopeQualifier returns.
    factory<LanguageChangeComponent> {
        LanguageChangeComponentImpl(get(getMainImmediateScopeQualifier()), get(), get())
    }

    // Follows the same pattern as the language component: a new instance per lookup, registered
    // under the interface type, with its first argument resolved by that qualifier.
    factory<CountryCodeChangeComponent> {
        CountryCodeChangeComponentImpl(get(getMainImmediateScopeQualifier()), get())
    }

    // This is one of five singles in this module that are also bound as LogoutAware. It keeps its
    // own type for direct lookups.
    single {
        BaseAnalyticsManager(get(), get())
    } bind LogoutAware::class

    single {
        UserDataManager(get(), get())
    }

    single { AppTimeZoneManager(get()) }

    single { AppTimeZoneChangeNotifier() }

    single { DocumentsDataManager(get(), get(), get()) }

    // Resolved by interface type. Its three dependencies are fetched when PropertiesDataManager is
    // first requested.
    single<PropertiesDataManager> { PropertiesDataManagerImpl(get(), get(), get()) }

    single {
        BrazeManager(get(), get())
    } bind LogoutAware::class

    single {
        MoengageManager(get(), get())
    } bind LogoutAware::class

    // The primary type is the interface CMSBannersDataManager, and bind adds LogoutAware. The
    // single instance answers to both types but not to CMSBannersDataManagerImpl.
    single<CMSBannersDataManager> { CMSBannersDataManagerImpl(get(), get()) } bind LogoutAware::class

    // binds registers one LanguageChangeManager under two extra types. Requests for
    // LanguageChangeStreamOwner and for LanguageChangeAware both get this same object.
    single {
        LanguageChangeManager(get(getMainImmediateScopeQualifier()))
    } binds arrayOf(LanguageChangeStreamOwner::class, LanguageChangeAware::class)

    single { UserSettingsDataManager(get(), get(), get(), get()) }

    single<SecurityFeaturesManager> { SecurityFeaturesManagerImpl(get(), get(), get()) }

    single<ContentRestrictionsDataManager> { ContentRestrictionsDataManagerImpl(get(), get()) }

    single {
        TCEventsDataManager(get())
    }

    // It takes no dependencies, so creating it never triggers the resolution of any other
    // definition.
    single<AppSyncManager> { AppSyncManagerImpl() }

    single { ClientEventsManager(get(), get(), get(), get(), get(), get()) }

    single { GoogleApiManager(get()) }

    // Each executor from here to the end takes two dependencies and is a single, so every caller
    // shares one instance of each executor.
    single { FetchNotificationMessageExecutor(get(), get()) }

    single {
        PreloadTradeManager(get(), get(), get(), get())
    }

    single { CustomerUserExecutor(get(), get()) }

    single { ChatGroupRequestExecutor(get(), get()) }

    single { OnboardingKycBonusExecutor(get(), get()) }

    single { CreditCardTokenDataExecutor(get(), get()) }

    single { PaymentMethodV4Executor(get(), get()) }

    single { PaymentMethodDetailV4Executor(get(), get()) }

    single { PushConfigResponseExecutor(get(), get()) }

    single { PushConfigManager(get(), get()) }

    single { PaymentAnalysisExecutor(get(), get()) }

    single { FtdEventManager(get(), get()) }

    single { ValidateReferralCodeExecutor(get(), get()) }

    single { WithdrawalLimitExecutor(get(), get()) }

    single { FailedPaymentMethodExecutor(get(), get()) }

    single { RequestDepositCallExecutor2(get(), get()) }

    single { DepositFeedbackQueryExecutor(get(), get()) }

    single { DepositFeedbackSubmitExecutor(get(), get()) }

    single { ActivityActivateExecutor(get(), get()) }

    single { EquitySnapshotExecutor(get(), get()) }
}

/**
 * Returns the same module object on every call, because the private val is built once when this
 * file's top-level properties are initialized.
 */
fun getModule() = dataManagerModule
