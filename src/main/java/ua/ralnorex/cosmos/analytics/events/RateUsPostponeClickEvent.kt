/*
 * Field-less singleton event for the rate-us postpone click.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object RateUsPostponeClickEvent : DataEvent(
    FullStoryActions.RATE_US_POSTPONED_CLICKED.actionName,
    emptyMap()
)
