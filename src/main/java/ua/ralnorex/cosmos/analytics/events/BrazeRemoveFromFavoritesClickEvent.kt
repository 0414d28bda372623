/*
 * Records removing an instrument from favorites. Symbol and source go into the map only when
 * non-null, in that order.
 */
package ua.ralnorex.cosmos.analytics.events

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SOURCE
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields.FIELD_SYMBOL

@StabilityInferred(parameters = 1)
data class BrazeRemoveFromFavoritesClickEvent(
    val symbol: String? = null,
    val source: String? = null,
) : BrazeEvent(
    eventName = R.string.H8,
    params = LinkedHashMap<String, String>().apply {
        /**
         * With both fields null the event is still built, and it carries an empty map.
         */
        symbol?.let { put(FIELD_SYMBOL.fieldName, it) }
        source?.let { put(FIELD_SOURCE.fieldName, it) }
    }
)
