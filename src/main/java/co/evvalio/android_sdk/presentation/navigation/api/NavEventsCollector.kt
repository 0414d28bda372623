package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.NavDestination
import kotlinx.coroutines.flow.Flow

/**
 * Exposes streams of [NavDestination]s and [LaunchEvent]s for composables or ViewModels
 * to observe and react to.
 */
interface NavEventsCollector {

    /**
     * A Flow of [NavDestination]s to navigate to.
     */
    fun collectEvents(): Flow<NavDestination>

    /**
     * A Flow of [LaunchEvent]s.
     * Collectors (i.e. composables) should launch an Activity in response to these events.
     */
    fun collectLaunchEvents(): Flow<LaunchEvent>
}
