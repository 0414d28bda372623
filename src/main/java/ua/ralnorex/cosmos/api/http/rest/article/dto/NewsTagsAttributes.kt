/*
 * Parcelable attributes of a news tag: its title, slug and locale.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsTagsAttributes(
        val Title: String,
        val Slug: String,
        val locale: String,
) : Parcelable
