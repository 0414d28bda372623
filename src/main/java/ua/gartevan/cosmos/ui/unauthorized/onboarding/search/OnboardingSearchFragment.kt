/*
 * An onboarding variant of SearchFragment. The search field only gets a localized hint, and the
 * categories area shows OnboardingCategoriesFragment. The whole view goes through
 * disableTouchRecursively and shows a fixed balance text.
 */
package ua.gartevan.cosmos.ui.unauthorized.onboarding.search

import android.os.Bundle
import android.view.View
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMainSearchBinding
import ua.gartevan.cosmos.ui.search.SearchFragment
import ua.gartevan.cosmos.utils.disableTouchRecursively

class OnboardingSearchFragment : SearchFragment() {

    override fun setupSearchField() {
        binding.searchInput.hint =
            (activity?.application as CosmosApplication).localizationManager.getText(R.string.search_hint)
    }

    override fun showCategories() {
        // Uses the child fragment manager so the categories fragment lives inside this fragment.
        // commit is asynchronous, so the child is added later on the main thread.
        childFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, OnboardingCategoriesFragment())
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.disableTouchRecursively()
        binding.toolbar.setBalance(getString(R.string.onboarding_balance))
    }

}
