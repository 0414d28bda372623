/*
 * Shows recommended instruments as a diffing list in which the user picks symbols, and keeps those
 * picks in a map shared with every holder it creates. Each submitted list first adds symbols it
 * has not seen as selected, then goes to the base diff. A holder that toggles a symbol writes into
 * the same map and calls back here, and this adapter then passes itself to selectionListener so
 * the caller can read getSelectedSymbolIds.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.success.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingSuccessRecommendItemBinding
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.UndefinedViewHolder
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem

open class RecommendItemAdapter : CosmosDiffAdapter<InstrumentItem, CosmosViewHolder<InstrumentItem, out ViewDataBinding>>() {

    /**
     * Only entries whose value is true count, and the LinkedHashMap keeps them in the order
     * symbols were first registered.
     */
    fun getSelectedSymbolIds(): List<String> = selectedItems.filterValues { it }.keys.toList()

    /**
     * Holders receive this same instance, so their toggles land here; entries stay across later
     * submitList calls even for symbols no longer listed.
     */
    val selectedItems: LinkedHashMap<String, Boolean> = LinkedHashMap()
    var selectionListener: (RecommendItemAdapter) -> Unit = ::ignoreSelection

    init {
        // Stable ids depend on getItemId giving a distinct id for each item.
        setHasStableIds(true)
    }

    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int): CosmosViewHolder<InstrumentItem, out ViewDataBinding> {
        return when (layoutId) {
            // The lambda routes holder toggles to the current selectionListener, even if it is
            // replaced after holders exist.
            R.layout.onboarding_success_recommend_item -> RecommendSymbolHolder(binding as OnboardingSuccessRecommendItemBinding, selectedItems) { invokeSelectionListener() }
            else -> UndefinedViewHolder(binding)
        }
    }

    override fun getViewType(position: Int): Int {
        return R.layout.onboarding_success_recommend_item
    }

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun submitList(list: List<InstrumentItem>?) {
        // The map is filled before the diff runs, so any bind it triggers finds an entry for each
        // symbol.
        registerItems(list)
        super.submitList(list)
    }

    /**
     * A new resolver is built on every read of this property.
     */
    override val payloadResolver: RecommendPayloadResolver get() = RecommendPayloadResolver()

    private fun invokeSelectionListener() = selectionListener.invoke(this)

    private fun ignoreSelection(adapter: RecommendItemAdapter) = Unit

    // Symbols seen for the first time start out selected; existing choices are kept.
    private fun registerItems(list: List<InstrumentItem>?) {
        list?.forEach {
            if (selectedItems[it.symbol] == null) {
                selectedItems[it.symbol] = true
            }
        }
    }
}
