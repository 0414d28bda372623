package ua.ralnorex.cosmos.common.view.viewpager

import androidx.viewpager2.widget.ViewPager2
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.view.recycler.CosmosDiffAdapter
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * The [ViewPager2Controller] keeps a reference to the view pager involved in page
 * transition logic and serves as an intermediary between
 * the view pager and an [AutoPageChangeHandler].
 */
class ViewPager2Controller<T : DiffItem<T>>() : SlidePerformer<T> {

    /**
     * The view pager whose pages are switched
     */
    lateinit var viewPager: ViewPager2

    /**
     * A handler notified of page selection, scrolling and idle state
     */
    private var pageHandler: AutoPageChangeHandler<T>? = null

    /**
     * Forwards page changes of the view pager to the [pageHandler].
     */
    private val pageChangeCallbacks = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            try {
                pageHandler?.onPageSelected(
                    position, findItem(position)
                )
            } catch (exc: ArithmeticException) {
                ErrorLogger.logThrowable(exc) }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            pageHandler?.apply {
                // A zero pixel offset means the page is settled, so only real movement counts as
                // scrolling.
                if(positionOffsetPixels > 0) {
                    onPageScrolling(position)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Only the idle state reports the current item; dragging and settling states are
            // passed over.
            if( state == ViewPager2.SCROLL_STATE_IDLE) {
                try {
                    pageHandler?.apply {
                        onPageIdle(findItem(
                            viewPager.currentItem)) }
                    return
                }catch (exc: ArithmeticException) { ErrorLogger.logThrowable(exc) }
            }
        }
    }

    /**
     * Read on every access; the cast throws if the pager's adapter is not a CosmosDiffAdapter.
     */
    private val adapter
        get() = this.viewPager.adapter as CosmosDiffAdapter<T, *>

    private fun findItem(position: Int): DiffItem<T>? {
        // Out-of-range positions give null instead of throwing, e.g. position 5 with 5 items.
        if (position >= 0 && adapter.itemCount > position) {
            return adapter.getItem(position)
        }
        return null
    }

    override fun perform() {
        val cnt = adapter.itemCount
        // With zero or one page there is nowhere to slide.
        if (cnt > 1) {
            val cur = viewPager.currentItem
            if (cur < cnt - 1) {
                viewPager.currentItem = cur + 1
            } else {
                // Wraps from the last page to the first, e.g. with 3 items the order is 0, 1, 2,
                // 0.
                viewPager.currentItem = 0
            }
        }
    }

}
