/*
 * Pairs a numeric tag id with its attributes, parcelable for passing between components.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsTagsData(
    val id: Int,
    val attributes: NewsTagsAttributes,
) : Parcelable
