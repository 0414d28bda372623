/*
 * Builds the navigation arguments for the two exits of the crypto payment screen. Companion
 * factories return NavDirections backed by private data classes. Each class builds a fresh Bundle
 * whenever arguments is read. It picks putParcelable or putSerializable by checking at runtime
 * whether the declared argument type implements Parcelable, then Serializable, and throws
 * UnsupportedOperationException if it implements neither.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class CryptoPaymentFragmentDirections private constructor() {
  private data class ToDepositFailed(
    val orderId: String,
    val param: RequestDepositCallParam2?
  ) : NavDirections {
    /**
     * Action id of the failure destination; orderId is written as a plain string.
     */
    override val actionId: Int = R.id.TC

    override val arguments: Bundle
        get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      // Parcelable is checked first, so a type implementing both is written as Parcelable; a null
      // param is stored as a null entry under "param".
      if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
        result.putParcelable("param", this.param as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
        result.putSerializable("param", this.param as Serializable?)
      } else {
        throw UnsupportedOperationException(RequestDepositCallParam2::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToOpenCryptoTransfer(
    val params: RequestDepositCallResponse2,
    val depositAmountInfo: DepositAmountInfo,
    val network: String
  ) : NavDirections {
    /**
     * Action id of the crypto transfer destination.
     */
    override val actionId: Int = R.id.uD

    override val arguments: Bundle
        get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallResponse2::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(RequestDepositCallResponse2::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(DepositAmountInfo::class.java)) {
        result.putParcelable("depositAmountInfo", this.depositAmountInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DepositAmountInfo::class.java)) {
        result.putSerializable("depositAmountInfo", this.depositAmountInfo as Serializable)
      } else {
        throw UnsupportedOperationException(DepositAmountInfo::class.java.getName() +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The network is passed as the plain string displayed on the payment screen.
      result.putString("network", this.network)
      return result
    }
  }

  companion object {
    /**
     * Each call creates a new value; data class equality means identical arguments compare equal.
     */
    public fun toOpenCryptoTransfer(
      params: RequestDepositCallResponse2,
      depositAmountInfo: DepositAmountInfo,
      network: String
    ): NavDirections = ToOpenCryptoTransfer(params, depositAmountInfo, network)

    public fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
        ToDepositFailed(orderId, param)
  }
}
