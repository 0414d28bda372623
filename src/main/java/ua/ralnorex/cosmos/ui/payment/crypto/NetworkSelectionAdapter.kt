/*
 * A list adapter for crypto network items: it diffs asynchronously with
 * CryptoNetItem.DIFF_CALLBACK and renders each row with the single delegate from createDelegate,
 * which forwards row taps to handle.
 */
package ua.ralnorex.cosmos.ui.payment.crypto

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.DepositDigitNetworkSelect
import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem

@StabilityInferred(parameters = 1)
class NetworkSelectionAdapter(viewLifecycleOwner: LifecycleOwner, private val handle: (DepositDigitNetworkSelect) -> Unit) : AsyncListDifferDelegationAdapter<CryptoNetItem>(
    CryptoNetItem.DIFF_CALLBACK,
    createDelegate(viewLifecycleOwner, handle)
)
