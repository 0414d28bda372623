/*
 * Builds an event whose name the caller supplies, with the action string as its only parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

class NewBootEvent(eventName: String, action: String) : DataEvent(
    eventName = eventName,
    params = mutableMapOf<String, String>().apply {
        put(FullStoryActionFields.FIELD_ACTION.fieldName, action)
    },
)
