package ua.ralnorex.cosmos.ui.search.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The JSON key must be "symbols". Parcelable so it can be passed in a Bundle.
 */
@Parcelize
data class RecommendedResponse(
    val symbols: List<String>
) : Parcelable
