/*
 * One withdrawal account entry with account id, currency, withdrawal amount as text and platform
 * type, made Parcelable through the kotlinx.android.parcel annotation.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawalAccountItemRsp(

		@SerializedName("accountId")
		val accountId: String,

		@SerializedName("currency")
		val currency: String,

		@SerializedName("withdrawalAmount")
		val withdrawalAmount: String,

		@SerializedName("platformType")
		val platformType: String

): Parcelable
