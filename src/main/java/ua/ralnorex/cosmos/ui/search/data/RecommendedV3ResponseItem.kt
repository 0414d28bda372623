/*
 * Parcelable record of a recommended symbol; tags default to an empty list.
 */
package ua.ralnorex.cosmos.ui.search.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedV3ResponseItem(
    val symbol: String,
    val tags: List<String> = emptyList(),
) : Parcelable
