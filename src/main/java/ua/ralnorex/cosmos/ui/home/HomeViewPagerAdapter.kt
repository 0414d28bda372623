/*
 * Supplies a two-page pager for the home fragment. Position 0 shows the ALL tab and position 1 the
 * CRYPTO tab, and any other position falls back to ALL.
 */
package ua.ralnorex.cosmos.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int) = when (position) {
        0 -> HomeTabFragment.newInstance(HomeTabType.ALL)
        1 -> HomeTabFragment.newInstance(HomeTabType.CRYPTO)
        else -> HomeTabFragment.newInstance(HomeTabType.ALL)
    }
}
