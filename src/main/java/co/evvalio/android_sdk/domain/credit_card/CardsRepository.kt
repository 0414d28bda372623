/*
 * Suspending contract for saving, listing and deleting card tokens per user id, with each outcome
 * wrapped in a Result.
 */
package co.evvalio.android_sdk.domain.credit_card

import co.evvalio.android_sdk.domain.credit_card.model.CardTokenDo

interface CardsRepository {

    suspend fun saveCard(userId: String, cardToken: CardTokenDo): Result<Unit>

    suspend fun loadCards(userId: String): Result<List<CardTokenDo>>

    suspend fun deleteCard(userId: String, id: String): Result<Unit>
}
