package com.moengage.cards.ui.internal.listener

/**
 * Abstract definition telling the adapters about updates
 * to the cards data
 *
 */
internal fun interface NewUpdateListener {
    /**
     * Notifies all the adapters about
     * the update to categories' data or changes
     * in the list of categories
     */
    fun onUpdate()
}
