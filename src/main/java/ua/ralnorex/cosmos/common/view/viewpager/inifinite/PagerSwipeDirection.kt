/*
 * Names the direction of a user swipe with a lowercase label.
 */
package ua.ralnorex.cosmos.common.view.viewpager.inifinite

enum class PagerSwipeDirection(val title: String) {
    LEFT("left"), RIGHT("right")
}
