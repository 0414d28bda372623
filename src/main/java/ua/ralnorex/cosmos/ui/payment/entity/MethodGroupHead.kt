package ua.ralnorex.cosmos.ui.payment.entity

/**
 * Header row above a group of deposit methods.
 */
data class MethodGroupHead(
    val id: String,
    val groupName: String,
    val isFirstGroup: Boolean,
) : PaymentMethodParentItem(id) {
    companion object {
        fun getGroupHeadId(): String = MethodGroupHead::class.java.simpleName
    }
}
