/*
 * Sync result that SyncCompleteListener receives, pairing required account data with the sync type
 * and a hasUpdates flag, all fixed at construction.
 */
package com.moengage.cards.core.model

import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

/**
 * @property SyncCompleteData handles the SyncType and hasUpdates()
 */
class SyncCompleteData(
    accountMeta: AccountMeta, val syncType: SyncType, val hasUpdates: Boolean
) : BaseData(accountMeta) {

    override fun toString(): String {
        return "SyncCompleteData(accountMeta=$accountMeta, syncType=$syncType, hasUpdates=$hasUpdates)"
    }
}
