/*
 * Parcelable ad record: an id, optional image URL and link.
 */
package ua.ralnorex.cosmos.ad.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Ad(

    val id: Int,
    val imageUrl: String?,
    val href: String?,

) : Parcelable
