/*
 * One shared instance, built from an event name alone, for costs and charges being scrolled.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal object CostsAndChargesScrolledEvent : DataEvent(
    eventName = FullStoryActions.COSTS_AND_CHARGES_SCROLLED.actionName
)
