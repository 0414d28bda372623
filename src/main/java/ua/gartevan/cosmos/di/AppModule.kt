/*
 * Koin module that wires the core managers as singletons, resolving each constructor dependency by
 * type. Two managers are taken from the running CosmosApplication, and TransportServiceManager
 * comes from a new ApplicationConnectionManager. Singletons are created on first request, so
 * declaration order does not limit resolution.
 */
package ua.gartevan.cosmos.di

import com.fenvetro.dxmarket.client.auth.AuthManager
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.net.address.SocketAddressResolver
import com.fenvetro.dxmarket.client.session.HandshakeManager
import com.fenvetro.dxmarket.client.session.SessionCacheManager
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.tradeevents.builder.EventMessageResolver
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.utils.network.NetworkAvailabilityManager
import ua.gartevan.cosmos.core.message_displaying.toast.ShowToastInterface
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.data.api.TransportApiServiceImpl
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.managers.ServerChangeManager
import ua.gartevan.cosmos.data.transport.ApplicationConnectionManager
import ua.gartevan.cosmos.utils.TracePerformanceHelper

val appModule = module {
    // Throws ClassCastException on first resolve if the Koin Android context is not a
    // CosmosApplication; the later definitions repeat the same cast.
    single { androidContext() as CosmosApplication }
    
    // Базові менеджери Cosmos
    single { SocketAddressResolver(get(), get()) }
    single { HandshakeManager(get(), get()) }
    single { NetworkAvailabilityManager() }
    single { SessionCacheManager(get(), get()) }
    single { AuthManager(get(), get(), get(), get(), get()) }
    single { EventMessageResolver(get()) }
    
    // TransportApiService (залежить від менеджерів)
    single<TransportApiService> {
        // Named arguments tie each dependency to its parameter, and each get() resolves by that
        // parameter's type.
        TransportApiServiceImpl(
            application = get(),
            transportServiceManager = get(),
            localizationManager = get(),
            orderDataManager = get(),
            serverChangeManager = get(),
            tracePerformanceHelper = get()
        )
    }
    
    // Менеджери, які надає CosmosApplication
    single<LocalizationManager> { (androidContext() as CosmosApplication).localizationManager }
    // These return the application's existing instances rather than new ones, so Koin consumers
    // and the application share them.
    single<ShowToastInterface> { (androidContext() as CosmosApplication).toastManager }
    
    // TransportServiceManager з ApplicationConnectionManager (з перевизначенням)
    single<TransportServiceManager>(override = true) {
        // Only its transportServiceManager is registered; the ApplicationConnectionManager itself
        // is not bound in Koin.
        val connManager = ApplicationConnectionManager(get())
        connManager.transportServiceManager
    }
}
