package ua.ralnorex.cosmos.ui.internal_notification

/**
 * Describes how the notification was closed.
 */
enum class InternalNotificationCloseType {
    /**
     * Reported through InternalNotificationViewController.closeLiveData.
     */
    TIME,
    SWIPE,
    CLOSE_BTN
}
