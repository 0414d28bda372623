/*
 * Holds one parsed chunk: the total count from the "total" key and this chunk's articles, both
 * possibly null.
 */
package ua.ralnorex.cosmos.api.http.freeform.news.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticlesChunkResponse(
    @SerializedName("total")
    val totalCount: Int?,
    @SerializedName("articles")
    val articles: List<ArticleEntity>?
) : Parcelable
