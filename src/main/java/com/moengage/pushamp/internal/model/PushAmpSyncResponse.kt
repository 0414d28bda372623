/*
 * Decodes the sync reply; missing fields default to an empty message list and false for
 * on_app_open.
 */
package com.moengage.pushamp.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PushAmpSyncResponse(
    val messagesInfo: List<MessageMap> = emptyList(),
    @SerialName("on_app_open")
    val isAppOpen: Boolean = false,
)
