package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen

/**
 * Emits navigation events and [LaunchEvent]s (to trigger a registered Activity launch)
 * from outside a composable (e.g. inside a ViewModel).
 */
interface NavRouter {
    fun navigate(screen: Screen)
    /**
     * Launch events arrive through collectLaunchEvents, not collectEvents, since GooglePay and
     * ThreeDS are not destinations.
     */
    fun launch(launchEvent: LaunchEvent)
    fun navigateUp()
}
