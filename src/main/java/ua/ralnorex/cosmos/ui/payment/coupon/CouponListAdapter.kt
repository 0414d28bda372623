/*
 * Lists coupon items, diffing them asynchronously with CouponItem.DIFF_CALLBACK, and renders each
 * one through the single delegate built by createItemDelegate.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem

class CouponListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    navHandler: NavActionHandler
) : AsyncListDifferDelegationAdapter<CouponItem>(CouponItem.DIFF_CALLBACK, createItemDelegate(lifecycleOwner, navHandler))
