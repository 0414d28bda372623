/*
 * Binds one account-status row of a RecyclerView and turns its taps into navigation actions. bind
 * casts the item, keeps it in statusItem, and refreshes each view group only when
 * changePayload.isUnchanged returns true for that group's key. The click listeners are set once in
 * init and read statusItem when tapped, so they act on the most recently bound item. A REJECTED
 * state replaces the description with localized HTML that opens a contact-us page when tapped.
 */
package ua.ralnorex.cosmos.ui.account.status.holders

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountStatusItemBinding
import ua.ralnorex.cosmos.analytics.events.AccountSupportMenuItemClickEvent
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.base.setImageResourceWithVisibility
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.status.AccountStatusItemState
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusBaseItem
import ua.ralnorex.cosmos.ui.account.status.items.AccountStatusItem
import ua.ralnorex.cosmos.utils.events.enums.SupportMenu
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class AccountStatusViewHolder(
    binding: AccountStatusItemBinding,
    private val navHandler: NavActionHandler?,
) : CosmosViewHolder<AccountStatusBaseItem, AccountStatusItemBinding>(binding) {

    /**
     * Null until the first bind; in that case a root tap does nothing and a badge tap shows a
     * popup with empty text.
     */
    private var statusItem: AccountStatusItem? = null

    init {

        binding.root.setOnSingleClickListener {
            onRootClick()
        }

        binding.badgeIcon.setOnSingleClickListener {
            onTooltipClick(binding)
        }
    }

    override fun bind(
        item: AccountStatusBaseItem,
        changePayload: ChangePayload
    ) {
        // This throws ClassCastException if any other AccountStatusBaseItem subtype is routed to
        // this holder.
        statusItem = item as AccountStatusItem

        if(changePayload.isUnchanged("ACCOUNT_STATUS_NAME")) {
            // A null name sends resource id 0 to getText.
            binding.valueText.text = localizationManager.getText(item.name ?: 0)
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_DESCRIPTION")) {
            when(item.state) {
                AccountStatusItemState.REJECTED -> {
                    bindRejectedDescription(
                        textView = binding.titleText,
                        navHandler = navHandler,
                    )
                }

                else -> {
                    binding.titleText.text = item.description ?: ""
                    binding.titleText.isVisible = item.description != null
                    // Holders are recycled, so a listener left by an earlier REJECTED bind must be
                    // removed here. Clickability is reset afterwards because setting a listener,
                    // even a null one, marks the view clickable.
                    binding.titleText.setOnClickListener(null)
                    binding.titleText.isClickable = false
                }
            }

        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_TOOLTIP")) {
            // The badge shows only when the tooltip resolves to non-null text, so a visible badge
            // never opens an empty popup.
            binding.badgeIcon.isVisible = item.tooltip?.resolve() != null
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_LINE_VISIBILITY")) {
            binding.dividerView.isVisible = item.showBottomLine
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_BACKGROUND")) {
            setBackgroundDrawableRes(binding.iconRight, item.background?.bgRes)
            setBackgroundTintAttr(binding.iconRight, item.background?.bgTint ?: 0)
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_ICON")) {
            setImageResourceWithVisibility(binding.iconRight, item.icon)
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_LINE_COLOR")) {
            setBackgroundTintAttr(binding.dividerView, item.lineColor)
        }

        if (changePayload.isUnchanged("ACCOUNT_STATUS_ARROW_VISIBILITY")) {
            // The double negation yields isArrowVisible unchanged.
            binding.iconLeft.isVisible = !item.isArrowVisible.not()
        }
    }

    /**
     * These extension functions take the holder as receiver, so they can reach its private
     * statusItem and navHandler.
     */
    private companion object {
        fun AccountStatusViewHolder.onRootClick() {
            // Nothing happens when no item is bound, the item has no navAction, or no handler was
            // supplied.
            if (statusItem?.navAction != null) {
                statusItem?.navAction?.let { navHandler?.handle(it) }
            }
        }

        fun AccountStatusViewHolder.onTooltipClick(binding: AccountStatusItemBinding) {
            navHandler?.handle(
                action = OpenInfoPopup(
                    view = binding.badgeIcon,
                    dto = InfoAlertDto(
                        descriptionText = statusItem?.tooltip?.resolve().orEmpty(),
                        positiveButtonRes = R.string.HN
                    )
                )
            )
        }

        private fun AccountStatusViewHolder.bindRejectedDescription(
            textView: TextView,
            navHandler: NavActionHandler?,
        ) {
            val documentLink = localizationManager.getText(R.string.Y0)
            // Compact mode parses the localized text as HTML, so any markup in it is rendered
            // rather than shown literally.
            textView.text = HtmlCompat.fromHtml(documentLink, HtmlCompat.FROM_HTML_MODE_COMPACT)
            textView.isVisible = true
            textView.setOnClickListener {
                // The action is built on each tap, so it uses the user info and link that are
                // current at that moment.
                navHandler?.handle(buildContactUsAction())
            }
        }

        fun AccountStatusViewHolder.buildContactUsAction(): NavAction {
            val registry = ((context.applicationContext) as CosmosApplication).registry
            val userInfo = UserInfoLO.getInstance(registry).userInfo
            // If user info is not loaded there is nothing to pick a link from, so the handler
            // receives Empty.
            if (userInfo == UserInfoResponse.EMPTY) {
                return Empty
            }

            // The link depends on isFirstDeposit. A null link becomes "" and, like an empty one,
            // also yields Empty.
            val url = localizationManager.getLinkContactUs(userInfo.isFirstDeposit) ?: ""
            if (url.isEmpty()) {
                return Empty
            }

            return OpenInternalBrowser(
                url = url,
                showToolbar = true,
                titleId = R.string.JH,
                event = AccountSupportMenuItemClickEvent(SupportMenu.CONTACT_US.value),
            )
        }
    }
}
