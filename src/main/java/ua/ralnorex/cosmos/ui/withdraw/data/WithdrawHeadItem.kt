/*
 * The header row; every instance built with the default id is equal.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawHeadItem(private val id: String = WithdrawHeadItem::class.java.simpleName) : WithdrawParentItem() {

    companion object
}
