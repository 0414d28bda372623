/*
 * Withdraw-result list row holding one string value, told apart from bottom rows by type.
 */
package ua.ralnorex.cosmos.ui.withdraw.data

data class WithdrawResultMethodItem(private val id: String = WithdrawResultMethodItem::class.java.simpleName, val value: String) :
    WithdrawResultItem() {

    companion object
}
