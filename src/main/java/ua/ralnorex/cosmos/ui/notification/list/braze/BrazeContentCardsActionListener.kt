/*
 * Records an analytics event each time a content card is clicked, then hands the click to the
 * listener interface's own default handling.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.content.Context

import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.NotificationContentCardEvent

class BrazeContentCardsActionListener(
    private val app: CosmosApplication,
    private val baseAnalyticsManager: BaseAnalyticsManager
) : IContentCardsActionListener {

    override fun onContentCardClicked(
        context: Context,
        card: Card,
        cardAction: IAction?
    ): Boolean {
        // The formatted equity goes into the event with the card id, so each click event carries
        // the value formatted at the time of the click.
        val equity = ValueFormatUtils.formatEquity(app)
        baseAnalyticsManager.trackEvent(NotificationContentCardEvent(card.id, equity))

        // The inherited default decides whether the click counts as handled, because this override
        // returns that result unchanged.
        return super.onContentCardClicked(context, card, cardAction)
    }
}
