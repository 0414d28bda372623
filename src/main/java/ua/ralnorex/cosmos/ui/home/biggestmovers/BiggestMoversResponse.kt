/*
 * Bundles the falling and rising lists into one Parcelable object, written by the Parcelize
 * plugin.
 */
package ua.ralnorex.cosmos.ui.home.biggestmovers

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BiggestMoversResponse(
    val mostFallers: List<MostFaller>,
    val mostRisers:  List<MostRiser>,
) : Parcelable
