/*
 * Carries a FullStoryActionFields value and an event string; NavAction itself gets only defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

data class OpenVerifyCheckDialog(
    val eventName: FullStoryActionFields,
    val event: String,
) : NavAction()
