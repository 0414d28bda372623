/*
 * Shows currency items through a delegation adapter whose list updates are diffed asynchronously
 * with CurrencyItem.differ; row taps go to the given handler as navigation actions.
 */
package ua.ralnorex.cosmos.ui.payment.method.currency

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.entity.CurrencyItem

class PaymentCurrencySelectionAdapter(private val handler: (NavAction) -> NavResult) :
    AsyncListDifferDelegationAdapter<CurrencyItem>(CurrencyItem.differ, getItemDelegate(handler))
