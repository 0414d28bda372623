/*
 * Turns one PendingBonusTO into a LiveBonusItem by pairing each displayed field with its input and
 * matching transformation, so the text is produced when that field is resolved.
 */
package ua.ralnorex.cosmos.ui.bonuses.live.adapter

import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO
import ua.ralnorex.cosmos.core.IdProvider
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.bonuses.live.transformer.LiveBonusesTransformations

class LiveBonusesBuilder(
    private val idProvider: IdProvider,
    private val transformations: LiveBonusesTransformations,
) {
    /**
     * The id key is the prefix plus the bonus's string form, so two bonuses with the same toString
     * ask the IdProvider for the same key. The type field gets the reason text, and title gets the
     * formatted amount.
     */
    fun createItem(bonus: PendingBonusTO) = LiveBonusItem(
        id = idProvider.getOrCreateId("${BONUS_ITEM_ID_KEY}_$bonus"),
        type = LazyString(bonus, transformations.titleTransformation),
        title = LazyString(bonus.amount, transformations.earnBonusTransformation),
        progressString = LazyString(bonus, transformations.progressStringTransformation),
        progressPercent = LazyInt(bonus, transformations.progressInPercentsTransformation),
        expired = LazyString(bonus.expirationTime, transformations.expiredTransformation)
    )

    companion object {
        private const val BONUS_ITEM_ID_KEY = "bonus_item_id"
    }
}
