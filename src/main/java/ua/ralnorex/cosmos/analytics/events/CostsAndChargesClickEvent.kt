/*
 * One shared instance, built from an event name alone, for a costs and charges click.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

internal object CostsAndChargesClickEvent : DataEvent(
    eventName = FullStoryActions.COSTS_AND_CHARGES_CLICKED.actionName
)
