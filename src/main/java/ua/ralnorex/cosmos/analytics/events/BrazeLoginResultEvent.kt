/*
 * Records a login result event. The parameter map is built once, during construction, from the
 * three optional fields, so a default-constructed instance carries an empty map.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_REMEMBER_ME
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SUCCESS
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TYPE

@StabilityInferred(parameters = 1)
data class BrazeLoginResultEvent(
    val isSuccess: Boolean? = null,
    val keepMeLoggedIn: Boolean? = null,
    val type: String? = null,
) : BrazeEvent(
    eventName = R.string.C8,
    params = LinkedHashMap<String, String>().apply {
        /**
         * A null field is skipped rather than sent, and booleans become "true" or "false". For
         * example, isSuccess=false on its own yields one entry.
         */
        isSuccess?.let { put(FIELD_SUCCESS.fieldName, it.toString()) }
        keepMeLoggedIn?.let { put(FIELD_REMEMBER_ME.fieldName, it.toString()) }
        type?.let { put(FIELD_TYPE.fieldName, it) }
    }
)
