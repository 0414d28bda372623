/*
 * Builds NavDirections for leaving the crypto transfer screen toward failed, success or pending
 * deposit results. Each companion factory wraps its arguments in a private class whose actionId is
 * a generated resource id and whose arguments getter packs them into a fresh Bundle on every read.
 * The Bundle keys written here ("orderId", "param", "params") must match what the destination
 * screens read. equals and hashCode compare the wrapped values, so two directions with the same
 * arguments are interchangeable.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralmetro.android.R
import java.io.Serializable
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallParam2
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem

@StabilityInferred(parameters = 1)
class CryptoTransferFragmentDirections private constructor() {

    companion object {
        /**
         * orderId is required, and a null param is written into the Bundle as a null value under
         * "param" rather than left out.
         */
        fun toDepositFailed(orderId: String, param: RequestDepositCallParam2?): NavDirections {
            return ToDepositFailed(orderId,param)
        }

        /**
         * Both arguments have defaults, so toDepositSuccess() yields params null and orderId as an
         * empty string, and those values are what the destination receives.
         */
        fun toDepositSuccess(params: TransactionStatusItem? = null, orderId: String = ""): NavDirections {
            return ToDepositSuccess(params, orderId)
        }

        /**
         * Uses the same defaults and Bundle layout as toDepositSuccess, with only the action
         * differing.
         */
        fun toDepositPending(params: TransactionStatusItem? = null, orderId: String = ""): NavDirections {
            return ToDepositPending(params, orderId)
        }
    }

    /**
     * Unlike the other directions, the action id comes from the constructor rather than a fixed
     * resource, and param is non-null.
     */
    private class ToDepositCountdown (private val orderId: String, private val param: RequestDepositCallParam2, override val actionId: Int) : NavDirections {

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                // Parcelable is tested first, so a type implementing both interfaces is stored
                // with putParcelable, and the else branch throws only when the type implements
                // neither.
                if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    result.putParcelable("param", this.param as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    result.putSerializable("param", this.param as Serializable)
                } else {
                    throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        /**
         * The comparison goes by identity, then type, then orderId and param. actionId is not
         * compared, so instances built with different action ids but the same values are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ToDepositCountdown) {
                return false
            } else {
                if (this.orderId != other.orderId) {
                    return false
                }
                return this.param == other.param
            }
        }

        override fun hashCode(): Int {
            // Example: with orderId "A" (hash 65) the result is 65 * 31 + param.hashCode() = 2015
            // + param.hashCode(), and Int overflow simply wraps.
            return orderId.hashCode() * 31 + param.hashCode()
        }

        override fun toString(): String {
            return "ToDepositCountdown(orderId=" + orderId + ", param=" + param + ")"
        }

    }

    private class ToDepositFailed (private val orderId: String, private val param: RequestDepositCallParam2?) : NavDirections {

        override val actionId: Int = R.id.TC

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    // The cast to Parcelable? lets a null param through, which stores null under
                    // "param".
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RequestDepositCallParam2::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(RequestDepositCallParam2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ToDepositFailed) {
                return false
            } else {
                if (this.orderId != other.orderId) {
                    return false
                }
                return this.param == other.param
            }
        }

        override fun hashCode(): Int {
            // A null param contributes 0, so two failures with the same orderId and a null param
            // hash alike.
            return orderId.hashCode() * 31 + (param?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ToDepositFailed(orderId=" + orderId + ", param=" + param + ")"
        }

    }

    private class ToDepositSuccess (private val params: TransactionStatusItem? = null, private val orderId: String = "") : NavDirections {

        override val actionId: Int = R.id.VC

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, and a null params casts to null,
                // leaving a null value under "params".
                if (Parcelable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putParcelable("params", this.params as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TransactionStatusItem::class.java)) {
                    result.putSerializable("params", this.params as Serializable?)
                }

                // orderId is written unconditionally, so the destination gets the empty-string
                // default when none was given.
                result.putString("orderId", this.orderId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ToDepositSuccess) {
                return false
            } else {
                // params is compared first, then orderId, in the same field order that hashCode
                // uses.
                return if (this.params != other.params) {
                    false
                } else {
                    this.orderId == other.orderId
                }
            }
        }

        override fun hashCode(): Int {
            // The field order is params then orderId, the reverse of ToDepositFailed. For example,
            // null params with orderId "A" gives 0 * 31 + 65 = 65.
            return (params?.hashCode() ?: 0) * 31 + orderId.hashCode()
        }

        override fun toString(): String {
            return "ToDepositSuccess(params=" + params + ", orderId=" + orderId + ")"
        }
    }

    private class ToDepositPending (private val params: TransactionStatusItem? = null, private val orderId: String = "") : NavDirections {

        /**
         * Apart from its class and this actionId it matches ToDepositSuccess, so both destinations
         * receive the same "params" and "orderId" keys.
         */
        override val actionId: Int = R.id.UC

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

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is ToDepositPending) {
                return false
            } else {
                return if (this.params != other.params) {
                    false
                } else {
                    this.orderId == other.orderId
                }
            }
        }

        override fun hashCode(): Int {
            return (params?.hashCode() ?: 0) * 31 + orderId.hashCode()
        }

        override fun toString(): String {
            return "ToDepositPending(params=" + params + ", orderId=" + orderId + ")"
        }
    }
}
