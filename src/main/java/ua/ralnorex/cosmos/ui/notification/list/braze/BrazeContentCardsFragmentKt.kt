/*
 * Logs a Braze impression for each card in the visible range whose view is almost fully on screen.
 * The card ids come from the caller's lambda.
 */
@file:JvmName("BrazeContentCardsFragmentKt")

package ua.ralnorex.cosmos.ui.notification.list.braze

import android.graphics.Rect

import androidx.recyclerview.widget.LinearLayoutManager

import ua.ralnorex.cosmos.data.managers.BrazeManager

fun trackVisibleCards(
    brazeManager: BrazeManager,
    layoutManager: LinearLayoutManager,
    findCardId: (position: Int) -> String?
) {
    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

    for (position in firstVisibleItem..lastVisibleItem) {
        val view = layoutManager.findViewByPosition(position)

        // The drawing rect gives the view's full height and the local visible rect gives the part
        // on screen. A 200 px card must show at least 196 px to be counted.
        val globalRect = Rect()
        view?.getDrawingRect(globalRect)
        val localRect = Rect()
        view?.getLocalVisibleRect(localRect)

        // 98% of the item is visible
        if (globalRect.height() * 0.98 <= localRect.height()) {
            // Null or empty ids are skipped.
            val cardId = findCardId(position)?.takeIf { it.isNotEmpty() }
            if (cardId != null) {
                brazeManager.logCardImpression(cardId)
            }
        }
    }
}
