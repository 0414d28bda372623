/*
 * Lists withdraw result rows in a RecyclerView, diffing each new list asynchronously and sending
 * each row to the delegate built for its item subtype.
 */
package ua.ralnorex.cosmos.ui.withdraw.result

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultItem

/**
 * Only lifecycleOwner, localizationManager and onEvent reach the delegates. An item that is not a
 * field, method or bottom item matches none of the three delegates.
 */
class WithdrawResultAdapter(
    lifecycleOwner: LifecycleOwner,
    navAssistant: NavAssistant,
    localizationManager: LocalizationManager,
    app: CosmosApplication,
    onEvent: (Any) -> Unit
) : AsyncListDifferDelegationAdapter<WithdrawResultItem>(
    WithdrawResultItem.Differ,
    withdrawResultFieldItemAdapter(lifecycleOwner, localizationManager, onEvent),
    withdrawResultMethodItemAdapter(lifecycleOwner, localizationManager, onEvent),
    withdrawResultBottomItemAdapter(lifecycleOwner, localizationManager, onEvent)
)
