package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawParentItem

/**
 * Diffs lists off the main thread using WithdrawParentItem.Differ. Each item goes to the first
 * listed delegate that accepts it, so order matters; all five report events through the same
 * handle.
 */
class SelectMethodAdapter(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    app: CosmosApplication,
    handle: (Any) -> Unit
) : AsyncListDifferDelegationAdapter<WithdrawParentItem>(
    WithdrawParentItem.Differ,
    createHeaderDelegate(lifecycleOwner, localizationManager, handle),
    createMethodItemDelegate(lifecycleOwner, localizationManager, handle),
    createUnableGroupHeadDelegate(lifecycleOwner, localizationManager, handle),
    createAddMethodDelegate(lifecycleOwner, localizationManager, handle),
    createInsufficientItemDelegate(lifecycleOwner, localizationManager, handle)
) {
}
