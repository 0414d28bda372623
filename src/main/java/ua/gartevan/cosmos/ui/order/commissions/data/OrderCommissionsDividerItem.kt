package ua.gartevan.cosmos.ui.order.commissions.data

/**
 * Represents [OrderCommissionsItem] divider item
 */
class OrderCommissionsDividerItem(private val id: String, private val bottomMarginExist: Boolean = false, private val topMarginExist: Boolean = false, private val dividerBlockLine: Boolean = true) :
    OrderCommissionsItem("", "", 0, false){

    /**
     * Represents bottom margin flag
     */
    val hasBottomMargin: Boolean
        get() = bottomMarginExist

    /**
     * Represents top margin flag
     */
    val hasTopMargin: Boolean
        get() = topMarginExist

    /**
     * Represents divider block line flag
     */
    val hasDividerBlockLine: Boolean
        get() = dividerBlockLine

    companion object
}
