/*
 * RecyclerView adapter that lists withdrawal accounts through the single delegate from
 * createAccountDelegate. List updates are diffed off the main thread with
 * WithdrawItemAccount.differ, and tapping a row sends a SelectWithdrawAccount to the given handle
 * callback.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.SelectWithdrawAccount
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawItemAccount

class WithdrawAccountSelectionAdapter(
    app: CosmosApplication,
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (SelectWithdrawAccount) -> Unit,
) :
    AsyncListDifferDelegationAdapter<WithdrawItemAccount>(
        WithdrawItemAccount.differ,
        createAccountDelegate(lifecycleOwner, localizationManager, handle)
    )
