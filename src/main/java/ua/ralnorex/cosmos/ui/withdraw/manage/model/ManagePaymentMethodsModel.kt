/*
 * A payment method record that implements Parcelable, so it can travel through a Bundle. The last
 * four fields are nullable and may be absent.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ManagePaymentMethodsModel(
    val id: Int,
    val type: Int,
    val typeString: String,
    val accountInfo: String,
    val status: Int,
    val expireDater: String?,
    val network: String?,
    val bankName: String?,
    val ifscCode: String?
) : Parcelable
