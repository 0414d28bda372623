/*
 * Adapts AccountSnapshotItem lists for CosmosDiffAdapter, using one row layout and building
 * holders that receive both click callbacks. It also supplies a payload resolver that reports
 * whether an item's value changed between the old and new item.
 */
package ua.ralnorex.cosmos.ui.trade.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountSnapshotItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.ui.trade.holder.AccountSnapshotItemHolder

class AccountSnapshotAdapter(
    private val onInfoClick: (Int, String, View) -> Unit,
    private val onItemClick: (AccountSnapshotItem) -> Unit
) : CosmosDiffAdapter<AccountSnapshotItem, AccountSnapshotItemHolder>() {

    /**
     * Every position returns the same layout id, so the adapter has a single view type.
     */
    override fun getViewType(position: Int): Int =
        R.layout.account_snapshot_item_layout

    /**
     * The cast holds only while getViewType returns that single layout; adding another view type
     * would make it throw ClassCastException.
     */
    override fun createViewHolder(binding: ViewDataBinding, layoutId: Int) =
        AccountSnapshotItemHolder(
            binding as AccountSnapshotItemLayoutBinding,
            onInfoClick,
            onItemClick
        )

    /**
     * This is a custom getter, so each read builds a new resolver instance.
     */
    override val payloadResolver get() = AccountSnapshotPayloadResolver()

}
