/*
 * A single shared event instance that carries only the profile-update start action name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object UpdateProfileStartEvent : DataEvent(
    eventName = FullStoryActions.UPDATE_PROFILE_START.actionName,
)
