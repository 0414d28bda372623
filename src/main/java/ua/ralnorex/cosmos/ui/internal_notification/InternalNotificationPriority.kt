package ua.ralnorex.cosmos.ui.internal_notification

/**
 * Priority for a notification.
 *
 * DEFAULT → your normal FIFO queue
 * LOW     → always after DEFAULT
 * HIGH    → always before DEFAULT
 * DELAYED → shown after LOW, but skipped while the current destination is in
 *           [InternalNotificationMessage.delayedNavigationIds]; once the current destination is
 *           not in that list [InternalNotificationHelper.showNextMessage] shows it.
 */
enum class InternalNotificationPriority {
    /**
     * Declaration order does not set precedence. pollNextMessage serves HIGH, then DEFAULT, then
     * LOW, then DELAYED.
     */
    DEFAULT,
    LOW,
    HIGH,
    DELAYED,
}
