/*
 * Immutable holder for an in-app notification built from a client event. Its defaults are 5000 ms
 * display time, no delayed navigation and default priority.
 */
package ua.ralnorex.cosmos.manager.event

import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationPriority
import ua.ralnorex.cosmos.ui.internal_notification.NotificationPayload

class ClientNotificationEvent(
    val title: String? = null,
    val message: CharSequence? = null,
    val fullWidth: Boolean = false,
    val payload: NotificationPayload? = null,
    val shownTime: Long = 5000L,
    val delayedNavigationIds: List<Int> = emptyList(),
    val priority: InternalNotificationPriority = InternalNotificationPriority.DEFAULT
)
