/*
 * Functional interface, so a Kotlin lambda can implement it, receiving nullable sync result data.
 */
package com.moengage.cards.core.listener

import com.moengage.cards.core.model.SyncCompleteData

fun interface SyncCompleteListener {
    fun onSyncComplete(cardData: SyncCompleteData?)
}
