/*
 * Plain value holding the two identifiers of a saved card token.
 */
package co.evvalio.android_sdk.domain.credit_card.model

data class CardTokenDo(
    val id: String,
    val tokenId: String
)
