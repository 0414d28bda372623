/*
 * A holder built on a bare empty View, so it draws nothing, while still carrying the shared click
 * handling for any Card.
 */
package ua.ralnorex.cosmos.ui.notification.list.braze

import android.content.Context
import android.view.View

import com.braze.models.cards.Card
import com.braze.ui.contentcards.view.ContentCardViewHolder

class BrazePlaceholder(context: Context) : ContentCardViewHolder(View(context), false), BrazeItemViewHolder<Card>
