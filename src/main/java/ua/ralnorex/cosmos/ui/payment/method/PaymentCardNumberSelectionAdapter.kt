/*
 * Shows a list of CardNumberItem rows, diffing updates with CardNumberItem.diffCallback and
 * rendering each row through the single delegate from itemPaymentCardNumberAdapterDelegate, which
 * receives the lifecycle owner, localization manager and row click handler.
 */
package ua.ralnorex.cosmos.ui.payment.method

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem

class PaymentCardNumberSelectionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> Unit,
) : AsyncListDifferDelegationAdapter<CardNumberItem>(
    CardNumberItem.diffCallback,
    itemPaymentCardNumberAdapterDelegate(lifecycleOwner, localizationManager, handle),
)
