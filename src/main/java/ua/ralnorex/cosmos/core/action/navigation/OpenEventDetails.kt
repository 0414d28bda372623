/*
 * Navigation action carrying content text and its rich type, which defaults to TEXT, and its
 * source is always NavSource.DIRECT.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel

data class OpenEventDetails(
    val content: CharSequence,
    val type: TaskCenterModel.EventsItem.RichType = TaskCenterModel.EventsItem.RichType.TEXT
) : NavAction(navSource = NavSource.DIRECT)
