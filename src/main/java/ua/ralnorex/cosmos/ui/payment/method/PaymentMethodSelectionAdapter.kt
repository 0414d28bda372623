/*
 * Lists MethodItemType rows. Updates are diffed on a background thread with
 * MethodItemType.itemCallback, and each row is drawn by the single delegate from
 * itemPaymentMethodAdapterDelegate. Unlike the card adapter, its click handler returns a
 * NavResult.
 */
package ua.ralnorex.cosmos.ui.payment.method

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.entity.MethodItemType

class PaymentMethodSelectionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult,
) : AsyncListDifferDelegationAdapter<MethodItemType>(
    MethodItemType.itemCallback,
    itemPaymentMethodAdapterDelegate(
        lifecycleOwner,
        localizationManager,
        handle,
    ),
)
