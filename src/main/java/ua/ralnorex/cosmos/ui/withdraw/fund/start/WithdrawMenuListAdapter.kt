/*
 * Lists withdraw menu entries in a RecyclerView, diffing each new list off the main thread with
 * WithdrawMenu.differ and binding rows through the single delegate from createDelegate.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.start

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawMenu

class WithdrawMenuListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    handle: (NavAction) -> NavResult
) : AsyncListDifferDelegationAdapter<WithdrawMenu>(
    WithdrawMenu.differ,
    createDelegate(lifecycleOwner, handle)
)
