/*
 * Waits for an update of a UserCreditCardsLO, resumes the cancellable continuation with the credit
 * cards it carries, then unregisters itself from the live object it holds.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO
import com.fenvetro.mobtr.model.LiveObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class CreditCardsListener(private val continuation: CancellableContinuation<List<CreditCardTO>>,
                                   private val lo: UserCreditCardsLO
) : SimpleLiveObjectListener() {
    override fun dataChanged(lo: LiveObject?) {
        val currentTO = lo?.current as UserCreditCardsResponseTO
        // filterIsInstance drops elements that are not CreditCardTO, nulls included, giving a
        // typed list.
        continuation.resume(currentTO.creditCards.filterIsInstance<CreditCardTO>())
        // Removal uses the stored live object, not the parameter, matching the removal
        // CreditCardsCancellation does on cancel.
        this.lo.removeLiveObjectListener(this)
    }
}
