/*
 * Bottom-sheet chooser for LeverageItem rows. A tap in LeveragesAdapter comes back to
 * onLeverageChosen, which records the pick through the controller's state editor and dismisses the
 * sheet.
 */
package ua.ralnorex.cosmos.ui.myaccounts.newaccount.bottomsheet.leverages

import ua.ralnorex.cosmos.core.dialog.chooser.ItemChooserBottomDialog
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeverageItem
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.leverage.LeveragesAdapter
import ua.ralnorex.cosmos.ui.myaccounts.newaccount.holder.LeverageItemHolder

class LeveragesBottomDialog : ItemChooserBottomDialog<LeverageItem, LeverageItemHolder>(LEVERAGES_BOTTOM_SHEET_TAG) {

    private val adapter = LeveragesAdapter(::onLeverageChosen)

    /**
     * Returns the adapter built with the dialog, so every call yields the same instance.
     */
    override fun createAdapter(): LeveragesAdapter {
        return adapter
    }

    private fun onLeverageChosen(item: LeverageItem) {
        controller?.stateEditor?.selectItem(item)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val LEVERAGES_BOTTOM_SHEET_TAG = "LEVERAGES_BOTTOM_SHEET_TAG"
    }
}
