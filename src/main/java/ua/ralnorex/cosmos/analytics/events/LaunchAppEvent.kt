/*
 * Describes the app launch as a DataEvent collecting language, app version, push notification
 * setting and theme mode, each added only when non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class LaunchAppEvent(
    private val language: String? = null,
    private val appVersion: String? = null,
    private val pushNotifications: Boolean? = null,
    private val themeMode: String? = null
) : DataEvent(
    eventName = FullStoryActions.ACTION_LAUNCH_APP.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * Every field defaults to null, so a launch event built without arguments has no
         * parameters.
         */
        language?.let { put(key = FullStoryActionFields.FIELD_LANGUAGE.fieldName, value = language) }
        appVersion?.let { put(key = FullStoryActionFields.FIELD_APP_VERSION.fieldName, value = appVersion) }
        /**
         * The Boolean becomes the text true or false, because params holds only strings.
         */
        pushNotifications?.let { put(key = FullStoryActionFields.FIELD_PUSH_NOTIFICATION.fieldName, value = pushNotifications.toString()) }
        themeMode?.let { put(key = FullStoryActionFields.FIELD_THEME_MODE.fieldName, value = themeMode) }
    }
)
