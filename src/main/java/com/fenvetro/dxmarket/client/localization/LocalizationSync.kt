/*
 * Starts a background coroutine that waits two seconds, then runs a localization fetch and
 * suspends until the action reports that parsing has finished.
 */
package com.fenvetro.dxmarket.client.localization

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LocalizationSync {
    private suspend fun handleLocalizationSync(app: CosmosApplication) {
        return suspendCancellableCoroutine { continuation ->
            val action = GetLocalizationsAction(app)

            // The coroutine resumes only when this listener fires, so it stays suspended if the
            // action never reports completion.
            action.withParseFinishListener {
                continuation.resume(Unit)
            }

            action.execute()

            // On cancellation the listener is cleared before stopping, so a late callback cannot
            // resume the cancelled continuation.
            continuation.invokeOnCancellation {
                action.withParseFinishListener(null)
                action.stop()
            }
        }
    }

    @JvmStatic
    fun localizationSync(app: MarketsApplication) {
        // Other application types get no sync at all.
        if (app is CosmosApplication) {
            // Each call creates a fresh scope that is not stored, so repeated calls start
            // independent fetches.
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000)
                handleLocalizationSync(app)
            }
        }

    }
}
