/*
 * Wraps the withdrawalAccounts list, which is null when the key is absent, so callers must check
 * it.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawalAccountsRsp(

		@SerializedName("withdrawalAccounts")
		val withdrawalAccounts: List<WithdrawalAccountItemRsp>?

) : Parcelable
