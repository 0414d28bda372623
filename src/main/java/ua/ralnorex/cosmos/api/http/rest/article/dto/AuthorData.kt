/*
 * Pairs an author's numeric id with its non-null attributes, parcelable for Android.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorData(
    val id: Int,
    val attributes: AuthorAttributes,
) : Parcelable
