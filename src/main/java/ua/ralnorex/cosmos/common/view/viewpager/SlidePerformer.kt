/*
 * Advances the pager one page; ViewPager2Controller wraps from last to first.
 */
package ua.ralnorex.cosmos.common.view.viewpager

interface SlidePerformer<T> {

    fun perform()
}
