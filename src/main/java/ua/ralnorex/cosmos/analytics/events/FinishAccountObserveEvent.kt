/*
 * Singleton marking the end of account data observation, with no params and default targets.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object FinishAccountObserveEvent : DataEvent(
  FullStoryActions.ACCOUNT_DATA_OBSERVE_FINISH.actionName,
  emptyMap()
)
