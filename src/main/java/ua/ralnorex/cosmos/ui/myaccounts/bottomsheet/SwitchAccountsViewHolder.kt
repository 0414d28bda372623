/*
 * Shows one account row in a switch-accounts list and turns taps on it into navigation actions
 * passed to NavActionHandler. On each bind, exactly one of two actions is built. MT accounts get
 * an OpenMetaTrader action that fires from a tap anywhere on the row. Every other account gets an
 * OpenExternalBrowser or SwitchAccount action that fires from its radio button. The radio listener
 * is cleared before the checked state is set and attached again afterwards, so a recycled holder
 * never runs the previous item's action.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bottomsheet

import android.view.View

import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.SwitchAccountsListItemBinding

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenMetaTrader
import ua.ralnorex.cosmos.core.action.navigation.SwitchAccount
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder

class SwitchAccountsViewHolder(
    binding: SwitchAccountsListItemBinding,
    private val navActionHandler: NavActionHandler
) : CosmosViewHolder<SwitchAccountsItem, SwitchAccountsListItemBinding>(binding) {

    override fun bind(item: SwitchAccountsItem, changePayload: ChangePayload) {
        // This is null exactly when item.isMTAccount is true, so it and mtSelect are never both
        // non-null.
        val visibleSelect: NavAction? =
            if (item.isMTAccount) {
                null
            } else {
                when {
                    // Accounts that pass this instrument-type check open their webLink in a
                    // browser instead of switching the active account.
                    ManageAccountUtils.isShareDealingInstrumentType(item.accountTO.tradingAccountInstrumentType) ->
                        OpenExternalBrowser(item.accountTO.webLink)

                    else -> SwitchAccount(
                        accountId = item.accountTO.platformAccountId,
                        accountType = item.accountTO.tradingAccountType
                    )
                }
            }
        val mtSelect = if (item.isMTAccount)
            OpenMetaTrader(
                url = item.accountTO.tradeServerAddress,
                tradePlatformTypeEnum = item.accountTO.tradePlatformType,
                dismissDialogRequired = true
            )
        else null
        // MT rows get a disabled, non-focusable radio button, so their only action is the row
        // click.
        binding.selectedRadio.isEnabled = visibleSelect != null
        binding.selectedRadio.isClickable = visibleSelect != null
        binding.selectedRadio.isFocusable = visibleSelect != null
        // This must run before isChecked is assigned, or the programmatic check would call the
        // listener left over from the item this holder showed before.
        binding.selectedRadio.setOnCheckedChangeListener(null)
        binding.selectedRadio.isChecked = item.isChecked.get()
        binding.selectedRadio.text = item.name
        // The two parts are joined with no separator, so "MT" and "123" become "MT123".
        val name = item.platformTypeName + item.accountTO.accountId
        binding.accountNameText.text = name
        binding.currencyText.text = item.accountTO.currency.currencyName
        binding.balanceText.text = this.context.getText(R.string.sF)
        // Visibility changes only when the payload reports ACCOUNT_TYPE as unchanged; otherwise
        // the view keeps whatever visibility it already had.
        if (changePayload.isUnchanged("ACCOUNT_TYPE")) {
            binding.balanceText.visibility = if (item.isDemo) View.VISIBLE else View.GONE
        }
        // For non-MT rows mtSelect is null, so a tap on the row does nothing and selection goes
        // through the radio button.
        binding.root.setOnClickListener {
            if (mtSelect != null) {
                navActionHandler.handle(mtSelect)
            }
        }
        // The action fires only when the radio becomes checked while item.isChecked is still
        // false, so checking the account that is already selected does nothing. item.isChecked is
        // read when the callback runs, not when bind runs.
        binding.selectedRadio.setOnCheckedChangeListener { _, isChecked ->
            if (!item.isChecked.get() && visibleSelect != null && isChecked) {
                navActionHandler.handle(visibleSelect)
            }
        }
    }


}
