package ua.ralnorex.cosmos.ui.account.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemStrokedBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.utils.applyTextStyle
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * viewHolder that handles binding of the button account menu items layout
 */
class AccountMenuStrokedViewHolder(
    private val binding: AccountMenuItemStrokedBinding,
    private val navHandler: NavActionHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountMenuItem) {
        binding.setItem(item)
        binding.extraButton.labelView.applyTextStyle(
            R.dimen.j0,
            R.font.c
        )
        // Unlike AccountMenuItemViewHolder, this holder leaves the checkbox's clickable and
        // focusable flags as the layout sets them.
        binding.checkBox.setChecked(item.checked)
        binding.executePendingBindings()

        binding.root.setOnClickListener { navHandler.handle(item.navAction) }

        // The inner button runs its own action, separate from the row. A null itemAccountMenuExtra
        // handles nothing.
        binding.extraButton.root.setOnSingleClickListener {
            item.itemAccountMenuExtra?.buttonNavAction?.let { navHandler.handle(it) }
        }
    }
}
