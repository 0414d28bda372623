/*
 * Binds an expandable account detail row showing a name and a price. When the row's label resource
 * matches the bonuses-credit type, it also shows a highlighted pending bonus, adds a trailing icon
 * to the value, and makes a tap on the value open the bonus list for the row's account.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsListItemExpandBinding
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenBonusList
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItemExpand
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType

class MyAccountsListItemExpandViewHolder(
    binding: MyAccountsListItemExpandBinding,
    private val actionHandler: NavActionHandler
) : CosmosViewHolder<MyAccountsItem, MyAccountsListItemExpandBinding>(binding) {

    private fun showPendingBonus(pendingBonus: String) {
        // A blank value or the single placeholder character hides the pending block and leaves
        // titleView's text unchanged.
        if (pendingBonus.isBlank() || pendingBonus == "\u2014") {
            binding.pendingBonusLayout.isVisible = false
            return
        }
        // The bonus is put into the localized template, and then highlightItems colours that same
        // substring inside the result.
        val styledBonus = localizationManager.getText(R.string.g3, pendingBonus)
        binding.titleView.text = highlightItems(
            styledBonus,
            listOf(pendingBonus),
            ContextCompat.getColor(binding.root.context, R.color.S1),
            true
        )
    }

    override fun bind(item: MyAccountsItem, changePayload: ChangePayload) {
        item as MyAccountsListItemExpand
        setBackgroundDrawableRes(binding.container, item.background?.bgRes)
        setBackgroundTintAttr(binding.container, item.background?.bgTint)

        binding.subtitleView.text = item.name
        binding.valueView.text = item.price

        // Bonus rows are recognised by comparing the item's label resource id with
        // BONUSES_CREDIT's label resource.
        val isBonusType =
            item.accountInfoTypeResId == AccountInfoType.BONUSES_CREDIT.labelStringRes
        // Visibility is set here, before showPendingBonus, which can only turn it off again.
        binding.pendingBonusLayout.isVisible = isBonusType

        if (isBonusType) {
            showPendingBonus(item.pendingBonus)
            binding.valueView.setOnClickListener {
                actionHandler.handle(OpenBonusList(item.platformAccountId))
            }
            val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.Q7)
            binding.valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                vectorDrawable,
                null
            )
        } else {
            // The listener and the trailing drawable are reset because the holder may be recycled
            // from a bonus row, which would otherwise keep its icon and keep opening the bonus
            // list.
            binding.valueView.setOnClickListener { }
            binding.valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }
}
