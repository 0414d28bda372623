package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.listener.SyncCompleteListener

/**
 * In-memory state of the cards module for one SDK instance: ids waiting to be reported as deleted
 * or shown, the cards shown in this session, the listener for app-open syncs and whether cards have synced.
 */
internal class CardCache {

    /**
     * Ids of cards removed locally (expired or deleted) that the server has not been told about.
     */
    val deletedCards: MutableSet<String> = mutableSetOf()

    /**
     * Ids of cards the user deleted in the current inbox session.
     */
    val pendingCards: MutableSet<String> = mutableSetOf()

    /**
     * Ids of cards counted as shown in the current inbox session.
     */
    val shownCards: MutableSet<String> = mutableSetOf()

    /**
     * Ids of newly synced cards whose stats are still to be stored and sent.
     */
    val impressionCards: MutableSet<String> = mutableSetOf()

    var syncCompleteListener: SyncCompleteListener? = null

    /**
     * True once a sync has completed in this process; until then every sync goes to the server.
     */
    var hasCardsSynced: Boolean = false
}
