/*
 * Carries one article's listing fields, including a nested Author, as a Parcelable value that
 * Android can pass between components.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code; only cover may be null.
 */
@Parcelize
data class ArticleRow(
    val id: Int,
    val slug: String,
    val type: String,
    val cover: String?,
    val authorName: String,
    val language: String,
    val publishTime: String,
    val title: String,
    val summary: String,
    val position: Int,
    val status: String,
    val author: Author,
    val authorId: Int,
    val authorAvatar: String
) : Parcelable
