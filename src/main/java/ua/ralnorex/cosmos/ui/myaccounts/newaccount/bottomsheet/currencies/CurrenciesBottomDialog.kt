/*
 * Shows a bottom-sheet chooser of CurrencyItem rows. A tapped currency comes back from the
 * adapter, is handed to the controller's state editor, and then the sheet closes.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.bottomsheet.currencies

import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserBottomDialog
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrenciesAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.CurrencyItemHolder

class CurrenciesBottomDialog : ItemChooserBottomDialog<CurrencyItem, CurrencyItemHolder>(CURRENCIES_BOTTOM_SHEET_TAG) {

    private val adapter = CurrenciesAdapter(::onCurrencyChosen)

    override fun createAdapter(): CurrenciesAdapter {
        return adapter
    }

    private fun onCurrencyChosen(item: CurrencyItem) {
        // If controller or its stateEditor is null, the selection is skipped, but the sheet still
        // closes on the next line.
        controller?.stateEditor?.selectItem(item)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val CURRENCIES_BOTTOM_SHEET_TAG = "CURRENCIES_BOTTOM_SHEET_TAG"
    }
}
