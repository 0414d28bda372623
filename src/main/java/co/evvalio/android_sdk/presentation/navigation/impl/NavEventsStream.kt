/*
 * Carries navigation requests from ViewModels to the UI through a single shared event flow. The
 * NavRouter methods emit screens, launch events or NavigateUpEvent, and the two collector methods
 * split that same flow by type into destination and launch streams.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.di.scopes.EvvalioSDKScope
import co.evvalio.android_sdk.presentation.navigation.api.NavEvent
import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.api.NavRouter
import co.evvalio.android_sdk.utils.singleEventFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@EvvalioSDKScope
internal class NavEventsStream @Inject constructor() : NavRouter, NavEventsCollector {
    private val navEventFlow = singleEventFlow<NavEvent>()

    override fun collectEvents(): Flow<NavDestination> {
        // NavigateUpEvent reaches collectors of this stream because it is a NavDestination, while
        // LaunchEvents are filtered out.
        return navEventFlow.filterIsInstance(NavDestination::class)
    }

    override fun collectLaunchEvents(): Flow<LaunchEvent> {
        return navEventFlow.filterIsInstance(LaunchEvent::class)
    }

    override fun launch(launchEvent: LaunchEvent) {
        // Because emitting does not suspend, ViewModels can call these methods from ordinary code.
        navEventFlow.tryEmit(launchEvent)
    }

    override fun navigate(screen: Screen) {
        navEventFlow.tryEmit(screen)
    }

    override fun navigateUp() {
        navEventFlow.tryEmit(NavigateUpEvent)
    }
}
