/*
 * Forwards every page selection except the first to onPageChangeAfterFirst. The flag belongs to
 * each instance, so a reused callback never skips again.
 */
package ua.ralnorex.cosmos.common.adapter

import androidx.viewpager2.widget.ViewPager2

abstract class OnSkipFirstPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    private var skipFirstPage = true

    /**
     * Final so that subclasses cannot bypass the skip.
     */
    final override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (skipFirstPage) {
            skipFirstPage = false
        } else {
            onPageChangeAfterFirst(position)
        }
    }

    /** Called for every page selection except the very first one. */
    abstract fun onPageChangeAfterFirst(position: Int)
}
