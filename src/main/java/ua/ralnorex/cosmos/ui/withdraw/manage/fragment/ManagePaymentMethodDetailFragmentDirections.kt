/*
 * Builds the navigation request that carries a payment method from the detail screen to the revoke
 * detail screen. actionToRevokeDetail wraps the model in a private NavDirections whose action id
 * is R.id.BD. Its arguments bundle stores the model under "params", the same key
 * ManagePaymentMethodDetailFragmentArgs reads.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ralmetro.android.R

import java.io.Serializable

import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel

/**
 * The private constructor leaves the companion function as the only way to get a direction.
 */
class ManagePaymentMethodDetailFragmentDirections private constructor() {
    private data class ToRevokePaymentMethodDetailFragment(
        val params: ManagePaymentMethodsModel
    ) : NavDirections {
        override val actionId: Int = R.id.BD

        /**
         * The getter builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a model that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ManagePaymentMethodsModel::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(ManagePaymentMethodsModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToRevokeDetail(params: ManagePaymentMethodsModel): NavDirections =
                ToRevokePaymentMethodDetailFragment(params)
    }
}
