/*
 * Joins DepositItem.differ with the single row delegate from createDepositItemAdapter.
 * AsyncListDiffer computes list changes off the main thread, and each DepositItem row is bound by
 * that delegate.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.DepositAmountItemSelect
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem

class DepositDiffAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (DepositAmountItemSelect) -> Unit,
) : AsyncListDifferDelegationAdapter<DepositItem>(
    DepositItem.differ,
    createDepositItemAdapter(lifecycleOwner, localizationManager, handle)
)
