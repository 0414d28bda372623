/*
 * Bundles account, payment method and currency, hands newSource to the RequestParams base class,
 * and can travel in a Parcel.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ua.gartevan.cosmos.request.RequestParams

@Parcelize
data class RequestAggregateParam(
    val accountId: String,
    val paymentMethodId: String,
    val currency: String,
    val newSource: String
) : RequestParams(newSource), Parcelable
