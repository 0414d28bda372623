/*
 * Checks a card-details response for blocked cards among the given cards and reports one of two
 * outcomes. A failed lookup counts as not blocked, so onNotBlocked runs both on failure and when
 * no blocked card is found.
 */
package com.jalvenex.mobilesdk.core

import com.jalvenex.mobilesdk.core.model.CheckoutI18N
import com.jalvenex.mobilesdk.core.model.NVCardDetailsOutput
import com.jalvenex.mobilesdk.core.utils.CardBlockHelper

class JalvenexValidateBlockCards1(
    private val cards: List<*>,
    private val onBlocked: (String) -> Unit,
    private val onNotBlocked: () -> Unit
) : InternalCallback<NVCardDetailsOutput> {

    override fun onFailure(result: String?, errorCode: Int?, errorDescription: String?, rawResult: Map<String, Any>?) {
        onNotBlocked()
    }

    override fun onSuccess(response: NVCardDetailsOutput) {
        val blockedCards = CardBlockHelper.findBlockedCards(response, cards)
        if (blockedCards != null) {
            // A non-blank localized cardBlocked text takes priority; otherwise CardBlockHelper
            // builds the message from the response and the blocked cards.
            val message = CheckoutI18N.cardBlocked?.takeIf { it.isNotBlank() }
                ?: CardBlockHelper.buildBlockMessage(response, blockedCards)
            onBlocked(message)
            return
        }
        onNotBlocked()
    }
}
