/*
 * Records a tap on a notification settings item. Params is filled at construction in LinkedHashMap
 * insertion order: type, then attribute, then checked, each only when it is non-null.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_ATTRIBUTE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_CHECKED
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_TYPE

@StabilityInferred(parameters = 1)
data class BrazeNotificationSettingsItemClickEvent(
    val type: String? = null,
    val attribute: String? = null,
    val checked: Boolean? = null,
) : BrazeEvent(
    eventName = R.string.E8,
    params = LinkedHashMap<String, String>().apply {
        type?.let { put(FIELD_TYPE.fieldName, it) }
        attribute?.let { put(FIELD_ATTRIBUTE.fieldName, it) }
        /**
         * checked is turned into text, so checked=true with type and attribute both null gives a
         * single "true" entry.
         */
        checked?.let { put(FIELD_CHECKED.fieldName, it.toString()) }
    }
)
