/*
 * Holds an article's Gson-mapped fields, where capitalized JSON keys such as Content and Title map
 * to lowerCamel properties.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Properties without SerializedName match JSON keys by their own name; PublishedDate, Slug, Image
 * and author may be null.
 */
@Parcelize
data class Attributes(
    @SerializedName("Content") val content: String,
    @SerializedName("PublishedDate") val publishedDate: String?,
    @SerializedName("Slug") val slug: String?,
    @SerializedName("Title") val title: String,
    val createdAt: String,
    val locale: String,
    val publishedAt: String,
    val updatedAt: String,
    @SerializedName("Image") val image: ImageDataWrapper?,
    val author: AuthorWrapper?
) : Parcelable
