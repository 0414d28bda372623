/*
 * The add-method row; every instance built with the default id is equal.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawAddMethodItem(private val id: String = WithdrawAddMethodItem::class.java.simpleName) : WithdrawParentItem() {

    companion object
}
