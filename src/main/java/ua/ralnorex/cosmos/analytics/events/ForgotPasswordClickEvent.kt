/*
 * Singleton for the login forgot password click, with no params and default targets.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

object ForgotPasswordClickEvent : DataEvent(
  FullStoryActions.LOGIN_ACTION_FORGOT_PASSWORD.actionName,
  emptyMap()
)
