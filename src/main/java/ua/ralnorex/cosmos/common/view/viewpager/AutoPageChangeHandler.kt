/*
 * Advances slides automatically through an ActionScheduler. Selecting a page schedules a delayed
 * action that calls performer.perform(). Any drag with a nonzero pixel offset cancels it, and
 * reaching the idle state calls execute on the scheduler. ViewPager2Controller forwards its pager
 * callbacks here.
 */
package ua.ralnorex.cosmos.common.view.viewpager

import ua.ralnorex.cosmos.common.view.viewpager.delay.ActionScheduler
import ua.ralnorex.cosmos.common.view.viewpager.delay.DelayAware
import ua.ralnorex.cosmos.common.view.viewpager.delay.DelayedAction
import ua.ralnorex.cosmos.core.view.recycler.DiffItem
import ua.gartevan.cosmos.utils.logDebug

/**
 * The [AutoPageChangeHandler] handles automatic page changes
 * after some delay.
 *
 * @see [ua.ralnorex.cosmos.common.view.viewpager.delay.DelayedAction]
 * @see [ActionScheduler]
 */
class AutoPageChangeHandler<T: DiffItem<T>>(
    private val scheduler: ActionScheduler,
    private val delayMillis: Long = 3000L
) : OnPageChangeListener<T> {

    var performer: SlidePerformer<T>? = null

    fun onPageIdle(item: DiffItem<T>?) {
        scheduler.execute()
    }

    fun onPageScrolling(position: Int) {
        scheduler.cancel()
    }

    fun onPageSelected(position: Int, item: DiffItem<T>?) {
        scheduler.schedule(object : DelayedAction {
            override val delayMillis: Long get() {
                // A DelayAware item with a positive delay overrides the default. Zero or a
                // negative delay falls back to the handler's delayMillis, so an item delay of 0
                // gives 3000 ms.
                return if (item is DelayAware && item.delayMillis > 0) {
                    item.delayMillis
                } else {
                    this@AutoPageChangeHandler.delayMillis
                }
            }

            override fun run() {
                logDebug(this, "AutoPageChangeHandler run ")
                // performer stays null until it is assigned, and until then the action does
                // nothing.
                performer?.perform()
            }
        })
    }
}
