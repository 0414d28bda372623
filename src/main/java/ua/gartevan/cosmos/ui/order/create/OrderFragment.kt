/*
 * Builds the order-entry screen: a toolbar, order-type tabs and the order form sections, all bound
 * to the shared viewModel from BaseOrderFragment. onViewCreated sets up the toolbar, adds the
 * market, limit and stop tabs, selects the one matching viewModel.orderType, and only then
 * registers the tab listener, which forwards each later selection to changeOrderType. Section
 * binding, listeners and observers run through base class hooks. Field watchers are attached in
 * onResumeHook and detached in onFragmentPause. Each orderValuesLive emission refreshes the form
 * and may remove or restore the market tab, and a submission event navigates up.
 */
package ua.gartevan.cosmos.ui.order.create

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.ui.misc.SimpleOnTabSelectedListener
import com.google.android.material.tabs.TabLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.ralmetro.android.databinding.FragmentOrderTabsBinding
import com.ralmetro.android.databinding.OrderCommissionsSectionBinding
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.gartevan.cosmos.ui.order.OrderValuesItem
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewController
import ua.gartevan.cosmos.ui.order.tif.view.TIFViewController
import ua.gartevan.cosmos.utils.setVisibleOrGone

open class OrderFragment : BaseOrderFragment<FragmentOrderTabsBinding>() {
    /**
     * Created in initTifView during onViewCreated and held for the life of this fragment instance.
     */
    private var tifViewController: TIFViewController? = null
    /**
     * Created by initCommissions from setupViews, using the commissions section binding and the
     * view model's commissions state.
     */
    private var commissionsViewController: OrderCommissionsViewController? = null

    override fun getLayoutId(): Int = R.layout.Z5

    override val orderSource = BaseOrderFragment.OrderSource.DEFAULT
    override fun getPopupPosition(): PopupPosition = PopupPosition.BOTTOM

    /**
     * Open so subclasses can change the toolbar text; setupToolbar reads it once during
     * onViewCreated.
     */
    protected open val title: String
        get() = viewModel.localization.getText(R.string.OL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.d, menu)
        // The k0 item is inflated but hidden, and onOptionsItemSelected consumes it without doing
        // anything.
        menu.findItem(R.id.k0).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.k0 -> {
                return true
            }
            R.id.b0 -> {
                val direction = OrderFragmentDirections.getDefaultAction()
                findNavController().navigateToDirection(direction)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.availabilityFlag.set(true)
        binding.viewModel = viewModel
        setupToolbar()
        setupTabs()
        // The listener is added after setupTabs, so selecting the view model's current type at
        // startup does not call changeOrderType.
        setupTabListener()
        initTifView()
    }

    private fun setupToolbar() {
        // The cast is unchecked, so the host activity must be an AppCompatActivity or this throws
        // ClassCastException.
        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarBinding.run { toolbar })
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarBinding.titleText.setText(title)
    }

    protected open fun setupTabs() {
        addMarketTab()
        addLimitTab()
        addStopTab()
        // Tabs are built in market, limit, stop order, and the view model's type then picks the
        // selected tab; for example, orderType 2 selects the stop tab at index 2.
        selectTabByType(viewModel.orderType)
    }

    private fun addMarketTab() {
        val tab = binding.tabLayout.newTab()
            .setText(viewModel.localization.getText(R.string.LR))
            .setTag(VIEW_TYPE_MARKET)
        // The tab is inserted at index 0 so that updateTabsForTradingHours can find the market tab
        // by checking only the first tab, including after it is added back.
        binding.tabLayout.addTab(tab, 0)
    }

    protected fun addLimitTab() {
        val tab = binding.tabLayout.newTab()
            .setText(viewModel.localization.getText(R.string.KR))
            .setTag(VIEW_TYPE_LIMIT)
        binding.tabLayout.addTab(tab)
    }

    protected fun addStopTab() {
        val tab = binding.tabLayout.newTab()
            .setText(viewModel.localization.getText(R.string.MR))
            .setTag(VIEW_TYPE_STOP)
        binding.tabLayout.addTab(tab)
    }

    private fun setupTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : SimpleOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The Int tag set by the add methods becomes the new order type; a tab without an
                // Int tag would throw here.
                viewModel.viewsActionHandler?.changeOrderType(tab.tag as Int)
            }
        })
    }

    private fun initTifView() {
        tifViewController = TIFViewController(
            viewLifecycleOwner,
            binding.orderBinding.tifSection,
            viewModel.tifViewState,
            viewModel.tifEditor
        )
    }

    private fun selectTabByType(currentOrderType: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            // Every tab must have a non-null entry and an Int tag. The first match wins; for
            // example, with tags [1, 2] and type 2, index 1 is selected. If nothing matches, the
            // current selection stays.
            if (tab!!.tag as Int == currentOrderType) {
                binding.tabLayout.selectTab(tab)
                return
            }
        }
    }

    // The market tab is removed outside trading hours and added back once trading resumes.
    protected open fun updateTabsForTradingHours(isOutOfTradingHours: Boolean) {
        val tabLayout = binding.tabLayout
        val firstTab = tabLayout.getTabAt(0)
        // This is false when the layout has no tabs, because a null tag is not equal to 0.
        val hasMarketTab = firstTab?.tag == VIEW_TYPE_MARKET

        when {
            firstTab != null && isOutOfTradingHours && hasMarketTab -> {
                // This is read before removal, because removing the first tab changes the selected
                // position.
                val wasSelected = binding.tabLayout.selectedTabPosition == 0
                binding.tabLayout.removeTab(firstTab)
                selectTabByType(if (wasSelected) VIEW_TYPE_MARKET else viewModel.orderType)
            }

            // This branch also runs on an empty layout. The restored tab goes back to index 0, and
            // the selection follows viewModel.orderType.
            !isOutOfTradingHours && !hasMarketTab -> {
                addMarketTab()
                selectTabByType(viewModel.orderType)
            }
        }
    }

    override fun setupViews() {
        binding.orderBinding.run {
            viewModel = this@OrderFragment.viewModel
            bindSellBuySection(sellBuySection)
            bindQuantitySection(quantitySection)
            bindPriceSection(priceSection)
            bindStopLossSection(stopLossSection)
            bindTakeProfitSection(takeProfitSection)
            initCommissions(commissionsSection)
        }
    }

    override fun onResumeHook() {
        binding.orderBinding.run {
            // Each watcher and switch listener attached here is detached or reset to null in
            // onFragmentPause, so they are active only while the fragment is resumed.
            attachQuantityWatcher(quantitySection)
            attachPriceWatcher(priceSection)
            attachStopLossWatcher(stopLossSection)
            attachTakeProfitWatcher(takeProfitSection)
            stopLossSection.protectionSwitch.setOnCheckedChangeListener(protectionToggleListener)
            takeProfitSection.protectionSwitch.setOnCheckedChangeListener(protectionSecondaryToggleListener)
        }
    }

    override fun onFragmentPause() {
        binding.orderBinding.run {
            detachQuantityWatcher(quantitySection)
            detachPriceWatcher(priceSection)
            detachStopLossWatcher(stopLossSection)
            detachTakeProfitWatcher(takeProfitSection)
            stopLossSection.protectionSwitch.setOnCheckedChangeListener(null)
            takeProfitSection.protectionSwitch.setOnCheckedChangeListener(null)
        }
    }

    override fun getCommissionBinding(): CommissionSectionBinding =
        binding.orderBinding.quantitySection.commissionSection

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.orderValuesLive.observe(viewLifecycleOwner, Observer { orderValuesItem: OrderValuesItem ->
            binding.orderBinding.run {
                // This runs on every emission, so the tabs follow trading-hours changes while the
                // screen is shown.
                updateTabsForTradingHours(orderValuesItem.isOutOfTradingHours)
                priceText.text = orderValuesItem.instrumentName
                quantityText.text = orderValuesItem.absoluteToPercent
                sellBuySection.buyButton.text = orderValuesItem.sellPrice
                sellBuySection.sellButton.text = orderValuesItem.buyPrice
                sellBuySection.spreadText.text = orderValuesItem.spread
                // TextUtils.isEmpty treats null and empty the same way, so the gsl row is hidden
                // in both cases.
                quantitySection.gslContainer.setVisibleOrGone(!TextUtils.isEmpty(orderValuesItem.gsl))
                quantitySection.gslText.text = orderValuesItem.gsl
            }
        })
        viewModel.orderSubmittedData.observe(viewLifecycleOwner, EventObserver {
            // A submitted order closes this screen by going back one destination.
            findNavController().navigateUp()
        })
    }

    private fun initCommissions(orderCommissionsSection: OrderCommissionsSectionBinding) {
        commissionsViewController = OrderCommissionsViewController(
            viewLifecycleOwner,
            orderCommissionsSection,
            viewModel.commissionsViewState,
            viewModel.commissionsStateEditor
        )
    }

    override fun setupListeners() {
        binding.orderBinding.run {
            buttonsLayout.setOnClickListener { findNavController().navigate(R.id.W) }
            sellBuySection.buyButton.setOnClickListener { this@OrderFragment.viewModel.viewsActionHandler?.changeDirection(false) }
            sellBuySection.sellButton.setOnClickListener { this@OrderFragment.viewModel.viewsActionHandler?.changeDirection(true) }
            setupQuantitySection(quantitySection)
            setupPriceSection(priceSection)
            setupStopLossSection(stopLossSection)
            setupTakeProfitSection(takeProfitSection)
            // Without this movement method, links in the summary text would not respond to taps.
            summaryText.movementMethod = LinkMovementMethod.getInstance()
            submitButton.setOnClickListener { this@OrderFragment.viewModel.submitOrder() }
        }
    }

    companion object {

        /**
         * These tag values are compared with viewModel.orderType and passed to changeOrderType, so
         * they must use the same numbering.
         */
        private const val VIEW_TYPE_MARKET = 0
        private const val VIEW_TYPE_LIMIT = 1
        private const val VIEW_TYPE_STOP = 2
    }
}
