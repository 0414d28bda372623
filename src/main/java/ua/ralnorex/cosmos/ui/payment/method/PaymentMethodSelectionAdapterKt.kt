/*
 * Builds the list delegate that renders each MethodItemType as a selectable row with name,
 * description, limit text, remote icon and a recommended label. A click sends a
 * ChangeDepositMethodType for the bound item through handle.
 */
package ua.ralnorex.cosmos.ui.payment.method

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PaymentMethodSelectionItemBinding
import ua.ralnorex.cosmos.core.action.navigation.ChangeDepositMethodType
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

internal fun itemPaymentMethodAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult
): AdapterDelegate<List<MethodItemType>> = adapterDelegateViewBinding<MethodItemType, MethodItemType, PaymentMethodSelectionItemBinding>(
    { layoutInflater, parent ->
        PaymentMethodSelectionItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    }
) {
    // Bind runs again whenever a recycled row gets a new item, so every view property and the
    // click listener are set on each pass.
    bind {

        binding.rootLayout.setOnSingleClickListener {
            // The item is read when the click happens, so it is whichever item the holder is bound
            // to at that moment.
            handle(ChangeDepositMethodType(item))
        }

        binding.setBackground(item)

        // The view names do not follow the fields: amountView shows the name and titleView shows
        // the max limit string.
        binding.amountView.text = item.uiName
        binding.subtitleView.text = item.uiDescription
        binding.titleView.text = item.uiMaxLimitString
        // The label shows only when recommended is exactly "1"; null or any other string hides it.
        // The text is set either way.
        binding.descriptionView.visibility = if (item.recommended == "1") View.VISIBLE else View.GONE
        binding.descriptionView.text = localizationManager.getText(R.string.lT)

        binding.iconView.loadImageWithError(
            url = item.iconLink,
            defaultImage = R.drawable.Ja
        )
    }
}

private fun PaymentMethodSelectionItemBinding.setBackground(item: MethodItemType) {
    rootLayout.context
    if (item.isSelected) {
        rootLayout.setBackgroundResource(R.drawable.A)
    } else {
        // Both branches set a resource, so a recycled row never keeps the previous item's
        // background.
        rootLayout.setBackgroundResource(R.drawable.B)
    }
}
