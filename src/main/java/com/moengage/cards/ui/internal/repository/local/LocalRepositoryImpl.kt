package com.moengage.cards.ui.internal.repository.local

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.CardData
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.core.internal.model.SdkInstance

/**
 * Handles all the operations with local source.
 * Between sync and getting local data from the disk.
 */
class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    /**
     * LiveData instance which will inform
     * observers when sync completes or local data
     * is retrieved from disk
     */
    private val syncLiveData = MutableLiveData<Boolean>()

    /**
     * Refreshes data in local source and returns data
     */
    override fun getCards(): LiveData<Boolean> {
        // Called when local data is retrieved from the disk
        MoECardHelper.refreshCardsForApp(context, sdkInstance.instanceMeta.instanceId) { data: SyncCompleteData? ->
            if (data == null) {
                // Publishing false for a null result means observers are still notified.
                syncLiveData.value = false
            } else {
                syncLiveData.value = data.hasUpdates
            }
        }
        // Returns the same LiveData instance every time; its value is set later by the callback,
        // and a null result is published as false.
        return syncLiveData
    }

    override fun getCardData(category: String): CardData? {
        return MoECardHelper.getCategoryData(
          context, category, sdkInstance.instanceMeta.instanceId
        )
    }
}
