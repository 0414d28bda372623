/*
 * Suspends in waitForNetworkState with the application and the flag that changeServerIfNeeded sets
 * when it switches servers.
 */
package ua.gartevan.cosmos.data.api

import kotlin.jvm.internal.Ref
import ua.gartevan.cosmos.utils.waitForNetworkState

internal suspend fun TransportApiServiceImpl.awaitServerChange(serverChanged: Ref.BooleanRef) {
    waitForNetworkState(application, serverChanged.element)
}
