/*
 * Gives a ViewPager2 one RegistrationFragment per page, built from the page index, and reports the
 * step count fixed at construction as the page total.
 */
package ua.gartevan.dynamicregistration.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class RegistrationPagerAdapter(activity: FragmentActivity,
                                      private val stepsSize: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return RegistrationFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return stepsSize
    }

}
