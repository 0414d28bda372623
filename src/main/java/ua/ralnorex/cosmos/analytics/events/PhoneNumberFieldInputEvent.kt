/*
 * Singleton DataEvent for the phone number input login action, carrying no parameters.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions.LOGIN_ACTION_PHONE_NUMBER_INPUT

object PhoneNumberFieldInputEvent :
    DataEvent(
        eventName = LOGIN_ACTION_PHONE_NUMBER_INPUT.actionName,
        params = emptyMap()
    )
