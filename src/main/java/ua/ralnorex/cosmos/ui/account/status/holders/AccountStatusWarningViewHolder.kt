/*
 * Binds an account-status warning row: a title from a resource id, a resolved description, a
 * tinted background and a tinted icon. As in the other holders, each group is redrawn only when
 * changePayload.isUnchanged returns true for its key. The cast at the top requires an
 * AccountStatusWarningItem.
 */
package ua.ralnorex.cosmos.ui.account.status.holders

import androidx.core.view.isVisible
import com.ralmetro.android.databinding.AccountStatusWarningItemBinding
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setImageTintAttr
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusWarningItem

class AccountStatusWarningViewHolder(
    binding: AccountStatusWarningItemBinding,
) : CosmosViewHolder<AccountStatusBaseItem, AccountStatusWarningItemBinding>(binding) {

    private var statusItem: AccountStatusWarningItem? = null

    override fun bind(
        item: AccountStatusBaseItem,
        changePayload: ChangePayload
    ) {
        statusItem = item as AccountStatusWarningItem

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_TITLE")) {
            // The title and the description are each hidden when absent. A null title still sends
            // id 0 to getText before the view is hidden.
            binding.actionText.text = localizationManager.getText(item.title ?: 0)
            binding.actionText.isVisible = item.title != null
        }

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_DESCRIPTION")) {
            binding.messageText.text = item.description?.resolve() ?: ""
            // The description is resolved twice, once for the text and once for the visibility
            // check.
            binding.messageText.isVisible = item.description?.resolve() != null
        }

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_BACKGROUND")) {
            setBackgroundDrawableRes(binding.rootLayout, item.background?.bgRes)
            setBackgroundTintAttr(binding.rootLayout, item.background?.bgTint ?: 0)
        }

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_ICON_COLOR")) {
            setImageTintAttr(binding.warningIcon, item.iconColor)
        }
    }
}
