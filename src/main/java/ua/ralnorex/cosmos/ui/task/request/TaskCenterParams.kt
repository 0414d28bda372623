/*
 * Holds the beginner flag for the task center body; refresh defaults off.
 */
package ua.ralnorex.cosmos.ui.task.request

import ua.gartevan.cosmos.request.RequestParams

class TaskCenterParams(
    val forBeginner: Boolean,
    sender: Any,
    swipeToRefresh: Boolean = false
    ) : RequestParams(sender, swipeToRefresh)
