/*
 * Parcelable pair of a display flag and an optional href.
 */
package ua.ralnorex.cosmos.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReferralCallResponse(
    val display: Boolean,
    val href: String?
) : Parcelable
