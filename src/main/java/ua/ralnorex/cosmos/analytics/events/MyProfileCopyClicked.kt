/*
 * Builds the profile copy-click event with a single click-on parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class MyProfileCopyClicked(private val clickOn: String?) : DataEvent(
    FullStoryActions.MY_PROFILE_COPY_CLICKED.actionName,
    mutableMapOf<String, String>().apply {
        /**
         * Because toString is called on the nullable value, a null clickOn is still sent, as the
         * text "null".
         */
        put(FullStoryActionFields.FIELD_CLICK_ON.fieldName, clickOn.toString())
    }
)
