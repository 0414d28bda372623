/*
 * Shared click handling for content-card view holders: a tapped card is marked viewed, and if it
 * has a URL that URL is opened through the Braze deep-link handler and a fresh card fetch is
 * requested.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.content.Context
import android.net.Uri

import com.braze.Braze
import com.braze.models.cards.Card
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.actions.UriAction

interface BrazeItemViewHolder<T : Card> {
    fun handleCardClick(context: Context, card: T?) {
        card?.apply {
            viewed = true
        }?.run {
            // A null card does nothing; a card without a URL is still marked viewed but opens
            // nothing and triggers no refresh.
            url?.run {
                val action = UriAction(Uri.parse(this), null, false, channel)
                BrazeDeeplinkHandler.getInstance().gotoUri(context.applicationContext, action)
                Braze.getInstance(context.applicationContext).requestContentCardsRefresh(true)
            }
        }
    }
}
