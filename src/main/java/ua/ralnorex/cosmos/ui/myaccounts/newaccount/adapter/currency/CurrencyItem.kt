package ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * Representation of the currency element for display it in the list
 */
data class CurrencyItem(val name: String, val sign: String, val currencyFullName: String, val flag: Int) : DiffItem<CurrencyItem> {
    override fun areContentsTheSame(item: CurrencyItem): Boolean = super.areContentsTheSame(item)

    /**
     * Rows match by name only; other fields never make two items distinct rows.
     */
    override fun isItemTheSame(otherItem: CurrencyItem): Boolean {
        return otherItem.name == name
    }
}
