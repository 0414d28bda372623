/*
 * Supplies the pages of the withdrawal ViewPager2. It builds a new fragment for each position it
 * is asked for and maps positions through the tab-index constants declared beside the container
 * fragment.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.methods.WithdrawalMethodsFragment
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view.WithdrawalRequestsFragment

class WithdrawalAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This count must match the branches below, because any other position reaches error and
     * throws IllegalStateException.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MAIN_TAB_INDEX -> WithdrawalMainFragment()
            METHODS_TAB_INDEX -> WithdrawalMethodsFragment()
            REQUESTS_TAB_INDEX -> WithdrawalRequestsFragment()
            else -> error("Wrong position")
        }
    }
}
