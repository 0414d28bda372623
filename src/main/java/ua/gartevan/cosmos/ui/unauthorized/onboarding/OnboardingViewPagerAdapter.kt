package ua.gartevan.cosmos.ui.unauthorized.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingViewPagerAdapter(
    fragment: Fragment,
    private val items: List<Fragment>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * Creates a new fragment of the same class and with the same arguments as the list item.
     */
    override fun createFragment(position: Int): Fragment {
        val template = items[position]
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }

    override fun getItemCount() = items.size
}
