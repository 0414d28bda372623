/*
 * Converts card tokens between the domain CardTokenDo and the serializable CachedCardToken by
 * copying id and tokenId unchanged, so a round trip gives back equal values.
 */
package co.evvalio.android_sdk.data.cards.mapper

import co.evvalio.android_sdk.data.cards.model.CachedCardToken
import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo
import javax.inject.Inject

/**
 * Maps [CardTokenDo] to and from the persistence model [CachedCardToken].
 */
class CachedCardTokenMapper
    /**
     * The empty injectable constructor lets Dagger create the mapper without a provider method.
     */
    @Inject
    constructor() {
        fun mapFrom(cachedToken: CachedCardToken): CardTokenDo =
            CardTokenDo(
                id = cachedToken.id,
                tokenId = cachedToken.tokenId,
            )

        fun mapTo(token: CardTokenDo): CachedCardToken =
            CachedCardToken(
                id = token.id,
                tokenId = token.tokenId,
            )
    }
