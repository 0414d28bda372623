/*
 * Gives ViewPager2 one LinearRegistrationFragment per page index. The page count is read from the
 * steps utility's visibleStepCount on each query, so it follows that property's current value.
 */
package ua.gartevan.dynamicregistration.ui.linear

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.gartevan.dynamicregistration.ui.LinearRegistrationStepsUtils

class LinearRegistrationPagerAdapter(
  activity: FragmentActivity,
  private val stepsUtils: LinearRegistrationStepsUtils
) : FragmentStateAdapter(activity) {

  override fun createFragment(position: Int): Fragment {
    return LinearRegistrationFragment.newInstance(position)
  }

  override fun getItemCount(): Int = stepsUtils.visibleStepCount
}
