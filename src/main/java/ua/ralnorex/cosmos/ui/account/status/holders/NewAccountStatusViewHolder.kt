/*
 * Binds the newer account-status warning row, which has a title and a plain-string description
 * inside a tinted container. Each group is redrawn only when changePayload.isUnchanged returns
 * true for its key. These keys are the same strings that AccountStatusWarningViewHolder uses.
 */
package ua.ralnorex.cosmos.ui.account.status.holders

import androidx.core.view.isVisible
import com.ralmetro.android.databinding.NewAccountStatusWarningItemBinding
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.documents.NewAccountStatusWarningItem

class NewAccountStatusViewHolder(
    binding: NewAccountStatusWarningItemBinding,
) : CosmosViewHolder<AccountStatusBaseItem, NewAccountStatusWarningItemBinding>(binding) {

    private var statusItem: NewAccountStatusWarningItem? = null

    override fun bind(
        item: AccountStatusBaseItem,
        changePayload: ChangePayload
    ) {
        statusItem = item as NewAccountStatusWarningItem

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_TITLE")) {
            // A null title passes id 0 to getText and hides the title view.
            binding.actionText.text = localizationManager.getText(item.title ?: 0)
            binding.actionText.isVisible = item.title != null
        }

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_DESCRIPTION")) {
            binding.messageText.text = item.description ?: ""
            // A null description hides the whole container, not just the message text, so the
            // background set below is hidden with it.
            binding.container.isVisible = item.description != null
        }

        if(changePayload.isUnchanged("ACCOUNT_STATUS_WARNING_BACKGROUND")) {
            setBackgroundDrawableRes(binding.container, item.background?.bgRes)
            setBackgroundTintAttr(binding.container, item.background?.bgTint ?: 0)
        }
    }
}
