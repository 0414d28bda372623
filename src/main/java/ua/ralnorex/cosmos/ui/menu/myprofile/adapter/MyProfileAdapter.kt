/*
 * Shows the profile screen as one list with two kinds of rows: menu rows and a footer with two
 * buttons. Each item's viewType picks the listener that inflates and binds its row. Binding is
 * handed to MyProfilesMenuItemViewHolder or MyProfilesFooterButtonsViewHolder, built over the
 * inflated binding. The NavActionHandler given to the adapter goes only to the footer holder.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.MyProfileFooterButtonsItemBinding
import com.ralmetro.android.databinding.MyProfileMenuListItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.menu.myprofile.holders.MyProfilesFooterButtonsViewHolder
import ua.ralnorex.cosmos.ui.menu.myprofile.holders.MyProfilesMenuItemViewHolder

class MyProfileAdapter(private val navActionHandler: NavActionHandler) : BaseMultiItemAdapter<MyProfileItem>() {

    companion object {}

    init {
        // view type 1: menu rows, view type 2: footer buttons
        addItemType(
            1,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MyProfileItem, MenuItemVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MenuItemVH {
                    // The row is inflated with attachToParent false because the RecyclerView
                    // attaches the view itself.
                    return MenuItemVH(MyProfileMenuListItemBinding.inflate(LayoutInflater.from(context), parent, false))
                }

                override fun onBind(holder: MenuItemVH, position: Int, item: MyProfileItem?) {
                    item?.let {
                        // A new wrapper is made on every bind, and ChangePayload.empty is passed,
                        // so the whole row is set each time. A null item leaves the recycled row
                        // as it was.
                        MyProfilesMenuItemViewHolder(holder.binding).bind(it, ChangePayload.empty)
                    }
                }
            })
            .addItemType(
            2,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MyProfileItem, FooterButtonsVH> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FooterButtonsVH {
                    return FooterButtonsVH(MyProfileFooterButtonsItemBinding.inflate(LayoutInflater.from(context), parent, false))
                }

                override fun onBind(holder: FooterButtonsVH, position: Int, item: MyProfileItem?) {
                    item?.let {
                        MyProfilesFooterButtonsViewHolder(holder.binding, navActionHandler).bind(it, ChangePayload.empty)
                    }
                }
            })
            .onItemViewType { position, data ->
                data[position].viewType
            }
    }

    class MenuItemVH(val binding: MyProfileMenuListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class FooterButtonsVH(val binding: MyProfileFooterButtonsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
