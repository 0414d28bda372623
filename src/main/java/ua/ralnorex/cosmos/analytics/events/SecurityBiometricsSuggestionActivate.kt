/*
 * Singleton data event for activating the biometrics suggestion; it supplies only the event name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object SecurityBiometricsSuggestionActivate : DataEvent(
    eventName = FullStoryActions.SECURITY_BIOMETRICS_SUGGESTION_ACTIVATE.actionName,
)
