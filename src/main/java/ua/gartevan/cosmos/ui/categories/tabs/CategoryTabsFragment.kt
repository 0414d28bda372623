/*
 * Hosts a category screen that shows one instrument list page per tab in a ViewPager2, with two
 * spinners for choosing the tab and sub-tab. The view model publishes tab lists, spinner contents
 * and instrument filters as LiveData, and the fragment turns each into view updates. User actions
 * go back the other way: page changes call selectCategory, and spinner picks call selectTab or
 * selectSubTab. Everything created in onViewCreated is released in onDestroyView, so the adapter,
 * mediator and callbacks live only as long as the view.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCategoryTabsBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.categories.filter.CategoryFilterItem
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment

class CategoryTabsFragment :
    BaseBindingFragment<FragmentCategoryTabsBinding>() {

    /**
     * Throws if the fragment has no arguments bundle; the "category_path" string itself may still
     * be null when passed to the view model.
     */
    private val viewModel by viewModel<CategoryTabsViewModel> {
        val args = arguments ?: throw NullPointerException("Arguments cannot be null")
        parametersOf(args.getString("category_path"))
    }

    private var tabAdapter: SimpleTabAdapter? = null
    private var tabMediator: TabLayoutMediator? = null
    private lateinit var primarySpinnerAdapter: ArrayAdapter<String>
    private lateinit var secondarySpinnerAdapter: ArrayAdapter<String>

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A null adapter, out-of-range item or empty path skips the call, so rebuilding
                // tabs cannot select a blank category.
                val path = tabAdapter?.getItem(position)?.categoryPath
                if (!path.isNullOrEmpty()) {
                    viewModel.selectCategory(path)
                }
            }
        }

    private fun buildTabs(items: List<CategoryTabItem>) {
        // Every tab becomes a fresh InstrumentListFragment of type CUSTOM that is seeded with that
        // tab's own symbols.
        val tabs = items.map {
            SimpleTabItem(
                fragment = InstrumentListFragment.newInstance(
                    type = TradingInstrumentsTypeEnum.CUSTOM,
                    instrumentSymbols = it.instrumentSymbols,
                ),
                title = it.title.resolve(),
                categoryPath = it.categoryPath,
            )
        }
        binding.tabLayout.tabMode = whatTabMode(tabs.size)
        // The strip is hidden only for exactly one tab; zero tabs still shows an empty strip.
        binding.tabLayout.isVisible = tabs.size != 1
        tabAdapter?.replaceItems(tabs)
        // This runs after replaceItems so the saved category is looked up among the new tabs
        // rather than the old ones.
        selectCurrentTab()

    }

    private fun whatTabMode(size: Int): Int {
        // For example, 3 tabs get fixed equal widths, while 4 or more scroll horizontally.
        return if (size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    }

    private fun getTabTitle(position: Int): Spanned {
        // Falls back to an empty title if the mediator asks for a title after the adapter has been
        // cleared.
        return tabAdapter?.getSpannedTitle(position) ?: SpannableString("")

    }

    override fun getLayoutId(): Int {
        return R.layout.k4
    }

    override fun onDestroyView() {
        // Runs before super so the binding is still reachable, and detaches the adapters and
        // callback so nothing keeps the old views.
        binding.apply {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.adapter = null
            searchFilterSection.spinnerFirst.adapter = null
            searchFilterSection.spinnerSecond.adapter = null
        }

        // Emptying the items before dropping the adapter releases the child page fragments it
        // held.
        tabAdapter?.replaceItems(arrayListOf())
        tabAdapter = null

        tabMediator?.detach()
        tabMediator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The pager adapter must exist before the page callback is registered on the next lines.
        setupViewPager()
        setupSpinners()
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewModel.firstTabItem.observe(viewLifecycleOwner, ::updatePrimarySpinner)
        viewModel.tabItems.observe(viewLifecycleOwner, ::updateSecondarySpinner)
        viewModel.instrumentSymbols.observe(viewLifecycleOwner, EventObserver(::applyInstrumentFilter))


    }

    private fun updatePrimarySpinner(item: CategoryFilterItem) {
        primarySpinnerAdapter.clear()
        // The entries follow the iteration order of childCategories, so spinner position n maps to
        // the nth child in that order.
        primarySpinnerAdapter.addAll(item.childCategories.values.map { it.resolve() })
        binding.searchFilterSection.spinnerFirst.setSelection(0)
    }

    private fun updateSecondarySpinner(item: CategoryFilterItem) {
        secondarySpinnerAdapter.clear()
        secondarySpinnerAdapter.addAll(item.childCategories.values.map { it.resolve() })
        binding.searchFilterSection.spinnerSecond.setSelection(0)
    }

    private fun applyInstrumentFilter(instrumentSymbols: Collection<String>) {
        val index = binding.viewPager.currentItem
        // Only the visible page is filtered; a missing adapter or a page that is not an instrument
        // list ends the call silently.
        val fragment = tabAdapter?.getItem(index)?.fragment as? InstrumentListFragment
            ?: return
        fragment.updateInstruments(instrumentSymbols)
    }

    private fun setupToolbar() {
        // The cast fails if the host is not an AppCompatActivity.
        val parent = (activity as AppCompatActivity)
        parent.setSupportActionBar(binding.defaultToolbar.toolbar)
        parent.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        parent.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.defaultToolbar.titleText.text = Utils.fromHtml(viewModel.categoryLabel.resolve())
    }

    private fun setupViewPager() {
        tabAdapter = SimpleTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewModel = viewModel
        binding.viewPager.adapter = tabAdapter
        // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        viewModel.tabsLiveData.observe(viewLifecycleOwner, ::buildTabs)
        // Both streams trigger a full rebuild, and each emission replaces all pages.
        viewModel.updateTabsLiveData.observe(viewLifecycleOwner, ::buildTabs)

        // The mediator reads each tab title back from the adapter by position whenever it builds
        // the tab strip.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)

        }.apply { attach() }
    }

    private fun setupSpinners() {
        primarySpinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayListOf()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.searchFilterSection.run {
            spinnerFirst.adapter = primarySpinnerAdapter

            // the first selection callback comes from setting the adapter, not from the user
            var ignoreCallbacks = true
            spinnerFirst.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (ignoreCallbacks) {
                        ignoreCallbacks = false
                    } else {
                        // The spinner position is passed as-is, so its indices must match the
                        // order the view model used to build the primary list.
                        viewModel.selectTab(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        secondarySpinnerAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            arrayListOf()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.searchFilterSection.run {
            spinnerSecond.adapter = secondarySpinnerAdapter

            // the first selection callback comes from setting the adapter, not from the user
            var ignoreCallbacks = true
            spinnerSecond.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (ignoreCallbacks) {
                        ignoreCallbacks = false
                    } else {
                        // The index counts from the list built in updateSecondarySpinner.
                        viewModel.selectSubTab(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }


    private fun selectCurrentTab() {
        // Uses -1 when there is no adapter or when no tab matches selectedCategory, and the jump
        // is not animated.
        val index = tabAdapter?.indexOfCategory(viewModel.selectedCategory) ?: -1
        binding.viewPager.setCurrentItem(index, false)
    }

}
