/*
 * A Parcelable record for one rising entry, with its change held as a whole-number percent.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MostRiser(
    val symbol: String,
    val displayName: String,
    val percentChange: Int,
) : Parcelable
