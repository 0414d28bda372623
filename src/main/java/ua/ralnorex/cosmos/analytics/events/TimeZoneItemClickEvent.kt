/*
 * Logs a time zone list click. The chosen zone is stored under the zone key, and a null zone
 * leaves the parameter map empty.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class TimeZoneItemClickEvent(
  private val zone: String? = null
) : DataEvent(
  eventName = FullStoryActions.TIME_ZONE_ITEM_CLICKED.actionName,
  params = linkedMapOf<String, String>().apply {
    zone?.also {
      this[FullStoryActionFields.FIELD_ZONE.fieldName] = it
    }
  }
)
