/*
 * Forgot password finish event in which a null isSuccess leaves out the success key; otherwise the
 * value is sent as true or false.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class ForgotPasswordResultEvent(
  val isSuccess: Boolean? = null
) : DataEvent(
  FullStoryActions.LOGIN_ACTION_FORGOT_PASSWORD_FINISH.actionName,
  mutableMapOf<String, String>().apply {
    isSuccess?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
  }
)
