/*
 * Shows the mixed list of status steps and warning cards through CosmosDiffAdapter. getViewType
 * maps each item class to a layout resource, and createViewHolder picks the holder from the
 * binding's type, so every layout returned there must produce one of the three bindings handled.
 * Only step holders receive the navigation handler. Change payloads come from
 * AccountStatusPayloadResolver.
 */
package ua.ralnorex.cosmos.ui.account.status.adapter

import androidx.databinding.ViewDataBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountStatusItemBinding
import com.ralmetro.android.databinding.AccountStatusWarningItemBinding
import com.ralmetro.android.databinding.NewAccountStatusWarningItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayloadResolver
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.status.holders.AccountStatusViewHolder
import ua.ralnorex.cosmos.ui.account.status.holders.AccountStatusWarningViewHolder
import ua.ralnorex.cosmos.ui.account.status.holders.NewAccountStatusViewHolder
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusWarningItem
import ua.ralnorex.cosmos.ui.documents.NewAccountStatusWarningItem

class AccountStatusAdapter(
    private val navActionHandler: NavActionHandler? = null
) : CosmosDiffAdapter<AccountStatusBaseItem, CosmosViewHolder<AccountStatusBaseItem, *>>() {

    override fun createViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): CosmosViewHolder<AccountStatusBaseItem, *> {
        // Any other binding type throws IllegalArgumentException.
        return when (binding) {
            is NewAccountStatusWarningItemBinding -> NewAccountStatusViewHolder(binding)
            is AccountStatusWarningItemBinding -> AccountStatusWarningViewHolder(binding)
            is AccountStatusItemBinding -> AccountStatusViewHolder(binding, navActionHandler)
            else -> throw IllegalArgumentException("Wrong binding item.")
        }
    }

    /**
     * A new resolver is created on each read.
     */
    override val payloadResolver: ChangePayloadResolver<AccountStatusBaseItem> get() {
        return AccountStatusPayloadResolver()
    }

    override fun getViewType(position: Int): Int {
        // Item types without their own branch fall back to the step layout and so get a step
        // holder.
        return when (getItem(position)) {
            is NewAccountStatusWarningItem -> R.layout.zc
            is AccountStatusWarningItem -> R.layout.q
            is AccountStatusItem -> R.layout.p
            else -> R.layout.p
        }
    }
}
