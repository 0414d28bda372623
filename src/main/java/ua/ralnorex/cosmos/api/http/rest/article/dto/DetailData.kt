/*
 * Parcelable data class that carries one article's author, category, content, SEO metadata,
 * timestamps and view count as flat fields, so it can travel between Android components; cover is
 * its only nullable field, and the timestamps stay unparsed strings.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailData(
    val authorAvatar: String,
    val authorId: Int,
    val authorName: String,
    val authorSlug: String,
    val categoryId: Int,
    val categoryName: String,
    val content: String,
    val cover: String?,
    val createdAt: String,
    val id: Int,
    val keywords: String,
    val language: String,
    val metaDescription: String,
    val metaTitle: String,
    val module: String,
    val position: Int,
    val publishTime: String,
    val slug: String,
    val status: String,
    val summary: String,
    val title: String,
    val type: String,
    val updatedAt: String,
    val views: Int,
) : Parcelable
