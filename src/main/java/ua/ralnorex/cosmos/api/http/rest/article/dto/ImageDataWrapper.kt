/*
 * Parcelable envelope around one ImageData whose data may be null, so readers must handle its
 * absence.
 */
package ua.ralnorex.cosmos.api.http.rest.article.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class ImageDataWrapper(val data: ImageData?) : Parcelable
