package ua.ralnorex.cosmos.ui.payment.entity

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil

/**
 * A simple representation for predefined saved card numbers to the customer.
 */
data class CardNumberItem(
    val id: String,
    val cardNumber: String,
    val iconLink: String,
    @DrawableRes
    val iconResId: Int,
    val isSelected: Boolean,
    val expirationValid: Boolean,
    val uiExpireDate: String?,
    val tokenexId: String?,
    val tokenScheme: String?,
    val authenticationKey: String?,
    val timestamp: String?,
    val useExtendedBin: String?,
    val url: String?,
    val token: String?,
    val type: String?,
    val expirationYear: String?,
    val expirationMonth: String?,
    val origin: String?,
    val methodUniqueId: String
) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardNumberItem>() {
            // Identity uses id, so toggling isSelected
            // is seen as a changed item rather than a different one.
            override fun areItemsTheSame(oldItem: CardNumberItem, newItem: CardNumberItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Full data-class equality, so any field change, such as token or expiry, rebinds the
            // row.
            override fun areContentsTheSame(oldItem: CardNumberItem, newItem: CardNumberItem): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * The callback holds no state, so one instance serves every adapter.
         */
        internal val diffCallback: DiffUtil.ItemCallback<CardNumberItem>
            get() {
                return DIFF_CALLBACK
            }
    }
}
