/*
 * Builds a BrazeEvent for an add-to-favorites click, named by a string resource, whose params hold
 * whichever optional fields are given plus the OS.
 */
package ua.ralnorex.cosmos.analytics.events

import com.ralmetro.android.R

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields

data class BrazeAddToFavoritesClickEvent(
    private val symbol: String? = null,
    private val source: String? = null,
    private val category: String? = null,
) : BrazeEvent(
    R.string.A8,
    mutableMapOf<String, String>().apply {
        /**
         * Each nullable field is put only when non-null, so missing fields are absent from the
         * map, not empty.
         */
        symbol?.let { put(FullStoryActionFields.FIELD_SYMBOL.fieldName, it) }
        source?.let { put(FullStoryActionFields.FIELD_SOURCE.fieldName, it) }
        category?.let { put(FullStoryActionFields.FIELD_CATEGORY.fieldName, it) }
        /**
         * The OS entry is always added with the fixed value android.
         */
        put(FullStoryActionFields.FIELD_OS.fieldName, "android")
    },
)
