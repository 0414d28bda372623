/*
 * Pairs a button label string resource with the navigation action to run on click; empty holds the
 * defaults, 0 and Empty, which the states use.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction

@Stable
data class EmptyPortfolioNavData(
    @StringRes
    val buttonText: Int = 0,
    val buttonClick: NavAction = Empty,
) {
    companion object {
        val empty = EmptyPortfolioNavData(0, Empty)
    }
}
