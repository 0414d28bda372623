/*
 * Gson-mapped withdrawal method linking an account and card to a currency and value.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The defaults (check false, enable true) apply to Kotlin construction; Gson may skip them when
 * keys are absent.
 */
@Parcelize
data class WithdrawMethodItemRsp(

		@SerializedName("accountId")
		val accountId: String,

		@SerializedName("cardId")
		val cardId: String,

		@SerializedName("currency")
		val currency: String,

		@SerializedName("value")
		val value: String,

		@SerializedName("card")
		val card: String,

		@SerializedName("check")
		val check: Boolean = false,

		@SerializedName("enable")
		val enable: Boolean = true

) : Parcelable
