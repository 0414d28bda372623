/*
 * Diff-based list adapter for the account rows. It uses one layout for every row and hands each
 * view holder the same navigation handler.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.R
import com.ralmetro.android.databinding.SwitchAccountsListItemBinding

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter

class SwitchAccountsAdapter(private val navActionHandler: NavActionHandler) :
    CosmosDiffAdapter<SwitchAccountsItem, SwitchAccountsViewHolder>() {

    /**
     * The getter builds a new resolver on each access.
     */
    override val payloadResolver: ChangePayloadResolver<SwitchAccountsItem>
        get() = SwitchAccountsPayloadResolver()

    override fun getViewType(position: Int): Int = R.layout.switch_accounts_list_item

    /**
     * The cast holds because getViewType returns only the switch_accounts_list_item layout.
     */
    override fun createViewHolder(binding: ViewDataBinding, viewType: Int): SwitchAccountsViewHolder =
        SwitchAccountsViewHolder(binding as SwitchAccountsListItemBinding, navActionHandler)
}
