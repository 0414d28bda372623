/*
 * Parcelable registration status received from the server, with the parcel code generated by
 * @Parcelize. The field tradingAccountId is filled from the JSON key regulationType, and every
 * field except fullRegistrationComplete may be null.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompleteRegistrationStatusResponse(
		@SerializedName("fullRegistrationComplete") val fullRegistrationComplete: Boolean,
		@SerializedName("scoreLevel") val scoreLevel: String?,
		@SerializedName("regulationType") val tradingAccountId: String?,
		@SerializedName("partnerCompanyName") val partnerCompanyName: String?
) : Parcelable
