/*
 * Declares an order editor's readable state (errors, warnings, steps, type) and the calls that
 * edit, validate, issue or clear an order.
 */
package ua.ralnorex.cosmos.data.order

interface OrderEditorStateEditor {
    val errors: List<*>
    val orderType: Int
    val priceStep: Int
    val quantityStep: Int
    val warnings: List<*>
    fun clearOrder()
    fun isValid(): Boolean
    fun issueOrder(oneClick: Boolean = false)
    fun setBuy(isBuy: Boolean)
    fun setPrice(value: String)
    fun setQuantity(value: String)
    fun validateOrder()
}
