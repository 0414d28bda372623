/*
 * Diff-based list adapter that shows StringDiffItem quantity values with one layout for every row.
 * Each PositionCloseQuantityViewHolder it builds gets the same action handler and source string.
 * The binding is cast to PositionCloseQuantityItemBinding, so the layout returned by getViewType
 * must inflate to that binding type.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionCloseQuantityItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.StringDiffItem

class PositionCloseQuantityAdapter(
    private val actionHandler: ActionHandler<PositionCloseItem, Unit>,
    private val source: String,
) : CosmosDiffAdapter<StringDiffItem, PositionCloseQuantityViewHolder>() {

    override fun getViewType(position: Int) = R.layout.de

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): PositionCloseQuantityViewHolder {
        return PositionCloseQuantityViewHolder(binding as PositionCloseQuantityItemBinding, actionHandler, source)
    }

}
