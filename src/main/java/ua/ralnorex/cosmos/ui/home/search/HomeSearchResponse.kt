/*
 * Holds a search reply's single displayName, parcelable through @Parcelize.
 */
package ua.ralnorex.cosmos.ui.home.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeSearchResponse(
    val displayName: String
) : Parcelable
