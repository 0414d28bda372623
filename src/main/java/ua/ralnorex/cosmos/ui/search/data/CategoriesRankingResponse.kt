/*
 * Parcelable holder for the category list parsed from the ranking reply.
 */
package ua.ralnorex.cosmos.ui.search.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoriesRankingResponse(
    val categories: List<Category>
) : Parcelable
