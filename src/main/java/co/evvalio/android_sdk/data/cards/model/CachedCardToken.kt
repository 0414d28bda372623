package co.evvalio.android_sdk.data.cards.model

import kotlinx.serialization.Serializable

/**
 * Persistence form of a card token, so its id and tokenId can be stored as serialized data.
 */
@Serializable
class CachedCardToken(
    val id: String,
    val tokenId: String,
)
