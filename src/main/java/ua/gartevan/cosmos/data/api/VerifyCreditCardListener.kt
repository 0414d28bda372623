/*
 * Passes each UserCreditCardsResponseTO update from a live object to a suspended coroutine as its
 * list of cards.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VerifyCreditCardListener internal constructor(private val continuation: Continuation<List<CreditCardTO>>) :
    SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject?) {
        val response = liveObject?.current as UserCreditCardsResponseTO
        // filterIsInstance keeps only CreditCardTO elements, dropping nulls and other types, so
        // the list matches the continuation's element type.
        continuation.resume(response.creditCards.filterIsInstance<CreditCardTO>())
    }
}
