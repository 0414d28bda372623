/*
 * Open data event for a step view, whose params are built from the location element when one is
 * given.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.utils.pairsToMap

open class StepViewEvent(
    private val locationElement: String?,
) : DataEvent(
    eventName = FullStoryActions.STEP_VIEW.actionName,
    params = pairsToMap<String, String>(
        locationElement?.let {
            /**
             * A null locationElement makes this let produce null instead of a pair.
             */
            FullStoryActionFields.FIELD_LOCATION_ELEMENT.fieldName to it
        },
    ),
)
