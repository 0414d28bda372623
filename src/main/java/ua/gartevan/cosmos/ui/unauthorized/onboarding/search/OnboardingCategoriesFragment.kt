/*
 * An onboarding variant of CategoriesFragment that only swaps in OnboardingCategoriesViewModel,
 * resolved through Koin.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.search

import org.koin.android.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.ui.categories.CategoriesFragment

class OnboardingCategoriesFragment : CategoriesFragment() {

    /**
     * Uses no locking, and the view model is resolved once, on first access.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<OnboardingCategoriesViewModel>() }
    override val viewModel: OnboardingCategoriesViewModel by viewModelLazy

}
