/*
 * Describes the asset info action on instrument details as a DataEvent with an optional symbol
 * parameter.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

data class InstrumentDetailsAssetInfoEvent(
    private val symbol: String? = null
) : DataEvent(
    eventName = FullStoryActions.INSTRUMENT_DETAILS_ASSET_INFO.actionName,
    params = mutableMapOf<String, String>().apply {
        /**
         * A null symbol leaves the map empty rather than storing a null value.
         */
        symbol?.let { put(key = FullStoryActionFields.FIELD_SYMBOL.fieldName, value = symbol) }
    }
)
