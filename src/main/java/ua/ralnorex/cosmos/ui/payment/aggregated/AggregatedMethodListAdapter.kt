/*
 * Shows UiAggregatedIem entries in a RecyclerView, computing list changes off the main thread with
 * the item's diff callback and drawing every row with the single delegate from
 * createItemAdapterDelegate, which passes row taps to handle.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult

class AggregatedMethodListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult
) : AsyncListDifferDelegationAdapter<UiAggregatedIem>(
    UiAggregatedIem.getDiffCallback(),
    createItemAdapterDelegate(lifecycleOwner, localizationManager, handle)
)
