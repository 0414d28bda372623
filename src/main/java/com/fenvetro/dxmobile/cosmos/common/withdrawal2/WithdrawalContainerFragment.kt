/*
 * Hosts the withdrawal screen. It inflates a binding holding a toolbar, a tab layout and a pager,
 * puts a WithdrawalAdapter on the pager, and links tabs to pages with TabLayoutMediator. Swiping
 * is turned off, so pages change only by tab selection, either by the user or through switchToTab.
 * Tab indices and localized titles come from the constants at the end of the file.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.Withdrawal2ContainerFragmentBinding

import org.koin.android.ext.android.inject

class WithdrawalContainerFragment : Fragment() {
    val localizationManager by inject<LocalizationManager>()
    var binding: Withdrawal2ContainerFragmentBinding? = null
    var adapter: WithdrawalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Withdrawal2ContainerFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = WithdrawalAdapter(this)
        binding?.pager?.adapter = adapter
        binding?.pager?.isUserInputEnabled = false
        binding?.toolbar?.title = localizationManager.getText(R.string.pI)
        binding?.toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }

        // The assertion relies on onCreateView having stored the binding before onViewCreated
        // runs.
        val binding = binding!!
        // Titles are looked up by pager position, so TAB_TITLES needs an entry for every adapter
        // page.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = localizationManager.getText(TAB_TITLES[position])
        }.attach()
    }

    /**
     * Does nothing when there is no view or no tab at index. Otherwise the mediator moves the
     * pager to the selected tab.
     */
    fun switchToTab(index: Int) {
        binding?.tabLayout?.getTabAt(index)?.select()
    }
}

private const val WITHDRAWAL_FRAGMENTS_COUNT = 3

/**
 * TAB_TITLES is indexed by these same numbers, so position 1, the requests tab, takes
 * R.string.zo0.
 */
internal const val MAIN_TAB_INDEX = 0
internal const val REQUESTS_TAB_INDEX = 1
internal const val METHODS_TAB_INDEX = 2

internal val TAB_TITLES = listOf(R.string.pI, R.string.zo0, R.string.yo0)
