/*
 * Sends a launch result event to whoever collects launch results.
 */
package co.evvalio.android_sdk.presentation.navigation.api

import co.evvalio.android_sdk.presentation.navigation.impl.LaunchResultEvent

interface LaunchResultPublisher {
    fun publish(event: LaunchResultEvent)
}
