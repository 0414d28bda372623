/*
 * Field-less singleton event for the rate-us now click.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object RateUsNowClickEvent : DataEvent(
    FullStoryActions.RATE_US_NOW_CLICKED.actionName,
    emptyMap()
)
