/*
 * Hosts the bonuses screen: a toolbar with back and title, and a ViewPager2 with two tabs, live
 * bonuses and completed bonuses. onBindingCreated gets the shared view model and builds the pager
 * and a TabLayoutMediator. The mediator is attached in onStart, detached in onStop and dropped in
 * onDestroyView, along with the pager's adapter. Each tab shows a custom view, inflated per tab,
 * whose text is the adapter's spanned title for that position.
 */
package ua.ralnorex.cosmos.ui.bonuses.container

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBonusesBinding
import com.ralmetro.android.databinding.PortfolioTabItemBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.bonuses.completed.CompletedBonusesFragment
import ua.ralnorex.cosmos.ui.bonuses.live.LiveBonusesFragment
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem

class BonusesFragment : ToolbarFragment<FragmentBonusesBinding>() {

    /**
     * Obtained through Koin in onBindingCreated, before the pager is built.
     */
    private var sharedViewModel: BonusesSharedViewModel? = null
    private var tabAdapter: SimpleTabAdapter? = null
    private var tabMediator: TabLayoutMediator? = null

    /**
     * List order fixes tab positions: live is 0 and completed is 1. New fragment instances are
     * made on each call, so each view setup gets fresh child fragments.
     */
    private fun createTabs(): MutableList<SimpleTabItem> {
        return mutableListOf(
            SimpleTabItem(
                fragment = LiveBonusesFragment(),
                title = localizationManager.getText(R.string.i8)
            ),
            SimpleTabItem(
                fragment = CompletedBonusesFragment(),
                title = localizationManager.getText(R.string.h8)
            )
        )
    }

    private fun setupPager() {
        val adapter = SimpleTabAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            createTabs()
        )
        binding.viewPager.setAdapter(adapter)
        tabAdapter = adapter
        // The mediator is only built here; the onStart call links the tabs to the pager.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            val tabBinding = PortfolioTabItemBinding.inflate(LayoutInflater.from(requireContext()))
            // The tab index i is the adapter position, so tab 1 gets the completed title.
            tabBinding.secondText.setText(adapter.getSpannedTitle(i))
            tab.setCustomView(tabBinding.root)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // This flag belongs to the callback object, so each new pager setup swallows its own
            // first selection again.
            private var firstSelectionPending = true

            override fun onPageSelected(position: Int) {
                // The first selection callback is swallowed
                if (firstSelectionPending) {
                    firstSelectionPending = false
                    return
                }

                super.onPageSelected(position)
            }
        })
    }

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            Title(R.string.bI)
        )

    override val layoutId: Int get() {
        return com.ralmetro.android.R.layout.e4
    }

    override fun onBindingCreated(binding: FragmentBonusesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        toolbarManager?.clearOutlineProvider()

        sharedViewModel = getViewModel<BonusesSharedViewModel>()

        setupPager()
    }

    override fun onDestroyView() {
        // By this point onStop has already detached the mediator, so dropping the reference is
        // enough.
        tabMediator = null
        // Clearing the adapter releases the one built for this view's lifecycle and child fragment
        // manager.
        binding.viewPager.setAdapter(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // attach runs only once setupPager has built the mediator. Pairing it with detach in
        // onStop keeps attach from running twice on an attached mediator.
        tabMediator?.attach()
    }

    override fun onStop() {
        super.onStop()
        tabMediator?.detach()
    }

}
