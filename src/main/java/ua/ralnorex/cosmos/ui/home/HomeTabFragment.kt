package ua.ralnorex.cosmos.ui.home

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeTabBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * One page of the home screen: the feed of one HomeTabType in a list. Navigation from the feed
 * goes to the parent HomeFragment.
 */
class HomeTabFragment : PagerFragment<FragmentHomeTabBinding>() {

    companion object {
        private const val ARG_TAB_TYPE = "home_tab_type"

        fun newInstance(tabType: HomeTabType): HomeTabFragment =
            HomeTabFragment().apply {
                arguments = bundleOf(ARG_TAB_TYPE to tabType.name)
            }
    }

    private val tabType: HomeTabType
        get() = arguments?.getString(ARG_TAB_TYPE)?.let { HomeTabType.valueOf(it) } ?: HomeTabType.ALL

    /**
     * Each page has its own model, built for its tab type.
     */
    private val homeViewModel by viewModel<HomeViewModel> { parametersOf(tabType) }

    private val accountRepository: AccountRepository by inject()

    private var homeAdapter: HomeAdapter? = null

    override val layoutId: Int
        get() = R.layout.fragment_home_tab

    /**
     * A page of the Home tab's root screen, not a destination of its own: an account change leaves
     * it shown, as it leaves the root (popping back from the page took the Home root off the main
     * graph).
     */
    override fun isRootScreen() = true

    override fun onBindingCreated(binding: FragmentHomeTabBinding, savedInstanceState: Bundle?) {
        homeViewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        val adapter = HomeAdapter(
            app,
            viewLifecycleOwner,
            uiConfigManager,
            navAssistant,
            localizationManager,
            baseAnalyticsManager,
            ::handleFeedAction,
            accountRepository
        )
        homeAdapter = adapter
        // The page layout is an empty container; the feed list is added to it here.
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        (binding.root as ViewGroup).addView(
            list,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        watchInViewLifecycle(homeViewModel.getCryptoItemsFlow()) { items ->
            homeAdapter?.items = items
        }
        watchInViewLifecycle(homeViewModel.getNavigationFlow()) { action ->
            handleFeedAction(action)
        }
    }

    private fun handleFeedAction(action: NavAction) {
        (parentFragment as? NavActionHandler)?.handle(action)
    }

    override fun onDestroyView() {
        homeAdapter = null
        super.onDestroyView()
    }
}
