/*
 * Parcelable wrapper for an article-detail reply: a status code, a message and the DetailData
 * payload.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ArticleDetailResponse(
    val code: Int,
    val data: DetailData,
    val message: String
) : Parcelable
