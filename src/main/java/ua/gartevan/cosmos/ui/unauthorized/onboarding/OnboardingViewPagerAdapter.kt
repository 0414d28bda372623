package ua.gartevan.cosmos.ui.unauthorized.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingViewPagerAdapter(
    fragment: Fragment,
    private val items: List<Fragment>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * Returns the shared instances from the list instead of creating new fragments.
     */
    override fun createFragment(position: Int) = items[position]

    override fun getItemCount() = items.size
}
