/*
 * Hosts a tab pager of bet lists: open positions and orders always, plus alerts when price alerts
 * are on for a real account, with tab titles taken from the adapter through a TabLayoutMediator.
 * The mediator is built in onViewCreated, attached in onStart and detached in onStop. The chosen
 * tab is restored from NavigationUtils once the root view is laid out, and saved again on each
 * later page change. Banners and the pending bonus request run only when the brand does not
 * disable banners.
 */
package ua.gartevan.cosmos.ui.bet

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBetBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.banner.BannerView
import ua.gartevan.cosmos.ui.bet.alerts.AlertsListFragment
import ua.gartevan.cosmos.ui.bet.orders.OrdersListFragment
import ua.gartevan.cosmos.ui.bet.positions.PositionsListFragment
import ua.gartevan.cosmos.ui.bonuses.BonusesBannerView
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.Destination
import ua.gartevan.cosmos.utils.NavigationUtils
import ua.gartevan.cosmos.utils.requireNonNullContext

open class BetFragment : BaseBindingFragment<FragmentBetBinding>() {

    override fun getLayoutId(): Int = R.layout.Z3

    /**
     * Resolved lazily through Koin on first read, so it can be used from onViewCreated onward.
     */
    protected val app: CosmosApplication
            by inject<CosmosApplication>()

    /**
     * Subclasses can return false to skip restoring the saved tab and to skip registering the
     * callback that saves it.
     */
    protected open val isNavigationSyncEnabled: Boolean = true


    private lateinit var tabAdapter: SimpleTabAdapter
    /**
     * Null until onViewCreated and again after onDestroyView, so lifecycle calls reach it through
     * the safe call.
     */
    private var tabMediator: TabLayoutMediator? = null

    private var bannerView: BannerView? = null

    /**
     * The pager and its callback belong to the view being destroyed, so both are released here.
     * The mediator needs no detach because onStop has already run by this point.
     */
    override fun onDestroyView() {
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.adapter = null
        tabMediator = null
        bannerView?.onDestroy()
        bannerView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop, so the tab strip stays linked to the pager only while the
        // fragment is started.
        tabMediator?.attach()

        if (!app.brandResourceProvider.isBannerDisabled()) {
            // Sent on every start with forcing off. If cosmosPerformer is null, nothing is sent.
            cosmosPerformer?.eventListener?.onEvent(
                PendingBonusRequestEvent(this).setForceRequestBonuses(false)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        tabMediator?.detach()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Stores the pager's current item under Destination.BET, so the next onViewCreated
            // reopens this tab.
            NavigationUtils.saveTab(
                this@BetFragment.requireNonNullContext(), Destination.BET,
                binding.pager.currentItem
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabAdapter = SimpleTabAdapter(childFragmentManager,
            viewLifecycleOwner.lifecycle,
            createTabItems())

        // Swiping is disabled, so pages change only through the tab strip or setCurrentItem.
        binding.pager.setUserInputEnabled(false)
        binding.pager.adapter = tabAdapter
        tabMediator = TabLayoutMediator(
            binding.tabLayout, binding.pager, { tab, position -> tab.setText(tabAdapter.getSpannedTitle(position)) }
        )

        // Restore the saved tab once the root view has been laid out
        with(binding.root) {
            // If layout has already finished, the saved tab is applied at once; otherwise it waits
            // for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                if (isNavigationSyncEnabled) {
                    binding.pager.setCurrentItem(
                        NavigationUtils.getSavedTabPosition(
                            this@BetFragment.requireNonNullContext(), Destination.BET
                        ), false
                    )
                    // Registered after setCurrentItem, so restoring the saved position does not
                    // fire onPageSelected and write the same value back.
                    binding.pager.registerOnPageChangeCallback(pageChangeCallback)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed first, so the restore runs on one layout change only, even when
                        // sync is disabled.
                        view.removeOnLayoutChangeListener(this)
                        if (!isNavigationSyncEnabled) return
                        binding.pager.setCurrentItem(
                            NavigationUtils.getSavedTabPosition(
                                this@BetFragment.requireNonNullContext(),
                                Destination.BET
                            ), false
                        )
                        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
                    }
                })
            }
        }

        // bannerView stays null when banners are disabled, and onDestroyView allows for that.
        if (!app.brandResourceProvider.isBannerDisabled()) {
            setupBanner()
            setupBonusesBanner()
        }
    }

    protected open fun setupBanner() {
        bannerView = BannerView(this@BetFragment, binding.bannerLayout, binding.pendingBonusLayout)
    }

    protected open fun setupBonusesBanner() {
        BonusesBannerView(this@BetFragment, binding.bannerLayout, binding.pendingBonusLayout)
    }

    protected open fun createTabItems(): MutableList<SimpleTabItem> {
        val items = mutableListOf(
            SimpleTabItem(PositionsListFragment(), app.localizationManager.getText(R.string.TV)),
            SimpleTabItem(OrdersListFragment(), app.localizationManager.getText(R.string.jS))
        )

        // Example: with price alerts enabled on a non-real account, only the positions and orders
        // tabs are returned, at indices 0 and 1.
        if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isPriceAlertEnabled && app.isRealAccount()) {
            items.add(SimpleTabItem(AlertsListFragment(), app.localizationManager.getText(R.string.W3)))
        }

        return items
    }

    companion object
}
