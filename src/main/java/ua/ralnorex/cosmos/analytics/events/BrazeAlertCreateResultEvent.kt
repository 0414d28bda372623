/*
 * Builds a BrazeEvent for the result of creating an alert, named by a string resource, whose
 * params hold the given optional fields and the OS.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

data class BrazeAlertCreateResultEvent(
    private val symbol: String? = null,
    private val success: Boolean? = null,
    private val source: String? = null,
    private val type: String? = null,
    private val category: String? = null,
) : BrazeEvent(
    R.string.B8,
    mutableMapOf<String, String>().apply {
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        /**
         * success is converted with toString, so true becomes "true" and false becomes "false";
         * null leaves the key out entirely, so an unknown result is distinct from a failure.
         */
        success?.let { put(FullStoryActionFields.FIELD_SUCCESS.fieldName, it.toString()) }
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
        type?.let { put(FullStoryActionFields.FIELD_TYPE.fieldName, it) }
        category?.let { put(FullStoryActionFields.FIELD_CATEGORY.fieldName, it) }
        /**
         * The OS entry is added after the optional fields and always holds android.
         */
        put(FullStoryActionFields.FIELD_OS.fieldName, "android")
    },
)
