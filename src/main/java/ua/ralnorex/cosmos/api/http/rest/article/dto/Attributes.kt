package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * PublishedDate, Slug, Image and author may be null; wrapper types must be Parcelable.
 */
@Parcelize
data class Attributes(
    val Content: String,
    val PublishedDate: String?,
    val Slug: String?,
    val Title: String,
    val createdAt: String,
    val locale: String,
    val publishedAt: String,
    val updatedAt: String,
    val Image: ImageDataWrapper?,
    val author: AuthorWrapper?
) : Parcelable
