/*
 * Withdraw-result list row pairing an Int resource id with a string value.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawResultFieldItem(private val id: String = WithdrawResultFieldItem::class.java.simpleName, val resId: Int, val value: String) :
    WithdrawResultItem() {

    companion object
}
