/*
 * Builds a callback that hands each selected MethodItem to navigationFragment on the receiving
 * fragment.
 */
package ua.ralnorex.cosmos.ui.payment.base.view

import androidx.fragment.app.Fragment

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem
import ua.ralnorex.cosmos.ui.payment.navigationFragment

internal fun Fragment.cashierMethodSelectedHandler(): (MethodItem) -> Unit {
    return { item -> navigationFragment(item) }
}
