/*
 * Pager page fragment whose handle passes actions whose navSource is DIRECT to the parent fragment
 * when that parent is a NavActionHandler. Any other action, or the lack of such a parent, yields
 * NavResult.CONTINUE.
 */
package ua.ralnorex.cosmos.base

import androidx.databinding.ViewDataBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.fragment.NavigationFragment

abstract class PagerFragment<B: ViewDataBinding> : NavigationFragment<B>(), NavActionHandler {

    override fun handle(action: NavAction) =
        if (action?.navSource == NavSource.DIRECT) {
            (parentFragment as? NavActionHandler)?.handle(action) ?: NavResult.CONTINUE
        } else NavResult.CONTINUE
}
