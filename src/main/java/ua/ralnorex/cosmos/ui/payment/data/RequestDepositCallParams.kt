/*
 * Holds deposit data like RequestDepositCallParam2 but with no Gson keys, a numeric accountId
 * instead of an account code, and no payment type or app flags.
 */
package ua.ralnorex.cosmos.ui.payment.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.gartevan.cosmos.request.RequestParams

/**
 * selectedPaymentMethod is nullable and defaults to an empty string.
 */
@Parcelize
data class RequestDepositCallParams(
    val currency: String,
    val amount: Double,

    val paymentMethodId: String,
    val accountId: Long,

    val network: String,
    val cardNo: String,
    val holderName: String,
    val expirationYear: String,
    val expirationMonth: String,
    val securityCode: String,

    val couponsIds: List<String> = listOf(),
    val selectedPaymentMethod: String? = "",
    val newSource: String
) : RequestParams(newSource), Parcelable
