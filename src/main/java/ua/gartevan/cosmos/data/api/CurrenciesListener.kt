/*
 * Resumes a cancellable coroutine with the SignUpCurrencyResponseTO from a live-object update,
 * wrapped as a successful RestResult.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.sm.SignUpCurrencyResponseTO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import ua.gartevan.cosmos.data.managers.RestResult

internal class CurrenciesListener(private val continuation: CancellableContinuation<RestResult<SignUpCurrencyResponseTO?>>
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject) {
        // The cast targets a non-null type, so it throws if current is null or of another type.
        val currentTO = lo.current as SignUpCurrencyResponseTO
        continuation.resume(RestResult.Companion.success(currentTO))
    }
}
