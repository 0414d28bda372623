/*
 * Parcelable holder for one image URL, nested inside ImageData.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageAttributes(
    val url: String
) : Parcelable
