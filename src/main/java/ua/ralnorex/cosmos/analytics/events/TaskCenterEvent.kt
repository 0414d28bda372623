/*
 * Sends a task center action to FullStory, Firebase and Kibana. The event name comes from a field
 * enum, not an action enum.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.analytics.AnalyticTypes
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class TaskCenterEvent(
  action: String
) : DataEvent(
  FullStoryActionFields.FIELD_TASK_CENTER.fieldName,
  linkedMapOf<String, String>().apply {
    put(FullStoryActionFields.FIELD_ACTION.fieldName, action)
  },
  listOf(AnalyticTypes.FullStory, AnalyticTypes.Firebase, AnalyticTypes.Kibana)
)
