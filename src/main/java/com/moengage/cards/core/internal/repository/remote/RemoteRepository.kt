/*
 * Declares the three requests the cards module sends: a sync of stored cards, card stats and card
 * deletion. Each takes its request model and returns a NetworkResult for the caller to check.
 */
package com.moengage.cards.core.internal.repository.remote

import com.moengage.cards.core.internal.model.network.DeleteRequest
import com.moengage.cards.core.internal.model.network.StatsRequest
import com.moengage.cards.core.internal.model.network.SyncRequest
import com.moengage.core.internal.model.NetworkResult

/**
 * The cards module's calls to the MoEngage servers.
 */
internal interface RemoteRepository {

    fun sendSyncRequest(syncRequest: SyncRequest): NetworkResult

    fun sendCardStats(statsRequest: StatsRequest): NetworkResult

    fun deleteCards(deleteRequest: DeleteRequest): NetworkResult
}
