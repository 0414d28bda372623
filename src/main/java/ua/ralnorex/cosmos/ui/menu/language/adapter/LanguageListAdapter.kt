/*
 * Adapts a list of LanguageItem values to a single row layout and creates a LanguageListViewHolder
 * for each row, passing every holder the adapter's action handler. The work of finding what
 * changed between an old and a new item goes to LanguageListPayloadResolver, supplied through
 * payloadResolver.
 */
package ua.ralnorex.cosmos.ui.menu.language.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LanguageListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.menu.language.adapter.model.LanguageItem
import ua.ralnorex.cosmos.ui.menu.language.adapter.resolver.LanguageListPayloadResolver
import ua.ralnorex.cosmos.ui.menu.language.adapter.viewholder.LanguageListViewHolder

class LanguageListAdapter(private val actionHandler: ActionHandler<Any, Unit>) :
    CosmosDiffAdapter<LanguageItem, LanguageListViewHolder>() {
    /**
     * The getter builds a new resolver on every read; the resolver keeps no state, so each
     * instance gives the same result.
     */
    override val payloadResolver: ChangePayloadResolver<LanguageItem>
        get() = LanguageListPayloadResolver()

    /**
     * Every position returns the same layout resource id as its view type, so only one kind of row
     * is used.
     */
    override fun getViewType(position: Int): Int {
        return R.layout.language_list_item
    }

    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): LanguageListViewHolder {
        // The cast works only when the binding was inflated from language_list_item; any other
        // binding throws ClassCastException.
        return LanguageListViewHolder(
            actionHandler,
            binding as LanguageListItemBinding
        )
    }
}
