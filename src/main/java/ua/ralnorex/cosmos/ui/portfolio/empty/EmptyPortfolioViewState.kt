/*
 * Exposes the two LiveData streams the view controller observes: the current empty-portfolio state
 * and the loading flag.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.controller.ViewState

interface EmptyPortfolioViewState : ViewState {
    val emptyState: LiveData<EmptyPortfolioState>
    val loading: LiveData<Boolean>
}
