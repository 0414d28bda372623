package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Listener of a CreditCardVerificationAction: resumes once with the cards of the first response
 * (an empty list when the response carries none) and ignores later updates.
 */
internal class CreditCardVerificationListener(
    private val continuation: CancellableContinuation<List<CreditCardTO>>
) : SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject?) {
        if (!continuation.isActive) return
        val response = liveObject?.current as? UserCreditCardsResponseTO
        continuation.resume(response?.creditCards?.filterIsInstance<CreditCardTO>().orEmpty())
    }
}
