/*
 * Feeds ThemeItem rows into a diffing list adapter that uses a single row layout. Every position
 * reports theme_list_item as its view type. Each view holder gets the same action handler, so rows
 * can send actions back to the owner. The payload resolver decides how item changes are turned
 * into partial-update payloads.
 */
package ua.ralnorex.cosmos.ui.menu.theme.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ThemeListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem
import ua.ralnorex.cosmos.ui.menu.theme.adapter.resolver.ThemeListPayloadResolver
import ua.ralnorex.cosmos.ui.menu.theme.adapter.viewholder.ThemeListViewHolder

class ThemeAdapter(private val actionHandler: ActionHandler<Any, Unit>) : CosmosDiffAdapter<ThemeItem, ThemeListViewHolder>() {

    /**
     * The getter builds a new resolver on every read.
     */
    override val payloadResolver: ChangePayloadResolver<ThemeItem> get() = ThemeListPayloadResolver()

    override fun getViewType(position: Int): Int = R.layout.theme_list_item

    /**
     * The cast relies on every row being inflated from theme_list_item, which is the only view
     * type getViewType returns.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): ThemeListViewHolder = ThemeListViewHolder(actionHandler, binding as ThemeListItemBinding)
}
