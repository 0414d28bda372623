/*
 * Shows a tab strip above a ViewPager2 whose pages come from the view model's tab list: each
 * FAVORITES entry becomes an OldWatchlistFragment and every other entry an InstrumentListFragment.
 * onViewCreated creates the adapter before it observes tabsLiveData, because buildTabs writes into
 * that adapter. When the tabs are built, the saved Home tab is restored once layout is done, and
 * only after that is the page callback registered to save later tab changes. The tab mediator is
 * attached in onStart and detached in onStop, and banner views are created unless the brand
 * disables them.
 */
package ua.gartevan.cosmos.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHomeOldBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.ui.favourites.oldwatchlist.OldWatchlistFragment
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.banner.BannerView
import ua.gartevan.cosmos.ui.bonuses.BonusesBannerView
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.ui.instrument.grid.list.InstrumentListFragment
import ua.gartevan.cosmos.utils.Destination
import ua.gartevan.cosmos.utils.NavigationUtils
import ua.gartevan.cosmos.utils.requireNonNullContext
import ua.gartevan.cosmos.utils.setVisibleOrGone

/**
 * This fragment contains a TabLayout and a ViewPager.
 * It is supposed that the ViewPager displays list of one type of instruments with help
 * [InstrumentListFragment] or a fragment for automatic instruments (like Favorites)
 * for each tab.
 */
open class  OldHomeFragment :
    BaseBindingFragment<FragmentHomeOldBinding>(),
    ExpandableToolbar.ExpandableToolbarViewProvider
{
    
    companion object {}
    
    // Assigned in onViewCreated before tabsLiveData is observed; buildTabs and the page callback
    // read it, so they must not run before the view exists.
    protected lateinit var tabAdapter: SimpleTabAdapter
    // Built in onViewCreated and cleared in onDestroyView, so the attach and detach calls in
    // onStart and onStop do nothing until a new view creates a fresh mediator.
    private var tabLayoutMediator: TabLayoutMediator? = null
    
    protected open val viewModel: OldHomeViewModel by viewModel()
    
    // Set only when banners are enabled; onDestroyView calls onDestroy on it and then drops it.
    private var bannerView: BannerView? = null
    
    override val toolbar: ExpandableToolbar
        get() = binding.toolbar
    
    // Turns each item into a page, then picks fixed tabs for up to three pages and scrollable tabs
    // for more; for example, two tabs are fixed and five are scrollable.
    protected open fun buildTabs(tabItems: List<HomeTabItem>) {
        val tabs =
                tabItems.map {
                    val fragment: Fragment =
                            if (it.type == TradingInstrumentsTypeEnum.FAVORITES) {
                                OldWatchlistFragment()
                            } else {
                                InstrumentListFragment.newInstance(
                                    it.type,
                                    it.instrumentSymbols,
                                    it.categoryPath
                                )
                            }
                    SimpleTabItem(
                        fragment,
                        it.title,
                        it.categoryPath
                    )
                }
        
        // setup tab
        with(binding.tabLayout) { tabMode = if (tabs.size <= 3) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE }
        
        // set items
        tabAdapter.replaceItems(tabs)
        
        // The saved position is applied at once only if the root has finished a layout and has no
        // layout pending; otherwise it waits for the next layout change.
        val wasLaidOut =
                binding
                        .root.isLaidOut &&
                                !binding
                                        .root.isLayoutRequested
        
        if (wasLaidOut) {
            with(binding.viewPager) {
                
                // restore saved tab position
                val savedTabPosition =
                        NavigationUtils.getSavedTabPosition(requireNonNullContext(), Destination.HOME)
                // The jump is made without animation, and before the callback is registered, so
                // restoring the tab does not save it again.
                setCurrentItem(savedTabPosition, false)
                
                registerOnPageChangeCallback(onPageChangeCallback)
            }
            
        } else {
            binding.root.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first, so the restore runs once, on the first layout pass only.
                        v.removeOnLayoutChangeListener(this)
                        
                        // restore saved tab position
                        val savedTabPosition =
                                NavigationUtils.getSavedTabPosition(
                                    requireNonNullContext(),
                                    Destination.HOME
                                )
                        binding.viewPager.setCurrentItem(savedTabPosition, false)
                        
                        binding.viewPager.registerOnPageChangeCallback(
                            onPageChangeCallback
                        )
                    }
                })
        }
        
        // hide tab layout if there is only one tab
        binding.tabLayout.setVisibleOrGone(tabs.size > 1)
        
    }
    
    override fun getLayoutId(): Int {
        return R.layout.h5
    }
    
    // Unregisters the callback and drops the pager's adapter before the base class tears down the
    // view, so the pager stops holding tabAdapter and its pages.
    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        bannerView?.onDestroy()
        bannerView = null
        
        super.onDestroyView()
    }
    
    override fun onStart() {
        super.onStart()
        // Attaching links the tabs to the pager pages; it does nothing after onDestroyView,
        // because the mediator is null then.
        tabLayoutMediator?.attach()
    }
    
    override fun onStop() {
        super.onStop()
        tabLayoutMediator?.detach()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.model = viewModel
        tabAdapter =
                SimpleTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = tabAdapter
        // Swiping is disabled, so pages change only through the tabs or through setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        
        // Each emission rebuilds the pages from the new list.
        viewModel.tabsLiveData.observe(
            viewLifecycleOwner,
            ::buildTabs
        )
        
        // Each tab's title is read from the adapter at the same position; the mediator is attached
        // later, in onStart.
        tabLayoutMediator =
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.text = tabAdapter.getSpannedTitle(position)
                }
        
        // Both banners get the same two layouts, but only BannerView is kept so it can be
        // destroyed with the view.
        if (!app.brandResourceProvider.isBannerDisabled()) {
            setupBannerView()
            setupBonusesBanner()
        }
    }
    
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Stores the current index and that page's categoryPath under
                    // Destination.HOME; getSavedTabPosition reads this back the next time the tabs
                    // are built.
                    NavigationUtils.saveTab(this@OldHomeFragment.requireNonNullContext(), Destination.HOME, binding.viewPager.currentItem, tabAdapter.getItem(position).categoryPath)
                }
            }
    
    protected open fun setupBannerView() {
        bannerView =
                BannerView(this, binding.bannerLayout, binding.pendingBonusLayout)
    }
    
    protected open fun setupBonusesBanner() {
        BonusesBannerView(this, binding.bannerLayout, binding.pendingBonusLayout)
    }
    
    // Injected lazily; onViewCreated reads it first, to check whether banners are disabled.
    protected val app: CosmosApplication by inject()
    
}
