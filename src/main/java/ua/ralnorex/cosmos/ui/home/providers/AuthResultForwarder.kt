/*
 * Turns every collected auth action result into a refresh signal on the provider's refresh
 * channel, and ignores the result value itself.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult
import kotlinx.coroutines.flow.FlowCollector

private class AuthResultForwarder(
    private val provider: CategoryTabsHomeItemProvider,
) : FlowCollector<AuthActionWithResult> {
    override suspend fun emit(value: AuthActionWithResult) {
        provider.refreshChannel.send(Unit)
    }
}
