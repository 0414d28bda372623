/*
 * Holds the rows of a detail list. itemType is fixed for each subclass: 1 for rows that show a
 * selected value and 2 for rows that take input.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.model

sealed class AddPaymentMethodDetailModel(val itemType: Int) {
    data class AddPaymentTextViewDetail(val paymentDetailType: PaymentDetailItem, val selectedValue: String): AddPaymentMethodDetailModel(TYPE_TEXTVIEW)

    /**
     * inputValue is a var that starts empty, so it can be changed in place after the row is
     * created.
     */
    data class AddPaymentEditTextDetail(val paymentDetailType: PaymentDetailItem, var inputValue: String = ""): AddPaymentMethodDetailModel(TYPE_EDITTEXT)

    companion object {
        const val TYPE_TEXTVIEW = 1
        const val TYPE_EDITTEXT = 2
    }

}
