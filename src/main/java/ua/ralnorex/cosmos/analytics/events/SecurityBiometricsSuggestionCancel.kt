/*
 * Singleton data event for cancelling the biometrics suggestion; it supplies only the event name.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object SecurityBiometricsSuggestionCancel : DataEvent(
    eventName = FullStoryActions.SECURITY_BIOMETRICS_SUGGESTION_CANCEL.actionName,
)
