package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.internal.model.CardMeta
import com.moengage.cards.core.model.Showtime
import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.logger.Logger
import java.util.Calendar

/**
 * The Evaluator provides criteria check for business logic rules.
 * It determines whether or not to fetch new cards from server,
 * whether or not to show a particular card and other such criteria check before the SDK can do some
 * operation.
 */
internal class Evaluator(private val logger: Logger) {

    private val logTag = "CardsCore_3.2.0_Evaluator"

    /**
     * Determines whether a card payload can be displayed
     * 1. Has max show count reached
     * 2. Has the card expired
     * 3. Has time slot passed
     *
     * @param card a card meta data object that represents the information about a card.
     * @param currentTimeInMillis time in milliseconds.
     * @return whether the card can be shown.
     */
    fun canShowCard(card: CardMeta, currentTimeInMillis: Long): Boolean {
        // fulfills display criteria(show count and time slot)
        if (card.displayControl!!.maxCount != -1L
            && card.campaignState.totalShowCount >= card.displayControl.maxCount
        ) {
            // Reached only when a limit is set (not -1) and the count has met it, e.g. limit 3
            // with 3 shows.
            logger.log(3) { "$logTag canShowCard() : Cannot show card, already shown max times. Card-id: ${card.cardId}" }
            return false
        }
        // The time slot is checked before expiry, so an expired card outside its slot logs the
        // slot reason.
        if (!isInTimeSlot(card.displayControl.showtime)) {
            logger.log(3) { "$logTag canShowCard() : Cannot show card, not in the time slot. Card-id: ${card.cardId}" }
            return false
        }

        // has not expired
        if (card.deletionTime != -1L && (card.deletionTime) < currentTimeInMillis / 1000) {
            // Expiry is compared in seconds, with current millis divided by 1000. A card expiring
            // at 1,700,000,000 still passes at 1,700,000,000,999 ms and fails from
            // 1,700,000,001,000 ms.
            logger.log(3) { "$logTag canShowCard() : Card has expired. Card-id: ${card.cardId}" }
            return false
        }
        return true
    }

    /**
     * Determines whether card can be show in the time slot
     *
     * @param showTime start time and end time of the time slot
     * @return true if current time is within the time slot; false otherwise
     */
    fun isInTimeSlot(showTime: Showtime): Boolean {
        /*
         * Empty startTime/ endTime means show any time.
         */
        if (showTime.endTime.isEmpty() || showTime.startTime.isEmpty()) {
            // If either bound is empty, the slot check is skipped entirely.
            return true
        }

        // b() is read as the start and a() as the end. Each "HH:MM" becomes HH*100+MM, e.g.
        // "09:30" gives 930 and "18:05" gives 1805. A value without a colon or with non-numeric
        // parts throws here.
        val startTime = showTime.startTime.split(":")
        val startTimeInt = (startTime[0].toInt() * 100 + startTime[1].toInt()).toLong()

        val endTime = showTime.endTime.split(":")
        val endTimeInt = (endTime[0].toInt() * 100 + endTime[1].toInt()).toLong()

        // This uses the device's default time zone, and HOUR_OF_DAY runs from 0 to 23.
        val currentDateTime = Calendar.getInstance()

        return CoreEvaluator().isCurrentTimeInRange(startTimeInt, endTimeInt, currentDateTime[Calendar.HOUR_OF_DAY], currentDateTime[Calendar.MINUTE])
    }

    /**
     * Returns a list of cards that can be shown to the user based on the client side rules.
     * @param cardsList list of card meta of all new/update cards.
     * @param currentTimeInMillis time in milli seconds for which eligibility has to be evaluated
     * @return filtered list of cards eligible to be shown
     */
    fun filterShowableCards(cardsList: List<CardMeta>, currentTimeInMillis: Long): List<CardMeta> {
        val validCards = mutableListOf<CardMeta>()
        for (card in cardsList) {
            if (canShowCard(card, currentTimeInMillis)) {
                validCards.add(card)
            }
        }
        return validCards
    }

    /**
     * This method evaluates whether cards should be refreshed
     *
     * @param hasCardsSynced card synced before
     * @param syncInterval desired synchronization interval
     * @param lastSyncTime [Long] last sync time
     * @param currentTime [Long] current time
     * @return [Boolean] true if cards should be updated from server, false otherwise.
     */
    fun shouldSyncCards(hasCardsSynced: Boolean, syncInterval: Long, lastSyncTime: Long, currentTime: Long): Boolean {
        // If cards were never synced, this is always true, whatever the times.
        return !hasCardsSynced || isSyncIntervalElapsed(lastSyncTime, syncInterval, currentTime)
    }

    fun isSyncIntervalElapsed(lastSyncTime: Long, syncInterval: Long, currentTime: Long): Boolean {
        // Okay to fetch cards
        val nextSyncTime = lastSyncTime + syncInterval
        // The check is strictly later. With last 1,000 and interval 300, a current time of 1,300
        // gives false and 1,301 gives true. All three values must share a unit.
        return nextSyncTime < currentTime
    }
}
