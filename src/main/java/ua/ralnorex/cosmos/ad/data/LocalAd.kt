/*
 * Parcelable ad kept on device, holding an image path, not URL.
 */
package ua.ralnorex.cosmos.ad.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalAd(

    val display: Boolean,
    val imagePath: String?,
    val href: String?,

) : Parcelable
