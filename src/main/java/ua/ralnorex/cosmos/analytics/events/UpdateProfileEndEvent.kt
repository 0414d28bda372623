/*
 * A single shared event instance that carries only the profile-update end action name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object UpdateProfileEndEvent : DataEvent(
    eventName = FullStoryActions.UPDATE_PROFILE_END.actionName,
)
