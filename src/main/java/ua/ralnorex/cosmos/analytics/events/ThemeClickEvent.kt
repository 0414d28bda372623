/*
 * Logs a theme settings click. The clicked item goes under the click-on key, and a null value
 * sends the event with no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class ThemeClickEvent(
  private val clickOn: String? = null
) : DataEvent(
  eventName = FullStoryActions.THEME_SETTINGS_ITEM_CLICKED.actionName,
  params = linkedMapOf<String, String>().apply {
    clickOn?.also {
      this[FullStoryActionFields.FIELD_CLICK_ON.fieldName] = it
    }
  }
)
