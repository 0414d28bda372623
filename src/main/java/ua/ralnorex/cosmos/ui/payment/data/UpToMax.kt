/*
 * Parcelable holder of a string value plus coupon availability and tag.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpToMax(
    val value: String,
    val couponsAvailable: Boolean,
    val couponTag: String
) : Parcelable
