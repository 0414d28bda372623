/*
 * Koin module that registers navigation, notification, loading-mask, validation, tracing,
 * UI-config and VIP-level helpers for injection. Each `single` is built once, on first request,
 * and then shared; each `factory` builds a new object on every request. Every `get()` resolves a
 * constructor argument by its type from whatever modules are loaded together with this one.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.data.managers.RemoteConfigsManger
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.filter.CalendarFilterOffsetHandler
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationViewController
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationViewControllerImpl
import ua.ralnorex.cosmos.ui.loading.MaskLoadingHelper
import ua.ralnorex.cosmos.ui.loading.MaskLoadingViewController
import ua.ralnorex.cosmos.ui.loading.MaskLoadingViewControllerImpl
import ua.gartevan.cosmos.data.managers.CommonProgressManager
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.subscription.account.CustomerVipLevelInfoDataExecutor
import ua.gartevan.cosmos.request.subscription.account.VipLevelExecutor
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.TracePerformanceHelperImpl
import ua.gartevan.cosmos.utils.ui.ValidatorHelper

internal val utilityModule = module {
    // NavAssistant is a singleton, but DeeplinkParser is a factory, so the NavAssistant keeps
    // whichever parser instance was created when it was first resolved.
    single {
        NavAssistant(
            app = get(),
            accountsDataManager = get(),
            deeplinkParser = get()
        )
    }
    single {
        InternalNotificationHelper()
    }
    single {
        MaskLoadingHelper()
    }

    // `bind` registers this single under both the Impl type and the
    // InternalNotificationViewController interface, so both lookups return the same object.
    single {
        InternalNotificationViewControllerImpl(
            localizationManager = get(),
            analyticsManager = get()
        )
    } bind InternalNotificationViewController::class
    single {
        MaskLoadingViewControllerImpl()
    } bind MaskLoadingViewController::class

    // The explicit type argument registers this only as TracePerformanceHelper, so asking for
    // TracePerformanceHelperImpl directly would not resolve.
    single<TracePerformanceHelper> {
        TracePerformanceHelperImpl(
            configManager = get(),
            analyticsManager = get(),
        )
    }

    single {
        CalendarFilterOffsetHandler(application = get())
    }

    // As a factory, every ValidatorHelper gets a fresh MarketsFieldValidationErrorStringProvider.
    factory<FieldValidationErrorStringProvider> {
        MarketsFieldValidationErrorStringProvider()
    }
    factory {
        // The unnamed second `get()` is matched to ValidatorHelper's second parameter by its type.
        ValidatorHelper(app = get(), get())
    }

    factory<DeeplinkParser> {
        DeeplinkParser(app = get(), userRepository = get())
    }

    single {
        UIConfigManager(
            app = get(),
            prefs = get(),
            remoteConfigsManager = get()
        )
    }
    // CommonProgressManager receives the same NavAssistant singleton declared at the top of this
    // module.
    single {
        CommonProgressManager(
            accountsDataManager = get(),
            navAssistant = get() ,
        )
    }

    single {
        VipLevelExecutor(app = get())
    }

    single {
        // TransportServiceManager is not declared here, so a module that provides it must be
        // loaded too.
        CustomerVipLevelInfoDataExecutor(app = get(), transportServiceManager = get())
    }
}
