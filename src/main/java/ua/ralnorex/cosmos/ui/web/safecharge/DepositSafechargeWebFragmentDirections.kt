package ua.ralnorex.cosmos.ui.web.safecharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

/**
 * Navigation actions out of the deposit web screen. The constructor is private, so instances come
 * only from the companion factories.
 */
class DepositSafechargeWebFragmentDirections private constructor() {
  private data class ToSafechargeResult(
    val result: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.DD

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("result", this.result)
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
        // Parcelable is checked before Serializable. If the type implements neither, the exception
        // is thrown when arguments are read, not when the action is created.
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

  private data class ToDepositPending(
    val params: TransactionStatusItem? = null,
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.UC

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the failed action, a type that is neither Parcelable nor Serializable is skipped
        // here: "params" is left out and "orderId" is still written.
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
    val params: TransactionStatusItem? = null,
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.VC

    override val arguments: Bundle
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
    fun toSafechargeResult(result: Int): NavDirections = ToSafechargeResult(result)

    /**
     * param may be null, in which case "param" is put as null.
     */
    fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections =
            ToDepositFailed(orderId, param)

    fun toDepositPending(params: TransactionStatusItem? = null, orderId: String = ""): NavDirections =
            ToDepositPending(params, orderId)

    fun toDepositSuccess(params: TransactionStatusItem? = null, orderId: String = ""): NavDirections =
            ToDepositSuccess(params, orderId)
  }
}
