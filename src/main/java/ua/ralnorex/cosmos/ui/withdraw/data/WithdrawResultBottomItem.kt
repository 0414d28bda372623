/*
 * Withdraw-result list row holding one string value, compared by data-class equality.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawResultBottomItem(private val id: String = WithdrawResultBottomItem::class.java.simpleName, val value: String) :
    WithdrawResultItem() {

    companion object
}
