/*
 * Gson-mapped account entry with an id, currency and available amount as text, Parcelable for
 * passing between Android components.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawAvailableAccountRsp(

		@SerializedName("accountId")
		val accountId: String,

		@SerializedName("currency")
		val currency: String,

		@SerializedName("available")
		val available: String

) : Parcelable
