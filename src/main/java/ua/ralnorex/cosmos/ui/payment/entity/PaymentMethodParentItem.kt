package ua.ralnorex.cosmos.ui.payment.entity

import androidx.recyclerview.widget.DiffUtil

sealed class PaymentMethodParentItem(
    private val itemId: String,
) {
    /**
     * [DiffUtil.ItemCallback] for type [PaymentMethodParentItem]
     */
    data object differ : DiffUtil.ItemCallback<PaymentMethodParentItem>() {
        /**
         * Items count as the same row when their itemId and subtype match; other differences
         * surface through areContentsTheSame as a rebind.
         */
        override fun areItemsTheSame(
            oldItem: PaymentMethodParentItem,
            newItem: PaymentMethodParentItem
        ): Boolean =
            oldItem.itemId == newItem.itemId && when (oldItem) {
                is MethodItem -> newItem is MethodItem
                is MethodGroupHead -> newItem is MethodGroupHead
            }

        /**
         * Relies on each subtype's equals.
         */
        override fun areContentsTheSame(
            oldItem: PaymentMethodParentItem,
            newItem: PaymentMethodParentItem
        ): Boolean = oldItem == newItem
    }
}
