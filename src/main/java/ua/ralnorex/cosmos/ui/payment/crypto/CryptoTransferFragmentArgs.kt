/*
 * Rebuilds the typed navigation arguments for the crypto transfer screen from a Bundle. fromBundle
 * reads the three required keys "params", "depositAmountInfo" and "network" in that order and
 * constructs the data class. It throws on the first key that is absent or null, so a caller must
 * put all three keys before navigating.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo

@StabilityInferred(parameters = 0)
data class CryptoTransferFragmentArgs(
    val params: RequestDepositCallResponse2,
    val depositAmountInfo: DepositAmountInfo,
    val network:String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CryptoTransferFragmentArgs {
            // The class loader is set before any read so that custom Parcelable or Serializable
            // values stored under "params" and "depositAmountInfo" can be unparceled with this
            // app's classes.
            bundle.classLoader = CryptoTransferFragmentArgs::class.java.classLoader
            val params: RequestDepositCallResponse2
            if (bundle.containsKey("params")) {
                // Reflective check on the declared class: it throws UnsupportedOperationException
                // before any read if RequestDepositCallResponse2 is neither Parcelable nor
                // Serializable, so the cast below runs only for a storable type.
                if (!Parcelable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java) && !Serializable::class.java.isAssignableFrom(
                        RequestDepositCallResponse2::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        RequestDepositCallResponse2::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The nullable cast turns a key stored with a null value into the
                // IllegalArgumentException below, while a present key holding another type fails
                // the cast with ClassCastException.
                params = bundle["params"] as RequestDepositCallResponse2?
                    ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            val depositAmountInfo: DepositAmountInfo
            if (bundle.containsKey("depositAmountInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(DepositAmountInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        DepositAmountInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        DepositAmountInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                depositAmountInfo = bundle["depositAmountInfo"] as DepositAmountInfo?
                    ?: throw IllegalArgumentException("Argument \"depositAmountInfo\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"depositAmountInfo\" is missing and does not have an android:defaultValue")
            }

            val network: String
            if(bundle.containsKey("network")){
                // getString returns null both for a stored null and for a non-String value under
                // this key, so either case ends in the non-null exception.
                network = bundle.getString("network")
                    ?: throw IllegalArgumentException("Argument \"network\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"network\" is missing and does not have an android:defaultValue")
            }

            return CryptoTransferFragmentArgs(params, depositAmountInfo,network)
        }

    }
}
