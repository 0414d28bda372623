package com.moengage.cards.core.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.JsonObject

/**
 * Sync request model class to make sync request.
 * The custom sync request class is needed to add last sync time, identifiers
 * to be sent to server.
 *
 * @property requestId: Current requestId.
 *
 * @property lastSyncTime: Last sync time for Cards.
 *
 * @property cardIdList: List of ids present in the local db.
 *
 * @property identifiers: Identifiers to be sent with the request.
 */
internal class SyncRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val lastSyncTime: Long,
    val cardIdList: MutableList<String>,
    val identifiers: JsonObject
) : BaseRequest(baseRequest)
