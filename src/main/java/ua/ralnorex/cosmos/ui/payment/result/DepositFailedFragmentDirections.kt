/*
 * Builds navigation actions that lead away from the deposit-failed screen. Companion factory
 * functions wrap their arguments in private data classes that implement NavDirections, so callers
 * only ever see the NavDirections type. Each class pairs a fixed action id with a Bundle built
 * from its properties. The pending and success actions share one shape: an optional
 * TransactionStatusItem and an orderId that defaults to an empty string.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

class DepositFailedFragmentDirections private constructor() {
  private data class ToOpenSafecharge(
    public val url: String,
    public val orderId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.vD

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        // A new Bundle is built on every read of arguments, so edits a caller makes to one
        // returned Bundle never show up in later reads.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToDepositPending(
    public val params: TransactionStatusItem? = null,
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.UC

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // The params type is checked at run time, Parcelable first and then Serializable. If it is
        // neither, no "params" entry is written and the receiver finds the key absent. A null
        // params is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ToDepositSuccess(
    public val params: TransactionStatusItem? = null,
    public val orderId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.VC

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
          result.putSerializable("params", this.params as Serializable?)
        }
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    public fun toOpenSafecharge(url: String, orderId: String): NavDirections =
        ToOpenSafecharge(url, orderId)

    @JvmOverloads
    public fun toDepositPending(params: TransactionStatusItem? = null, orderId: String = ""):
        NavDirections = ToDepositPending(params, orderId)

    @JvmOverloads
    public fun toDepositSuccess(params: TransactionStatusItem? = null, orderId: String = ""):
        NavDirections = ToDepositSuccess(params, orderId)
  }
}
