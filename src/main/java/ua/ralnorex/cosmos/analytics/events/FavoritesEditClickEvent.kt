/*
 * Singleton favorites edit click event with no params and default targets.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object FavoritesEditClickEvent : DataEvent(
  FullStoryActions.FAVORITES_EDIT_CLICKED.actionName,
  emptyMap()
)
