package ua.ralnorex.cosmos.ui.account.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.utils.applyTextStyle
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * viewHolder that handles the binding of the button account menu items layout
 */
class AccountMenuItemViewHolder(
    private val binding: AccountMenuItemBinding,
    private val navHandler: NavActionHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountMenuItem) {
        binding.setItem(item)
        binding.extraButton.labelView.applyTextStyle(
            R.dimen.j0,
            R.font.c
        )
        // The checkbox only displays state, since it is neither clickable nor focusable. Taps on
        // it reach the row, which handles item.navAction.
        binding.checkBox.setChecked(item.checked)
        binding.checkBox.setClickable(false)
        binding.checkBox.setFocusable(false)
        binding.executePendingBindings()

        binding.root.setOnClickListener { navHandler.handle(item.navAction) }

        // The inner button has its own action. When itemAccountMenuExtra is null, nothing is
        // handled.
        binding.extraButton.root.setOnSingleClickListener {
            item.itemAccountMenuExtra?.buttonNavAction?.let { navHandler.handle(it) }
        }
    }
}
