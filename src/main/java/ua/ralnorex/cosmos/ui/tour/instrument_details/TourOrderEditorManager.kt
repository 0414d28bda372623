/*
 * Satisfies OrderEditorStateEditor with fixed answers for the tour: steps and order type are zero,
 * error and warning lists are empty, isValid is always false, and every action method has an empty
 * body.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import ua.ralnorex.cosmos.data.order.OrderEditorStateEditor

class TourOrderEditorManager : OrderEditorStateEditor {

    override val quantityStep: Int = 0
    override val priceStep: Int = 0
    override val orderType: Int = 0

    override fun issueOrder(oneClick: Boolean) { }
    override fun clearOrder() { }
    override fun validateOrder() { }

    override val errors: List<String> = emptyList()
    override fun setQuantity(value: String) { }
    override fun isValid(): Boolean = false
    override fun setPrice(value: String) { }
    override fun setBuy(isBuy: Boolean) { }

    override val warnings: List<String>
        get() {
            return emptyList()
        }

}
