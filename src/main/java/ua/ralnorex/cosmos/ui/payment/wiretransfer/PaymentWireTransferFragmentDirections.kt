/*
 * Builds the navigation actions that leave the wire transfer screen for the information screen and
 * the deposit failed screen. The private constructor leaves the companion factories as the only
 * way to get an action, returned as plain NavDirections. Each private data class holds its
 * arguments and packs them into a new Bundle every time arguments is read. A type that is neither
 * Parcelable nor Serializable fails only at that read, not when the action is built.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo

class PaymentWireTransferFragmentDirections private constructor() {
  private data class ToWireTransferInformationFragment(
    val params: RequestDepositCallResponse2,
    val depositAmountInfo: DepositAmountInfo
  ) : NavDirections {
    override val actionId: Int = R.id.toWireTransferInformationFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value. Parcelable wins if a type
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(RequestDepositCallResponse2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DepositAmountInfo::class.java)) {
          result.putParcelable("depositAmountInfo", this.depositAmountInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepositAmountInfo::class.java)) {
          // The string keys here and below are the argument names the receiving destination has to
          // read.
          result.putSerializable("depositAmountInfo", this.depositAmountInfo as
              Serializable)
        } else {
          throw UnsupportedOperationException(DepositAmountInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDepositFailed(
    val orderId: String,
    val param: RequestDepositCallParam2?
  ) : NavDirections {
    override val actionId: Int = R.id.toDepositFailed

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // orderId is always written. The param is cast to a nullable type, so a null param is
        // stored under "param" as null instead of throwing.
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Wraps the failed order's id and its optional request parameters for the deposit failed
     * destination.
     */
    fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
        ToDepositFailed(orderId, param)

    fun toWireTransferInformation(params: RequestDepositCallResponse2,
        depositAmountInfo: DepositAmountInfo): NavDirections =
        ToWireTransferInformationFragment(params, depositAmountInfo)
  }
}
