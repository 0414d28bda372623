/*
 * Shows FieldDetail rows in a list. FieldDetail.differ compares old and new lists off the main
 * thread, and the one delegate from createItemDelegate creates and binds every row.
 */
package ua.ralnorex.cosmos.ui.payment.common

import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.payment.activities.FieldDetail

class DepositItemMXListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler
) :
AsyncListDifferDelegationAdapter<FieldDetail>(
    FieldDetail.differ,
    createItemDelegate(lifecycleOwner, navHandler)
)
