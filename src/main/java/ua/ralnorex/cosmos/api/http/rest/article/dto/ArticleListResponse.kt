/*
 * Parcelable wrapper for a paged article list; message and code are nullable and default to null.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ArticleListResponse(
    val data: ArticleData,
    val message: String? = null,
    val code: Int? = null
) : Parcelable
