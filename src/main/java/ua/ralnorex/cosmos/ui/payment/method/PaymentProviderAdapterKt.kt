/*
 * Defines the two row delegates used by PaymentProviderAdapter: a group header and a selectable
 * provider row. The header sets its top padding from whether it is the first group. The provider
 * row picks its leading icon from a card token, a local resource or a remote link, in that order.
 * It marks selection with both its background and its trailing icon, and passes clicks to handle
 * as ChangeDepositMethodItem. Rows are recycled, so each bind sets every varying view state again.
 */
package ua.ralnorex.cosmos.ui.payment.method

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PaymentMethodItemHeadBinding
import com.ralmetro.android.databinding.PaymentProviderSelectionItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeDepositMethodItem
import ua.ralnorex.cosmos.ui.payment.credit.uitls.getCardIconResource
import ua.ralnorex.cosmos.ui.payment.entity.MethodGroupHead
import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.entity.PaymentMethodParentItem
import ua.gartevan.cosmos.utils.dpToPxFloat
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

internal fun itemProviderAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit
): AdapterDelegate<List<PaymentMethodParentItem>> =
    adapterDelegateViewBinding<MethodItem, PaymentMethodParentItem, PaymentProviderSelectionItemBinding>(
        { layoutInflater, parent ->
            PaymentProviderSelectionItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            binding.rootLayout.setOnSingleClickListener {
                // handle accepts Any, so this action reaches the same callback the adapter was
                // built with.
                handle(ChangeDepositMethodItem(item))
            }

            binding.setBackground(item)

            // Fields are crossed here too: nameText gets uiDescription and descriptionText gets
            // uiName.
            binding.nameText.text = item.uiDescription

            // Saved cards show their card brand icon, otherwise a local or remote icon is used
            val startIconName = item.cardInfo?.token
            // A card token wins even if uiLocalIconRes is also set. With no token and
            // uiLocalIconRes equal to 0, the icon is loaded from iconLink.
            if (startIconName != null) {
                binding.startIcon.setImageResource(getCardIconResource(startIconName))
            } else if (item.uiLocalIconRes != 0) {
                binding.startIcon.setImageResource(item.uiLocalIconRes)
            } else {
                binding.startIcon.loadImageWithError(
                    url = item.iconLink,
                    defaultImage = R.drawable.Ja
                )
            }

            binding.descriptionText.text = item.uiName
            // This depends on the boolean uiShowRecommended, not on a string check. valueText is
            // filled whether or not its container is visible.
            binding.container.visibility = if(item.uiShowRecommended) View.VISIBLE else View.GONE
            binding.valueText.text = localizationManager.getText(R.string.lT)
            // The trailing icon follows the same isSelected flag as the background, so both always
            // change together.
            if(item.isSelected) {
                binding.endIcon.setImageResource(R.drawable.td)
            } else {
                binding.endIcon.setImageResource(R.drawable.ud)
            }
        }
    }

internal fun itemProviderHeaderAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit
): AdapterDelegate<List<PaymentMethodParentItem>> =
    adapterDelegateViewBinding<MethodGroupHead, PaymentMethodParentItem, PaymentMethodItemHeadBinding>(
        { layoutInflater, parent ->
            PaymentMethodItemHeadBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    ) {
        bind {
            // The first group has no top offset
            val offset = if(item.isFirstGroup) {
                0f.dpToPxFloat(binding.titleView.context)
            } else {
                28f.dpToPxFloat(binding.titleView.context)
            }

            // Only the top padding changes; the left, right and bottom values are read back from
            // the view. Both branches assign an offset, because a recycled header may have been
            // the first group before.
            binding.titleView.setPadding(
                binding.titleView.paddingLeft,
                offset.toInt(),
                binding.titleView.paddingRight,
                binding.titleView.paddingBottom,
            )

            binding.titleView.text = item.groupName
        }
    }

/**
 * Uses the same two drawables as the MethodItemType row, so both row kinds share their selected
 * and unselected backgrounds.
 */
private fun PaymentProviderSelectionItemBinding.setBackground(item: MethodItem) {
    if (item.isSelected) {
        rootLayout.setBackgroundResource(R.drawable.A)
    } else {
        rootLayout.setBackgroundResource(R.drawable.B)
    }
}
