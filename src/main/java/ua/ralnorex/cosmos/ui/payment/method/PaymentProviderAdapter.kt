/*
 * Combines the group-header and provider-row delegates into one list adapter that diffs
 * PaymentMethodParentItem lists off the main thread.
 */
package ua.ralnorex.cosmos.ui.payment.method

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.payment.entity.PaymentMethodParentItem

/**
 * Delegates are chosen by item type: MethodGroupHead goes to the header delegate and MethodItem
 * goes to the provider delegate.
 */
class PaymentProviderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (Any) -> Unit
) : AsyncListDifferDelegationAdapter<PaymentMethodParentItem>(
    PaymentMethodParentItem.differ,
    itemProviderHeaderAdapter(lifecycleOwner, localizationManager, handle),
    itemProviderAdapterDelegate(lifecycleOwner, localizationManager, handle)
)
