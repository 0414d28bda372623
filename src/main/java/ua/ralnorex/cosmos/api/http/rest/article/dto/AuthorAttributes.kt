/*
 * Parcelable attribute holder whose single Title field is nullable and may be absent.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorAttributes(
    val Title: String?,
) : Parcelable
