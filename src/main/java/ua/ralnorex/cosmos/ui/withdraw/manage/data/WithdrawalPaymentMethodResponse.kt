/*
 * Parcelable model of a payment-method list reply: a success flag, an optional message and a list
 * of entries. Each entry has a numeric id, type and status, plus an optional key and a Details
 * block whose fields are all nullable.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalPaymentMethodResponse(
    val success: Boolean,
    val data: List<Data>? = emptyList(),
    val message: String? = null,
): Parcelable {
    @Parcelize
    data class Data(
        val id: Int,
        val type: Int,
        val status: Int,
        val key: String?,
        val details: Details?
    ): Parcelable

    @Parcelize
    data class Details(
        val network: String? = null,
        val walletAddress: String? = null,
        val bankName: String? = null,
        val bankAddress: String? = null,
        val bankRegion: String? = null,
        val accountNumber: String? = null,
        val iban: String? = null,
        val abaSwift: String? = null,
        val beneficiaryName: String? = null,
        val email: String? = null,
        val cardNumber: String? = null,
        val expireDate: String? = null,
        val ifscCode: String? = null,
    ): Parcelable
}
