/*
 * Builds the navigation actions that lead from the wire transfer information screen to an identity
 * step or to a deposit success, failed or pending screen. Each companion function wraps its
 * arguments in a private data class implementing NavDirections. That class pairs a fixed action id
 * with a Bundle that is rebuilt from its fields every time arguments is read. Object arguments are
 * stored as Parcelable or Serializable, chosen by testing the declared class rather than the
 * value.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

/**
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
class WireTransferInformationFragmentDirections private constructor() {
  companion object {
    fun toWireTransferIdentityFragment(params: TransactionStatusItem): NavDirections =
        ToWireTransferIdentityFragment(params)

    /**
     * Both arguments have defaults, so a call with none gives a null params entry and an empty
     * orderId string.
     */
    fun toDepositSuccess(params: TransactionStatusItem? = null, orderId: String = ""):
        NavDirections = ToDepositSuccess(params, orderId)

    fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?):
        NavDirections = ToDepositFailed(orderId, param)

    fun toDepositPending(params: TransactionStatusItem? = null, orderId: String = ""):
        NavDirections = ToDepositPending(params, orderId)
  }

  private data class ToWireTransferIdentityFragment(
    val params: TransactionStatusItem
  ) : NavDirections {
    override val actionId: Int = R.id.aE

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on TransactionStatusItem's class, not on params, so every instance takes the
        // same branch; the exception below is reached only if that type is neither Parcelable nor
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(TransactionStatusItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDepositSuccess(
    val params: TransactionStatusItem? = null,
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.VC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          // A null params is stored under the key as a null entry. Having no else branch, a type
          // that is neither kind would leave params out and still write orderId.
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToDepositFailed(
    val orderId: String,
    val param: RequestDepositCallParam2?
  ) : NavDirections {
    override val actionId: Int = R.id.TC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // Unlike the success and pending actions, an unsupported RequestDepositCallParam2 type
        // throws here instead of being dropped; a null param is still stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putParcelable("param", this.param)
        } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDepositPending(
    val params: TransactionStatusItem? = null,
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.UC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same handling as ToDepositSuccess; the two differ only in their action id.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putParcelable("params", this.params)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        result.putString("orderId", this.orderId)
        return result
      }
  }
}
