/*
 * Binds invited-friend entries to rows built with data binding. Each row shows the entry's
 * drawable icon and name. Click handling is not set here; the dialog that owns the adapter
 * attaches it.
 */
package ua.ralnorex.cosmos.ui.referral.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.ralmetro.android.databinding.ItemInvitedFriendsBinding

class InvitedFriendsAdapter :
    BaseQuickAdapter<InvitedFriendsModel, DataBindingHolder<ItemInvitedFriendsBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemInvitedFriendsBinding>,
        position: Int,
        item: InvitedFriendsModel?
    ) {
        // Null items are skipped, so the row keeps whatever the holder showed before.
        item?.let {
            holder.binding.apply {
                iconView.setImageResource(item.icon)
                titleView.text = item.name

            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemInvitedFriendsBinding> {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the row
        // itself.
        return DataBindingHolder(
            ItemInvitedFriendsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
