/*
 * Singleton data event carrying the account-profile-clicked action name and no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object AccountProfileClickEvent : DataEvent(
    eventName = FullStoryActions.ACCOUNT_PROFILE_CLICKED.actionName,
    params = emptyMap(),
)
