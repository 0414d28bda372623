/*
 * Models one payment-method type row with its display texts, nested method items and selection
 * flag, and shares a single DiffUtil callback for lists of these rows.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import androidx.recyclerview.widget.DiffUtil
import ua.ralnorex.cosmos.ui.payment.data.PaymentMethodItem

data class MethodItemType(
    val id: Int,
    val paymentMethodType: String,
    val iconLink: String,
    val confirmation: String?,
    val methodItems: List<PaymentMethodItem>?,
    val uiName: String,
    val recommended: String?,
    val uiLocalIconRes: Int,
    val uiDescription: String,
    val uiMaxLimitString: String,
    val isSelected: Boolean,
    val translateKey: String,
) {
    /** Texts of the selected-method row (layout_payment_method). */
    val name: String
        get() = uiName
    /**
     * Returns uiDescription, so the row's amount text is the description string.
     */
    val amount: String
        get() = uiDescription
    val limit: String
        get() = uiMaxLimitString

    companion object {
        private val differCallback = object : DiffUtil.ItemCallback<MethodItemType>() {
            override fun areItemsTheSame(
                oldItem: MethodItemType,
                newItem: MethodItemType
            ): Boolean {
                // Identity uses only iconLink, uiName and isSelected, so a row whose selection
                // flips counts as a different item rather than a changed one.
                return oldItem.iconLink == newItem.iconLink &&
                        oldItem.uiName == newItem.uiName &&
                        oldItem.isSelected == newItem.isSelected
            }

            override fun areContentsTheSame(
                oldItem: MethodItemType,
                newItem: MethodItemType
            ): Boolean {
                // Data-class equality compares all twelve constructor properties, including
                // methodItems.
                return oldItem == newItem
            }
        }
        val itemCallback: DiffUtil.ItemCallback<MethodItemType>
            get() = differCallback
    }
}
