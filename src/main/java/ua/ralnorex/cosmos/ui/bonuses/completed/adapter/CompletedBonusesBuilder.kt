/*
 * Turns one PendingBonusTO into a CompletedBonusItem, pairing each raw field, or the whole object,
 * with its transformation so text is formed only when a LazyString or LazyBool is resolved.
 */
package ua.ralnorex.cosmos.ui.bonuses.completed.adapter

import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO

import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.type.LazyBool
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.bonuses.completed.transformer.CompletedBonusesTransformations

class CompletedBonusesBuilder(
    private val idProvider: IdProvider,
    private val transformations: CompletedBonusesTransformations
) {

    /**
     * The id key embeds data.hashCode(), so TOs with equal hash codes yield the same key and
     * receive whatever id IdProvider gives that key.
     */
    fun build(data: PendingBonusTO) =
        CompletedBonusItem(
            idProvider.getOrCreateId("bonus_item_id_${data.hashCode()}"),
            LazyString(data.amount, transformations.bonusAmountTransformation),
            LazyString(data, transformations.bonusDescriptionTransformation),
            LazyString(data.expirationTime, transformations.dateTransformation),
            LazyString(data.state, transformations.bonusStateTransformation),
            LazyString(data, transformations.earnedPointsTransformation),
            LazyBool(data.state, transformations.achievedTransformation)
        )
}
