/*
 * Describes one dialog request: the action, its source class, timestamp and priority.
 */
package ua.ralnorex.cosmos.core.dialog.manager

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.core.action.navigation.NavAction

/**
 * MultiQueueDialogManager does not queue a request whose priority is null.
 */
@StabilityInferred(parameters = 0)
data class ShowDialogDto(
    val timestamp: Long,
    val source: Class<*>,
    val action: NavAction,
    val priority: ShowDialogPriority?
)
