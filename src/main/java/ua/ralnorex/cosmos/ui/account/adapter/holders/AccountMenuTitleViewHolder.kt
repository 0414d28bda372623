/*
 * Binds a menu title row, turning the item's string resource id into text through the localization
 * manager.
 */
package ua.ralnorex.cosmos.ui.account.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.AccountMenuItemTitleBinding
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuTitleItem
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager

/**
 * AccountMenuTitleViewHolder - handles binding of title item in the account menu
 */
class AccountMenuTitleViewHolder(
    private val binding: AccountMenuItemTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * itemTitle holds a string resource id, not literal text, so it is resolved on each bind.
     */
    fun bind(item: AccountMenuTitleItem) {
        binding.title.setText(localizationManager.getText(item.itemTitle))
    }
}
