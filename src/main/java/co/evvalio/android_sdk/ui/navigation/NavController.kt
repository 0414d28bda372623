/*
 * Consumes navigation destinations from the collector and routes them to caller-supplied
 * callbacks: a NavigateUpEvent calls navigateUp and a Screen calls navigate. Collection runs
 * against the current lifecycle owner through repeatCollectWithWhenCreated, so the caller keeps
 * control of the actual navigation.
 */
package co.evvalio.android_sdk.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner

import co.evvalio.android_sdk.presentation.navigation.api.NavEventsCollector
import co.evvalio.android_sdk.presentation.navigation.impl.NavDestination
import co.evvalio.android_sdk.presentation.navigation.impl.NavigateUpEvent
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.utils.rememberNavEventsCollector
import co.evvalio.android_sdk.utils.repeatCollectWithWhenCreated

/**
 * Shared Compose side-effect that consumes [NavEventsCollector] and delegates the actual
 * navigation calls back to the caller.
 */
@Composable
internal fun NavController(
    collector: NavEventsCollector = rememberNavEventsCollector(),
    navigate: (NavDestination) -> Unit,
    navigateUp: () -> Unit
) {
    val owner = androidx.compose.runtime.rememberUpdatedState(LocalLifecycleOwner.current)
    val flow = collector.collectEvents()
    // The FlowCollector is rebuilt whenever navigate or navigateUp change identity, so callers
    // passing new lambdas on each recomposition get a new collector each time.
    val navigationColector = remember(navigate, navigateUp) {
        kotlinx.coroutines.flow.FlowCollector<NavDestination> { navEvent ->
            when (navEvent) {
                is NavigateUpEvent -> navigateUp()
                is Screen -> navigate(navEvent)
            }
        }
    }

    flow.repeatCollectWithWhenCreated(owner.value, navigationColector)
}
