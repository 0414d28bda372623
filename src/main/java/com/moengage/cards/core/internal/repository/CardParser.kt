package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.internal.model.CardEntity
import com.moengage.cards.core.internal.model.CardMeta
import com.moengage.cards.core.internal.model.CardPayload
import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.DisplayControl
import com.moengage.cards.core.model.MetaData
import com.moengage.cards.core.model.Showtime
import com.moengage.cards.core.model.VisibilityStatus
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils
import org.json.JSONObject

/**
 * Converts between the stored form of a card (CardEntity), its evaluated form (CardMeta) and the
 * Card handed to the app. The campaign payload carries the card's "category", "priority",
 * "template" (read by TemplateParser), "metaData" and "displayControl".
 */
internal class CardParser(private val logger: Logger) {

    private val tag = "CardsCore_3.2.0_CardParser"

    fun toCardMetaList(cardEntities: List<CardEntity>): List<CardMeta> =
        cardEntities.mapNotNull { toCardMeta(it) }

    /**
     * A card whose payload cannot be read is left out.
     */
    fun toCardMeta(cardEntity: CardEntity): CardMeta? = try {
        val payload = cardEntity.campaignPayload
        CardMeta(
            cardEntity.id,
            cardEntity.cardId,
            cardEntity.category,
            cardEntity.isPinned,
            cardEntity.campaignState,
            cardEntity.deletionTime,
            displayControlFromJson(payload.optJSONObject("displayControl")),
            CoreUtils.jsonToMap(payload.optJSONObject("metaData")),
            cardEntity.isNewCard,
            cardEntity.lastUpdatedTime,
            payload
        )
    } catch (t: Throwable) {
        logger.log(1, t) { "$tag toCardMeta() : ${cardEntity.cardId}" }
        null
    }

    fun toCardList(cardMetas: List<CardMeta>): List<Card> = cardMetas.mapNotNull { toCard(it) }

    /**
     * A card without display control or a readable template is left out.
     */
    fun toCard(cardMeta: CardMeta): Card? {
        val displayControl = cardMeta.displayControl ?: return null
        val templateJson = cardMeta.campaignPayload.optJSONObject("template") ?: return null
        val template = TemplateParser(templateJson, logger).parseTemplate() ?: return null
        return Card(
            cardMeta.id,
            cardMeta.cardId,
            cardMeta.category,
            template,
            MetaData(
                cardMeta.isPinned,
                cardMeta.campaignState,
                cardMeta.deletionTime,
                displayControl,
                cardMeta.metaData,
                cardMeta.isNewCard,
                cardMeta.updatedTime,
                cardMeta.campaignPayload
            )
        )
    }

    fun toCardEntityList(cardPayloads: List<CardPayload>, syncTime: Long): List<CardEntity> =
        cardPayloads.mapNotNull { toCardEntity(it, syncTime) }

    /**
     * A newly synced card: shown, new and not yet seen, received at the sync time.
     */
    fun toCardEntity(cardPayload: CardPayload, syncTime: Long): CardEntity? = try {
        val payload = cardPayload.campaignPayload
        CardEntity(
            -1,
            cardPayload.cardId,
            VisibilityStatus.SHOW,
            payload.getString("category"),
            syncTime,
            payload,
            cardPayload.displayControl.pinned,
            CampaignState(0L, cardPayload.globalCampaignState.isClicked, syncTime, -1L, 0L),
            cardPayload.displayControl.expireAt,
            true,
            false,
            payload.optInt("priority")
        )
    } catch (t: Throwable) {
        logger.log(1, t) { "$tag toCardEntity() : ${cardPayload.cardId}" }
        null
    }

    /**
     * A stored card with a newer payload keeps its local state and takes the payload's content.
     */
    fun updateCardEntity(cardPayload: CardPayload, storedCard: CardEntity, syncTime: Long): CardEntity {
        val payload = cardPayload.campaignPayload
        return CardEntity(
            storedCard.id,
            storedCard.cardId,
            storedCard.visibilityStatus,
            payload.optString("category", storedCard.category),
            syncTime,
            payload,
            cardPayload.displayControl.pinned,
            storedCard.campaignState,
            storedCard.deletionTime,
            storedCard.isNewCard,
            storedCard.isDeleted,
            payload.optInt("priority", storedCard.priority)
        )
    }

    /**
     * Times are in seconds; -1 marks a value that is not set.
     */
    private fun displayControlFromJson(json: JSONObject?): DisplayControl? {
        json ?: return null
        val showtime = json.optJSONObject("showtime")
        return DisplayControl(
            json.optLong("expireAt", -1L),
            json.optLong("expireAfterSeen", -1L),
            json.optLong("expireAfterDelivered", -1L),
            json.optLong("maxCount", -1L),
            json.optBoolean("pinned", false),
            Showtime(showtime?.optString("startTime").orEmpty(), showtime?.optString("endTime").orEmpty())
        )
    }
}
