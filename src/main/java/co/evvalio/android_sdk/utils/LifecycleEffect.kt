/*
 * Bridges a Lifecycle event into Compose. An observer is registered on the owner's lifecycle while
 * the composable is in composition. It is removed when the composable leaves or when the owner or
 * the event changes.
 */
package co.evvalio.android_sdk.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onEvent] each time [lifecycleOwner] reaches [event], while this composable is composed.
 */
@Composable
fun LifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event,
    onEvent: () -> Unit,
) {
    // Keeps the latest onEvent without re-registering the observer on each recomposition.
    val currentOnEvent by rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner, event) {
        val observer = LifecycleEventObserver { _, received ->
            if (received == event) currentOnEvent()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
