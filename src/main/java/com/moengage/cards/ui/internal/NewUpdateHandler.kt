/*
 * Routes sync results to one update listener per app id. The shared syncCompleteListener ignores
 * null data. It calls onUpdate only for the app named in the sync's account meta, and only when an
 * inbox-open sync reports updates. Registering again for the same app replaces its earlier
 * listener.
 */
package com.moengage.cards.ui.internal

import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.cards.ui.internal.listener.NewUpdateListener
import com.moengage.core.internal.logger.Logger

/**
 * @suppress
 */
internal object NewUpdateHandler {

    private val listenerMap: MutableMap<String, NewUpdateListener> = mutableMapOf()

    val syncCompleteListener: SyncCompleteListener =
        SyncCompleteListener { syncData ->
            syncData ?: return@SyncCompleteListener
            Logger.print {
                "CardsUI_3.2.0_NewUpdateHandler onSyncComplete() : $syncData"
            }
            // Only trigger when the inbox-open sync has updates available.
            if (syncData.hasUpdates && syncData.syncType == SyncType.INBOX_OPEN) {
                listenerMap[syncData.accountMeta.appId]?.onUpdate()
            }
        }

    fun addListener(appId: String, newUpdateListener: NewUpdateListener) {
        listenerMap[appId] = newUpdateListener
    }

    fun removeListener(appId: String) {
        listenerMap.remove(appId)
    }
}
