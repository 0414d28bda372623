/*
 * Holds the success flag and optional message of a revoke reply, and writes them to a Parcel and
 * reads them back by hand.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class WithdrawalRevokePaymentMethodResponse(
    val success: Boolean,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an Int, 1 for true and 0 for false; createFromParcel treats
        // any non-zero value as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<WithdrawalRevokePaymentMethodResponse> {
            // Reads in the same order writeToParcel writes, success then message; changing one
            // order without the other mixes up the fields.
            override fun createFromParcel(parcel: Parcel) =
                WithdrawalRevokePaymentMethodResponse(
                    parcel.readInt() != 0,
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<WithdrawalRevokePaymentMethodResponse>(size)
        }
    }
}
