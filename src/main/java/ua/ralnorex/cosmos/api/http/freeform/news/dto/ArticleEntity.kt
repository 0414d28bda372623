/*
 * Describes one article as Gson reads it from the chunk response. Every field is nullable, so
 * callers must handle missing values, and Parcelize lets an article travel in Android parcels.
 */
package ua.ralnorex.cosmos.api.http.freeform.news.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("publishDate")
    val publishDate: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("instruments")
    val instruments: List<InstrumentEntity>? = null
) : Parcelable
