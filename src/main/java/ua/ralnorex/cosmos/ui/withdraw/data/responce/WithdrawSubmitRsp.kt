/*
 * Result of a withdrawal submit, where both fields may be null.
 */
package ua.ralnorex.cosmos.ui.withdraw.data.responce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawSubmitRsp(

		val transactionId: String?,
		val status: String?

) : Parcelable
