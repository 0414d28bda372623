/*
 * Singleton favorites add click event with no params, sent to the default targets.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object FavoritesAddClickEvent : DataEvent(
  FullStoryActions.FAVORITES_ADD_CLICKED.actionName,
  emptyMap()
)
