/*
 * Shows a toolbar and a pager of feed tabs, built from the properties holder that FeedsViewModel
 * publishes. Each emission rebuilds the pager adapter from the enabled features. With two or more
 * tabs, a TabLayoutMediator links the tab strip to the pager, and the tab named by the navigation
 * argument is selected, waiting for layout when needed. The mediator is attached in onStart,
 * detached in onStop and onDetach, and dropped with the view.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFeedsBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.feeds.commentary.CommentaryFragment
import ua.gartevan.cosmos.ui.feeds.news.OldNewsFragment
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem

class FeedsFragment : BaseBindingFragment<FragmentFeedsBinding>() {

    override fun getLayoutId() = R.layout.R4

    private val localizationManager: LocalizationManager by this.inject()
    private val viewModel: FeedsViewModel by viewModel()
    /**
     * Reading these arguments goes through FeedsFragmentArgs.fromBundle, which throws if "tab" is
     * missing or null.
     */
    private val navArgs: FeedsFragmentArgs by navArgs()

    private lateinit var tabAdapter: SimpleTabAdapter
    /**
     * Stays null until setupTabs builds a strip for two or more tabs, and is reset to null when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    companion object {}

    override fun onDestroyView() {
        tabLayoutMediator = null
        // The adapter was built with the view lifecycle, so it is cleared together with the view.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        tabLayoutMediator?.detach()
    }

    override fun onStart() {
        super.onStart()
        tabLayoutMediator?.attach()
    }

    override fun onStop() {
        tabLayoutMediator?.detach()
        super.onStop()
    }

    /**
     * Tabs come in a fixed order, news first and then commentary, each only when its feature flag
     * is on, so the list holds 0, 1 or 2 items. For example, with only "commentary.enabled" on,
     * the result is one commentary tab.
     */
    private fun createTabItems(featureObject: PropertiesDataHolder): List<SimpleTabItem> {
        val tabs = mutableListOf<SimpleTabItem>()

        if (featureObject.isFeatureEnabled("news.enabled")) {
            tabs.add(
                SimpleTabItem(
                    fragment = OldNewsFragment(),
                    title = localizationManager.getText(R.string.S90),
                    categoryPath = "tab_financial_news"
                )
            )
        }

        if (featureObject.isFeatureEnabled("commentary.enabled")) {
            tabs.add(
                SimpleTabItem(
                    fragment = CommentaryFragment(),
                    title = localizationManager.getText(R.string.M90),
                    categoryPath = "tab_commentary_news"
                )
            )
        }

        return tabs
    }

    /**
     * Runs on every propertiesLiveData emission and replaces the adapter each time.
     */
    private fun setupTabs(featureObject: PropertiesDataHolder) {
        tabAdapter = SimpleTabAdapter(
            manager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            data = createTabItems(featureObject)
        )
        binding.viewPager.adapter = tabAdapter

        // With zero or one tab, the tab strip is not made visible and no mediator is created, so
        // onStart, onStop and onDetach have nothing to act on.
        if (tabAdapter.itemCount <= 1) return

        binding.tabLayout.visibility = View.VISIBLE

        // Detaches any mediator left from an earlier emission, so two mediators are never bound to
        // the same strip and pager.
        tabLayoutMediator?.detach()
        // Each tab label is the adapter's spanned title for that position.
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabAdapter.getSpannedTitle(position)
            }
        tabLayoutMediator?.attach()

        // Select tab
        val viewPager = binding.viewPager
        // If the pager is already laid out with no layout pending, the tab is selected at once;
        // otherwise selection waits for the next layout pass.
        if (viewPager.isLaidOut && !viewPager.isLayoutRequested) {
            // indexOfCategory maps the argument, a category path such as "tab_commentary_news", to
            // a pager position.
            viewPager.setCurrentItem(tabAdapter.indexOfCategory(navArgs.tab))
        } else {
            viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so later layouts do not reset
                    // the user's tab choice.
                    v?.removeOnLayoutChangeListener(this)
                    (v as ViewPager2).setCurrentItem(
                        tabAdapter.indexOfCategory(navArgs.tab)
                    )
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.toolbar.title = localizationManager.getText(R.string.lI)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Swiping is disabled, so the page changes only through the tab strip or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false

        // The observer is scoped to the view lifecycle, and LiveData delivers its latest value to
        // a new observer, so the tabs are rebuilt whenever the view is recreated.
        viewModel.propertiesLiveData.observe(viewLifecycleOwner, { setupTabs(it) })
    }
}
