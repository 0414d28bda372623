/*
 * Parcelable wrapper whose nullable data field holds one author entry or nothing.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthorWrapper(
    val data: AuthorData?,
) : Parcelable
