package com.moengage.cards.core.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest

/**
 * Delete request to be sent for given ids. The custom delete request class is needed to add ids
 * to be deleted.
 *
 * @property cardIds: Ids of cards that needs to be deleted from server.
 */
internal class DeleteRequest(
    baseRequest: BaseRequest,
    val cardIds: MutableSet<String>,
    val requestId: String
) : BaseRequest(baseRequest)
