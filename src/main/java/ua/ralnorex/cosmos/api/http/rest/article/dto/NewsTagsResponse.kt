/*
 * Top-level response that wraps the list of news tag entries.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsTagsResponse(
    val data: List<NewsTagsData>,
) : Parcelable
