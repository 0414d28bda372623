/*
 * Holds one page of article rows with paging figures, parcelable for passing between Android
 * components.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ArticleData(
    val page: Int,

    val pageSize: Int,

    val rows: List<ArticleRow>,

    val total: Int
) : Parcelable
