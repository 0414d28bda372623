/*
 * Binds the footer row by wiring its two buttons to the item's actions through the adapter's
 * NavActionHandler.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.holders

import com.ralmetro.android.databinding.MyProfileFooterButtonsItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileFooterButtonsItem
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileItem

class MyProfilesFooterButtonsViewHolder(binding: MyProfileFooterButtonsItemBinding, private val navAction: NavActionHandler) : CosmosViewHolder<MyProfileItem, MyProfileFooterButtonsItemBinding>(binding) {

    override fun bind(item: MyProfileItem, changePayload: ChangePayload) = binding.run {
            // Any item that is not a MyProfileFooterButtonsItem throws ClassCastException here.
            // Only viewType 2 routes items to this holder.
            item as MyProfileFooterButtonsItem
            // The secondary button sends the logout action and the primary button the
            // delete-account action. Each bind replaces the previous listeners.
            buttonSecondary.setOnClickListener { _ ->
                navAction.handle(item.navActionLogoutAcccount)
            }
            buttonPrimary.setOnClickListener { _ ->
                navAction.handle(item.navActionDeleteAcccount)
            }
        }

}
