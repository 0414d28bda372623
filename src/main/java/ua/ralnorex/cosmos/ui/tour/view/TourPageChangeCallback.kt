/*
 * Passes each selected page, minus pageOffset, to the mediator, which must be assigned before
 * selection.
 */
package ua.ralnorex.cosmos.ui.tour.view

import androidx.viewpager2.widget.ViewPager2

internal class TourPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    var pageOffset: Int = 0
    lateinit var mediator: TourPagerMediator

    override fun onPageSelected(position: Int) {
        mediator.setHighlighted(position - pageOffset)
    }
}
