package com.moengage.cards.core.model

/**
 * @property DisplayControl handles the expiry, max count, pinning and showtime of a card
 */
class DisplayControl(
    val expireAt: Long,
    val expireAfterSeen: Long,
    val expireAfterDelivered: Long,
    val maxCount: Long,
    val pinned: Boolean,
    val showtime: Showtime
) {
    /**
     * pinned is printed under the label isPinned.
     */
    override fun toString(): String {
        return "DisplayControl(expireAt=$expireAt, expireAfterSeen=$expireAfterSeen, " +
                "expireAfterDelivered=$expireAfterDelivered, maxCount=$maxCount, " +
                "isPinned=$pinned, showtime=$showtime)"
    }
}
