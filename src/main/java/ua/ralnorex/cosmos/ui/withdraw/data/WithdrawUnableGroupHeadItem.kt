/*
 * WithdrawParentItem with only an id defaulting to its class name, so default instances are equal.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawUnableGroupHeadItem(private val id: String = WithdrawUnableGroupHeadItem::class.java.simpleName) : WithdrawParentItem() {

    companion object
}
