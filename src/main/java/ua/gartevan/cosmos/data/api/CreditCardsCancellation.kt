/*
 * Invoked as a cancellation handler, it detaches the listener from the UserCreditCardsLO whatever
 * the cause, so later updates no longer reach it.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.markets.model.lo.UserCreditCardsLO

internal class CreditCardsCancellation(private val lo: UserCreditCardsLO,
                                       private val listener: CreditCardsListener
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        lo.removeLiveObjectListener(listener)
    }
}
