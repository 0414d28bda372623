/*
 * Supplies shortcut instrument items to a RecyclerView through a diff-based adapter. Every row
 * uses one layout and gets a view holder wired to the navigation, favourite and notification
 * handlers passed in at construction.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentSearchItemLayoutBinding
import ua.ralnorex.cosmos.core.action.instrument.FavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper

class ShortcutInstrumentsAdapter(
    private val navActionHandler: NavActionHandler,
    private val favActionHandler: FavActionHandler,
    private val notificationHelper: InternalNotificationHelper
) : CosmosDiffAdapter<ShortcutInstrumentItem, ShortcutInstrumentViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows across list updates, so each id from getItemId
        // must be unique and must stay fixed for its item.
        setHasStableIds(true)
    }

    override fun getViewType(position: Int): Int {
        return R.layout.instrument_search_item_layout
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * The cast holds only because getViewType returns this single layout; adding a second view
     * type without changing this would throw ClassCastException.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): ShortcutInstrumentViewHolder {
        return ShortcutInstrumentViewHolder(
            binding as InstrumentSearchItemLayoutBinding,
            navActionHandler,
            favActionHandler,
            notificationHelper
        )
    }
}
