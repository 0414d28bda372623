/*
 * Connects request callbacks to a suspended caller by holding the continuation that awaits a
 * RestResult and resuming it with an error. createRequestContext passes showError to
 * AtomicRequestContext as a callback. When the context calls it, the continuation is completed
 * with a localized text chosen by isFinalResponse.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.data.managers.RestResult
import kotlin.coroutines.resume

class ResponseErrorHandler<T>(
    private val app: CosmosApplication,
    private val restResult: CancellableContinuation<RestResult<T>>
) {
    private val localization: LocalizationManager get() = app.localizationManager

    fun createRequestContext() =
        AtomicRequestContext(app.registry, app.uiSync, app.state, ::showError)

    fun complete(message: String, data: T? = null) {
        // The isCompleted check turns repeat calls into no-ops, because resuming a continuation a
        // second time throws.
        if (!restResult.isCompleted) restResult.resume(RestResult.error(message, data))
    }

    private fun showError(response: Any?, isFinalResponse: Boolean) {
        complete(
            if (isFinalResponse)
                localization.getText(R.string.Gc)
            else
                localization.getText(R.string.Hc),
            null
        )
    }
}
