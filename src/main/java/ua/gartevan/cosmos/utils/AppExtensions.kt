/*
 * Starts the application's Koin container with its full module list and provides a suspending wait
 * for network connectivity. The wait registers a listener on the application state before it
 * checks the current state, and it guards resumption so the continuation resumes at most once.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder
import com.fenvetro.dxmarket.client.application.ApplicationStateListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.withdrawalModule
import com.fenvetro.dxmobile.cosmos.platform.timezones.di.timeZoneModule
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.di.leverageModule

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

import ua.ralnorex.cosmos.di.preferencesModule
import ua.ralnorex.cosmos.ui.account.status.di.npiDocumentsModule
import ua.ralnorex.cosmos.ui.home.getHomeModule
import ua.ralnorex.cosmos.ui.insights.analysis.analysisModule
import ua.ralnorex.cosmos.ui.onboarding.onboardingModule
import ua.ralnorex.cosmos.ui.payment.getPaymentModule
import ua.ralnorex.cosmos.ui.portfolio.history.historyModule
import ua.gartevan.cosmos.di.apiModule
import ua.gartevan.cosmos.di.appModule
import ua.gartevan.cosmos.di.converterModule
import ua.gartevan.cosmos.di.coroutinesModule
import ua.gartevan.cosmos.di.getModule as getDataManagerModule
import ua.gartevan.cosmos.di.databaseModule
import ua.gartevan.cosmos.di.getMapperModule
import ua.gartevan.cosmos.di.getRepositoryModule
import ua.gartevan.cosmos.di.getScopedModule
import ua.gartevan.cosmos.di.getUseCaseModule
import ua.gartevan.cosmos.di.utilityModule
import ua.gartevan.cosmos.di.viewModelModule

/**
 * org.koin's startKoin throws if a global Koin instance is already running, so call this once per
 * process.
 */
fun CosmosApplication.startKoin() {
    // Inside the startKoin lambda, this refers to the KoinApplication, so the application is
    // captured first.
    val cosmosApp = this
    org.koin.core.context.startKoin {
        loadKoinModules(cosmosApp, this)
    }
}

private fun loadKoinModules(cosmosApp: CosmosApplication, koinApplication: KoinApplication) {
    // Registers the application as the Android Context that module definitions can resolve.
    koinApplication.androidContext(cosmosApp)
    // The get*Module() functions are invoked here, so their modules are built at startup.
    koinApplication.modules(
        appModule,
        databaseModule,
        getDataManagerModule(),
        viewModelModule,
        getRepositoryModule(),
        getScopedModule(),
        utilityModule,
        preferencesModule,
        apiModule,
        converterModule,
        getUseCaseModule(),
        analysisModule,
        historyModule,
        getMapperModule(),
        leverageModule,
        withdrawalModule,
        npiDocumentsModule,
        getHomeModule(),
        timeZoneModule,
        coroutinesModule,
        onboardingModule,
        getPaymentModule(),
    )
}

/**
 * Suspends until the net state becomes NET_CONNECTED. With ignoreCurrentState = true, an existing state of NET_CONNECTED
 * is not enough, and it waits for the next transition into NET_CONNECTED.
 */
suspend fun waitForNetworkState(cosmosApp: CosmosApplication, ignoreCurrentState: Boolean = false): Unit =
    suspendCancellableCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        // Reacts only to a change from a non-connected state into NET_CONNECTED; a change between
        // two connected states is ignored.
        val listener = object : ApplicationStateListener {
            override fun stateChanged(from: Int, to: Int) {
                if (ApplicationStateHolder.getNetState(from) != ApplicationStateHolder.NET_CONNECTED && ApplicationStateHolder.getNetState(to) == ApplicationStateHolder.NET_CONNECTED) {
                    cosmosApp.state.removeStateListener(this)
                    // The flag stops a second resume if both the listener and the current-state
                    // check below see a connection, since resuming a continuation twice throws.
                    if (resumed.compareAndSet(false, true)) continuation.resume(Unit)
                }
            }
        }
        // The listener is added before the current state is checked, so a connection that arrives
        // between the two is still caught.
        cosmosApp.state.addStateListener(listener)
        // Removing the listener on cancellation keeps a cancelled waiter from staying registered
        // on the application state.
        continuation.invokeOnCancellation {
            cosmosApp.state.removeStateListener(listener)
        }
        // If already connected and ignoreCurrentState is false, the wait resumes at once; with
        // true it waits for a later disconnect and reconnect.
        if (cosmosApp.state.currentNetState == ApplicationStateHolder.NET_CONNECTED && !ignoreCurrentState) {
            cosmosApp.state.removeStateListener(listener)
            if (resumed.compareAndSet(false, true)) continuation.resume(Unit)
        }
    }
