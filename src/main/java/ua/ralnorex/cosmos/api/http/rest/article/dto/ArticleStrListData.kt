/*
 * Pairs a numeric id with its Attributes, one entry of ArticleStrListResponse.data.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleStrListData(
    val attributes: Attributes,
    val id: Int
) : Parcelable
