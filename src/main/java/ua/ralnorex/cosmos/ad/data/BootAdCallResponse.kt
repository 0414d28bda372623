/*
 * Parcelable reply saying whether to show an ad, and which.
 */
package ua.ralnorex.cosmos.ad.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BootAdCallResponse(

    val display: Boolean,
    val ad: Ad?,

) : Parcelable
