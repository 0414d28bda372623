/*
 * Parcelable author with id, name and avatar, passable between Android components.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val id: Int,
    val name: String,
    val avatar: String,
) : Parcelable
