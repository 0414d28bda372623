/*
 * Reports whether saving notification settings succeeded, with one optional success parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SUCCESS

@StabilityInferred(parameters = 1)
data class BrazeNotificationSettingsSaveResultEvent(
    val success: Boolean? = null,
) : BrazeEvent(
    eventName = R.string.F8,
    params = LinkedHashMap<String, String>().apply {
        /**
         * A null success leaves params empty, and false is sent as "false".
         */
        success?.let { put(FIELD_SUCCESS.fieldName, it.toString()) }
    }
)
