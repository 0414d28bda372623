/*
 * Binds the deposit card. It applies an optional background with matching padding and shows the
 * description and amount texts only when poiVerified is true. Taps on the deposit button, the
 * description and the amount send the item's deposit, transfer and withdrawal actions to the
 * NavActionHandler.
 */
package ua.ralnorex.cosmos.ui.myaccounts.holders

import androidx.core.view.isVisible
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.MyAccountsDepositItemBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.base.setBackgroundTintAttr
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsButtonItem
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class MyAccountsDepositViewHolder(
    binding: MyAccountsDepositItemBinding,
    private val actionHandler: NavActionHandler
) : CosmosViewHolder<MyAccountsItem, MyAccountsDepositItemBinding>(binding) {

    private var item: MyAccountsButtonItem? = null
    private val application: CosmosApplication by KoinJavaComponent.inject(CosmosApplication::class.java)

    override fun bind(item: MyAccountsItem, changePayload: ChangePayload) {
        // This is an unchecked cast: binding any item other than MyAccountsButtonItem throws
        // ClassCastException.
        item as MyAccountsButtonItem
        this.item = item

        val view = binding.root
        val backgroundRes = item.backgroundRes
        val padding: Int

        // With no background the padding is zero. With one, the R.dimen.u size is applied to the
        // left, right and bottom, and the top stays zero.
        if (backgroundRes == null) {
            // The background is cleared explicitly because the view may be reused from a row that
            // had one.
            view.background = null
            padding = 0
        } else {
            view.setBackgroundResource(backgroundRes.bgRes)
            setBackgroundTintAttr(view, backgroundRes.bgTint)
            padding = view.context.resources.getDimensionPixelSize(R.dimen.u)
        }

        view.setPadding(padding, 0, padding, padding)

        binding.descriptionText.isVisible = item.poiVerified
        binding.amountText.isVisible = item.poiVerified

        binding.depositButton.setOnSingleClickListener {
            item.navActionDeposit
                .let(actionHandler::handle)
        }

        binding.descriptionText.setOnSingleClickListener {
            item.navActionTransfer
                .let(actionHandler::handle)
        }

        binding.amountText.setOnSingleClickListener {
            item.navActionWithdrawal
                .let(actionHandler::handle)
        }
        // The bonus tips block shows only when itemCredit exists and its mcState is true. A null
        // itemCredit hides it.
        binding.bonusTipsLayout.isVisible =
            item.itemCredit?.mcState == true
    }
}
