/*
 * Parcelable image record pairing a numeric id with its ImageAttributes.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageData(
    val id: Int,
    val attributes: ImageAttributes,
) : Parcelable
