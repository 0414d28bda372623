/*
 * Fills the user header row from the account repository and the app's account mode. Repository
 * state (user info, active flag, demo-or-document check) and the demo or real mode of the
 * application decide which badge and action buttons show. The VIP level from user info picks the
 * third button's icon and label and the subtitle text. Three views share one navigation action,
 * while the subtitle and third button share another. The top margin is set last because it depends
 * on the visibilities chosen above.
 */
package ua.ralnorex.cosmos.ui.account.adapter.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.util.UIUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemUserBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.getDisplayName
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuUserItem
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.utils.events.enums.VipLevel
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * viewHolder that handles the binding of the header user layout
 */
class AccountHeaderViewHolder(
    private val binding: AccountMenuItemUserBinding,
    private val navHandler: NavActionHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountMenuUserItem, context: Context) {
        // bind reads these values once; the views are not updated again until the next bind.
        val userInfo = item.accountRepository.userInfo
        val isActiveAccount = item.accountRepository.isAccountActive
        val isDemoOrHasDoc = UserUtils.isDemoOrHasDoc(item.accountRepository)
        val isDemoAccount = (context.applicationContext as CosmosApplication).isDemoAccount()
        val isRealAccount = (context.applicationContext as CosmosApplication).isRealAccount()

        binding.valueText.setText(getDisplayName(item.accountRepository))

        // Details area, logo and name text all open the same extra-menu button action.
        binding.detailsContainer.setOnSingleClickListener {
            navHandler.handle(item.itemAccountMenuExtra.buttonNavAction)
        }

        binding.logo.setOnSingleClickListener {
            navHandler.handle(item.itemAccountMenuExtra.buttonNavAction)
        }

        binding.valueText.setOnSingleClickListener {
            navHandler.handle(item.itemAccountMenuExtra.buttonNavAction)
        }

        // Compared with the EMPTY instance: with no user info the header area keeps its space but
        // is hidden (INVISIBLE) and the subtitle is removed (GONE).
        val isEmpty = userInfo == UserInfoResponse.EMPTY

        if (isEmpty) {
            binding.headerContainer.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.headerContainer.visibility = View.VISIBLE
            // Only real accounts show these. Example: real, has document, not active gives the
            // first button only; real and active gives the second button, plus the badge if the
            // demo-or-document check fails.
            binding.statusBadge.visibility =
                if (isRealAccount && !isDemoOrHasDoc) View.VISIBLE else View.GONE
            binding.secondActionButton.visibility =
                if (isRealAccount && isActiveAccount) View.VISIBLE else View.GONE
            binding.firstActionButton.visibility =
                if (isRealAccount && isDemoOrHasDoc && !isActiveAccount) View.VISIBLE else View.GONE

            // fromValue maps the raw level from user info, and its drawable and string resources
            // feed the third button.
            val vipLevel = VipLevel.fromValue(userInfo.vipLevel)

            binding.thirdActionButton.delegate
                .setLeftDrawable(vipLevel.drawableResource)
                .init()

            // Diamond level gets its own subtitle string and every other level shares one.
            binding.subtitleText.setText(
                localizationManager.getText(
                    when (VipLevel.DIAMOND == vipLevel) {
                        true -> R.string.VJ
                        else -> R.string.WJ
                    }
                )
            )

            binding.subtitleText.setOnClickListener { navHandler.handle(item.linkNavAction) }
            binding.thirdActionButton.setOnClickListener { navHandler.handle(item.linkNavAction) }
            binding.thirdActionButton.setText(localizationManager.getText(vipLevel.stringResource))
        }

        // Set in both branches, including empty user info; demo and non-demo modes use different
        // strings.
        binding.nameText.setText(
            localizationManager.getText(
            if (isDemoAccount) R.string.sF else R.string.zF
            )
        )

        val params = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Checks each child's own visibility flag, not the container's: 0dp when any child is
        // VISIBLE, otherwise 24dp converted to pixels.
        val topMarginPx = UIUtils.dpToPixel(
            context,
            if (binding.headerContainer.children.find { it.visibility == View.VISIBLE } != null) 0 else 24
        )
        params.topMargin = topMarginPx
        // Reassigning layoutParams makes the view lay out again with the changed margin.
        binding.rootLayout.layoutParams = params
    }
}
