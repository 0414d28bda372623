/*
 * Binds a trading-account summary row. It fills profit/loss, equity and margin level, with colours
 * chosen from their values, and builds a title from platform, account id and currency. It shows
 * either a selected marker or a switch badge. Tapping the row reports the item id to
 * onExpandClick, and the arrow icon follows the item's expanded state.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsListItemBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.base.setBackgroundDrawableRes
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.account.isLowScore
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsListItem
import ua.ralnorex.cosmos.ui.utils.rotateImage

class MyAccountsListItemViewHolder(
    binding: MyAccountsListItemBinding,
    private val actionHandler: NavActionHandler,
    private val onExpandClick: (Int) -> Unit
) : CosmosViewHolder<MyAccountsItem, MyAccountsListItemBinding>(binding) {

    private val application: CosmosApplication by KoinJavaComponent.inject(CosmosApplication::class.java)

    /**
     * Only an explicit true turns the arrow to 180 degrees. Both false and null reset it to 0.
     */
    private fun updateExpandArrow(isExpanded: Boolean?) {
        binding.icon.rotateImage(
            if (isExpanded == true) 180f else 0f
        )
    }

    private fun bindItem(item: MyAccountsListItem) {
        setBackgroundDrawableRes(binding.rootLayout, item.background?.bgRes)
        setBackgroundTintAttr(binding.rootLayout, item.background?.bgTint)
        binding.labelView.text = localizationManager.getText(item.plText)
        // Positive plNum picks R.color.J0, exactly zero picks R.color.H1, and negative picks
        // R.color.C1. Any exception during conversion falls back to H1.
        val plTextColor = try {
            when {
                item.plNum.toFloat() > 0 -> R.color.J0
                item.plNum.toFloat() == 0f -> R.color.H1
                else -> R.color.C1

            }
        } catch (ex: Exception) {
            R.color.H1
        }
        binding.amountView.setTextColor(ContextCompat.getColor(context, plTextColor))
        // The secondary icon shows only when the row's account id differs from the application's
        // current accountCode and the account type is REAL. Tapping it opens an info popup
        // anchored on that icon.
        val isDemo =
            item.platformAccountId != application.account.accountCode &&
                item.accountTypeEnum == TradingAccountTypeEnum.REAL
        binding.iconSecondary.isVisible = isDemo
        binding.iconSecondary.setOnClickListener {
            actionHandler.handle(
                OpenInfoPopup(
                    view = binding.iconSecondary,
                    dto = InfoAlertDto(
                        descriptionText = localizationManager.getText(R.string.i5),
                        positiveButtonRes = R.string.HN
                    )
                )
            )
        }

        // A plus sign is added only for a positive plNum. For example, plNum 12.5 with plVal
        // "12.50" shows "+12.50", and any other value shows plVal as it is.
        binding.amountView.text = try {
            if (item.plNum > 0) {
                "+${item.plVal}"
            } else {
                item.plVal
            }
        } catch (ex: Exception) {
            item.plVal
        }
        binding.detailView.text = item.equity
        binding.statusView.text = item.marginLevel

        val statusColor = try {
            // The last character of marginLevel is dropped before parsing, so "85%" becomes 85 and
            // picks C1 because it is below 99. "0%" and "150%" pick H1, and an empty or
            // non-numeric value throws and also falls back to H1.
            val marginNum = item.marginLevel.substring(0, item.marginLevel.length - 1).toFloat()
            when {
                marginNum == 0f -> R.color.H1
                marginNum < 99f -> R.color.C1
                else -> R.color.H1
            }
        } catch (ex: Exception) {
            R.color.H1
        }
        binding.statusView.setTextColor(ContextCompat.getColor(context, statusColor))

        // The uppercased platform name is joined to the account id with no separator, then " · "
        // and the currency follow. For example, "mt5", 1234 and "USD" give "MT51234 · USD".
        binding.titleView.text =
            "${item.platformTypeName.uppercase()}" +
                "${
                    item.platformAccountId
                } · " + "${item.currencyName}"

        // valueView and badgeView never show together: the badge needs an unselected account whose
        // userData is not low score.
        binding.valueView.isVisible = item.isSelectedAccount
        binding.badgeView.isVisible = !item.isSelectedAccount && !item.userData.isLowScore()
        binding.badgeView.setOnClickListener {
            item.switchAccountAction
                .let(actionHandler::handle)
        }

        updateExpandArrow(item.isExpanded)
    }

    override fun bind(item: MyAccountsItem, changePayload: ChangePayload) {
        item as MyAccountsListItem

        bindItem(item)

        // The listener is replaced on every bind, so a tap reports the itemId of the item bound
        // most recently.
        binding.rootLayout.setOnClickListener {
            onExpandClick.invoke(item.itemId)
        }
    }
}
