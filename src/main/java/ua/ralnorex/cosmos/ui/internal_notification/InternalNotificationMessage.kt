package ua.ralnorex.cosmos.ui.internal_notification

import android.text.Spanned

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Equality covers every field, while queue dedup compares messageId only. hasContent checks only
 * for null, so any non-null title counts as content.
 */
@StabilityInferred(parameters = 0)
data class InternalNotificationMessage(
    val title: String? = null,
    val iconTitle: Int = 0,
    val msg: CharSequence? = null,
    val spannedMsg: Spanned? = null,
    val priority: InternalNotificationPriority = InternalNotificationPriority.DEFAULT,
    val shownTime: Long = 2500L,
    val messageId: String? = null,
    /**
     * When true the notification uses a full-width layout.
     */
    val fullWidth: Boolean = false,
    val payload: NotificationPayload? = null,
    /**
     * Navigation IDs for which a [DELAYED]-priority notification must not be shown.
     * Ignored for all other priority levels.
     */
    val delayedNavigationIds: List<Int> = emptyList(),
) {
    /** True if there is at least something textual (or html/spanned) to show. */
    fun hasContent(): Boolean =
        msg != null || spannedMsg != null || title != null

    /** True if a payload is attached. */
    fun hasPayload(): Boolean =
        payload != null
}
