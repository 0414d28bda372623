/*
 * Builds a reward screen: a header of cash, bonus and coupon values above a ViewPager2 with two
 * RewardHubContentFragment pages (built with true and with false). onBindingCreated wires the
 * header clicks, then the pager and its tab strip, then the view model observers. Each
 * activityInfo update from the view model fills the header, picks either the tab strip or a single
 * label, moves the pager, and reloads both pages. The TabLayoutMediator is kept in a field only so
 * onDestroyView can detach it.
 */
package ua.ralnorex.cosmos.ui.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTaskCenterBinding
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.OpenCommonWebAction
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.navigateToCommonWeb
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.ActivityBaseInfoCall
import ua.ralnorex.cosmos.ui.utils.roundNumericString
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.isLoggedInUser
import ua.gartevan.cosmos.utils.shouldShowBackButton

class TaskCenterFragment : NavigationFragment<FragmentTaskCenterBinding>() {

    override val layoutId: Int get() = R.layout.c7

    private val navArgs: TaskCenterFragmentArgs by navArgs()

    private val viewModel: TaskCenterViewModel by viewModel()

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * The adapter hands out these exact instances by position, so the tab listener and
     * bindActivityInfo can call reload on them directly. setupPager clears the list first, so a
     * rebuilt view does not add extra pages.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onBindingCreated(binding: FragmentTaskCenterBinding, savedInstanceState: Bundle?) {
        initViews()
        setupPager()
        initObservers()
    }

    private fun setupPager() {
        fragments.clear()
        // Swiping is off, so the page changes only through tab taps, selectPage or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        fragments.add(RewardHubContentFragment.newInstance(true))
        fragments.add(RewardHubContentFragment.newInstance(false))
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at 2, so it must stay equal to the number of fragments added above.
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        val tabTitles = listOf(
            localizationManager.getText(R.string.TL),
            localizationManager.getText(R.string.Ge0)
        )

        // The true argument (autoRefresh) re-runs configureTab when the adapter's data changes.
        // The false argument (smoothScroll) makes tab taps jump between pages without animating.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            false
        ) { tab, position -> configureTab(tab, position, tabTitles) }.apply {
            tabLayoutMediator = this
            attach()
        }
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // attach registered the mediator's own tab listener before this one, so
                // viewPager.currentItem already points at the newly selected page when reload is
                // called.
                override fun onTabSelected(tab: TabLayout.Tab) =
                    updateTabSelection(tab, true).also {
                        val content =
                            fragments[binding.viewPager.currentItem] as? RewardHubContentFragment
                        content?.reload()
                    }

                override fun onTabUnselected(tab: TabLayout.Tab) =
                    updateTabSelection(tab, false)

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
        )
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int, titles: List<String>) {
        val title = titles[position]
        tab.customView = createTabView(title, position)
    }

    private fun updateTabSelection(tab: TabLayout.Tab, selected: Boolean) {
        // If the tab has no custom view, or that view lacks either child, styling is skipped
        // without error.
        val textView = tab.customView?.findViewById<TextView>(R.id.XK) ?: return
        val indicator = tab.customView?.findViewById<View>(R.id.SM) ?: return
        styleTab(textView, indicator, selected)
    }

    /**
     * Selected tabs get color H1, font a and a visible indicator. Unselected tabs get color G1,
     * font c and a gone indicator.
     */
    private fun styleTab(textView: TextView, indicator: View, selected: Boolean) {
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                if (selected) R.color.H1 else R.color.G1
            )
        )
        textView.typeface = if (selected) {
            ResourcesCompat.getFont(textView.context, R.font.a)
        } else {
            ResourcesCompat.getFont(textView.context, R.font.c)
        }
        indicator.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun createTabView(title: String, position: Int): View {
        val tab = LayoutInflater.from(requireContext()).inflate(R.layout.Sa, null)
        val textView = tab.findViewById<TextView>(R.id.XK)
        val indicator = tab.findViewById<View>(R.id.SM)
        textView.text = title
        // Position 0 starts out styled as selected, matching the pager's default page. After that,
        // only the tab listener restyles tabs.
        styleTab(textView, indicator, position == 0)

        tab.setOnClickListener {
            selectPage(position)
        }
        return tab
    }

    private fun selectPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    fun initObservers() {
        // The observer does nothing; it only keeps an active observer on the loading LiveData.
        viewModel.getLoadingState().observe(viewLifecycleOwner, ::ignoreChange)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again every time the view reaches RESUMED, so the header is fetched
            // again whenever the user comes back to this screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.fetchDataHeader()
            }
        }
        viewModel.activityInfo.observe(viewLifecycleOwner) { onBalanceUpdated(it) }
    }

    private fun ignoreChange(enabled: Boolean?) = Unit

    private fun onBalanceUpdated(response: ActivityBaseInfoCall) {
        // A null currencySign adds nothing. With a null sign and a null couponCount, the coupon
        // text becomes "0". defaultValue "0" is passed to roundNumericString for the cash and
        // bonus amounts.
        val cashValue = "${response.currencySign ?: ""}${response.obtainedCash.roundNumericString(defaultValue = "0")}"
        val bonusValue = "${response.currencySign ?: ""}${response.obtainedBonus.roundNumericString(defaultValue = "0")}"
        val couponValue = response.couponCount ?: "0"

        binding.secondaryText.text = cashValue
        binding.titleText.text = bonusValue
        binding.captionText.text = couponValue

        // Shown only while response.hasUnclaimCoupon is true.
        binding.radiusFrame.isVisible = response.hasUnclaimCoupon
        bindActivityInfo(response)
    }

    private fun bindActivityInfo(response: ActivityBaseInfoCall) = binding.apply {
        // With beginnerActivityDisplay true, both tabs are offered. Otherwise the tab strip is
        // hidden and page 1 is forced. Each emission applies this choice again.
        if (response.beginnerActivityDisplay) {
            labelText.visibility = View.GONE
            tabLayout.visibility = View.VISIBLE
            // Index 0 is skipped because the pager already starts there. A nonzero selectIndex is
            // applied again on every update, which can move the pager away from a tab the user
            // picked.
            if (navArgs.selectIndex != 0) {
                viewPager.setCurrentItem(navArgs.selectIndex, false)
            }

        } else {
            tabLayout.visibility = View.GONE
            labelText.visibility = View.VISIBLE
            viewPager.setCurrentItem(1, false)
        }

        (fragments[0] as? RewardHubContentFragment)?.reload()
        (fragments[1] as? RewardHubContentFragment)?.reload()
    }

    fun initViews() {
        binding.apply {
            imageRight.setOnClickListener { findNavController().popBackStack() }

            // Shown only for a logged-in user. If the activity's application is not a
            // CosmosApplication, app is used instead.
            imageLeft.isVisible = (activity?.application as? CosmosApplication ?: app).isLoggedInUser()
            imageLeft.setOnClickListener {
                findNavController().navigate(R.id.JB)
            }

            // Each value and its label share a handler, so tapping either one opens the same
            // destination.
            secondaryText.setOnClickListener { openCashRewards() }
            subtitleText.setOnClickListener { openCashRewards() }

            titleText.setOnClickListener { openBonusRewards() }
            primaryText.setOnClickListener { openBonusRewards() }

            captionText.setOnClickListener { openCoupons() }
            footerText.setOnClickListener { openCoupons() }

            viewModel.getRewardHubUrl().observe(viewLifecycleOwner) { updateRewardUrl(it) }
        }
    }

    private fun FragmentTaskCenterBinding.updateRewardUrl(url: String?) {
        // The icon is hidden for a null or empty url. The click handler also ignores a null url.
        iconImage.isVisible = !url.isNullOrEmpty()
        iconImage.setOnClickListener { url?.let { openWebUrl(it) } }
    }

    private fun openWebUrl(whatRewardHubUrl: String) {
        navigateToCommonWeb(
            OpenCommonWebAction(
                whatRewardHubUrl,
                R.string.o20,
                true
            )
        )
    }

    /**
     * The same destination Hl serves both reward kinds; only the "type" id in the bundle, BONUS or
     * CASH, differs.
     */
    private fun openBonusRewards() =
        findNavController().navigate(
            R.id.Hl,
            bundleOf("type" to MyRewardsFragment.RewardType.BONUS.id)
        )

    private fun openCashRewards() =
        findNavController().navigate(
            R.id.Hl,
            bundleOf("type" to MyRewardsFragment.RewardType.CASH.id)
        )

    private fun openCoupons() =
        findNavController().navigate(R.id.N6)

    override fun onDestroy() {
        super.onDestroy()
        // The loader is turned off when the fragment itself is destroyed, not just its view.
        changeLoaderState(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator holds this view's tabLayout and viewPager, so it is detached and dropped
        // along with the view. The next onBindingCreated builds a new one.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window inset padding is applied, with navigationBarEdge taken from
        // shouldShowBackButton().
        view.applyWindowInsetsPadding(navigationBarEdge = shouldShowBackButton())
    }
}
