/*
 * Drives a ViewPager2 backed by InfiniteViewPager2Adapter so that a finite list appears to loop,
 * and keeps an optional IndicationLayout and an optional AutoPageChangeHandler in step with it.
 * setAdapter must run first: it registers the page callback and jumps to the adapter's start
 * position, and every later call reads the adapter back from the pager. The page callback turns
 * scroll events into swipe-direction reports, idle and selection notices for the handler, and
 * indicator updates. perform lets the handler advance the pager one page, and detach undoes the
 * links.
 */
package ua.ralnorex.cosmos.common.view.viewpager.inifinite

import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.common.view.viewpager.AutoPageChangeHandler
import ua.ralnorex.cosmos.common.view.viewpager.SlidePerformer
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

open class InfiniteViewPager2Controller<T : DiffItem<T>>(
    val pager: ViewPager2,
    private val indicationLayout: IndicationLayout? = null,
    val onUserSwiped: (swipeDirection: PagerSwipeDirection) -> Unit,
    val onPageSelected: ((position: Int) -> Unit)? = null,
    val onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    val onPageScrollStateChanged: ((PageScroll: Int) -> Unit)? = null
) : SlidePerformer<T> {
    /**
     * Cast on every access, so a null or different pager adapter throws; setAdapter must come
     * before the other calls.
     */
    private val adapter: InfiniteViewPager2Adapter<*, T>
        get() = this.pager.adapter as InfiniteViewPager2Adapter<*, T>

    init {
        // Runs before any indicator views exist, so each indicator built later scrolls the pager
        // to its own real position when clicked.
        if (indicationLayout!=null) indicationLayout.setDimensionDifferent(true)
        if (indicationLayout!=null) indicationLayout.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                scrollToRealPosition(position)
            }
        })
    }
    /**
     * @return currently selected real item
     */
    val currentDiffItem: DiffItem<T>
        get() = adapter.getItem(pager.currentItem)

    protected open fun scrollToRealPosition(position: Int) {
        val currentItem = pager.currentItem
        // Animates to the copy of the target real item within the current pass of the list, not to
        // its first occurrence.
        pager.setCurrentItem(
            computeTargetPosition(
                currentItem,
                currentItem % adapter.getRealItemCount(),
                position
            ), true
        )
    }

    private var pageChangeHandler: AutoPageChangeHandler<T>? = null

    /**
     * Sets view pager items
     *
     * @param items is all view pager items
     */
    fun setItems(items: List<T>) {
        adapter.setItems(items)
        resetToMiddle()
        // The guard skips updateIndicator for an empty list, where toRealPosition would divide by
        // zero.
        if (adapter.itemCount > 0) updateIndicator()
    }

    /**
     * Resets view pager current position into the middle of infinity list
     */
    private fun resetToMiddle() {
        // Jumps only while the pager is still at 0, so a later setItems keeps the user's place;
        // with 4 items the start position is 1073741820, real position 0, leaving about a billion
        // pages each way.
        if (adapter.itemCount > 0 && pager.currentItem == 0) {
            pager.setCurrentItem(
                adapter.getStartPosition(),
                false
            )
            updateIndicator()
        }
    }

    private val pageCallback = object :  ViewPager2.OnPageChangeCallback() {
        // Set by DRAGGING and cleared on IDLE or once a swipe is reported, so programmatic page
        // changes are not reported as swipes.
        private var isUserDragging = false
        private var lastPosition = 0
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE ->{
                    // toRealPosition takes a remainder by the real item count and throws
                    // ArithmeticException for an empty list; it is logged here instead of escaping
                    // the callback.
                    try {
                        dispatchSettledItem(
                            adapter.getItem(
                                adapter.toRealPosition(pager.currentItem)
                            )
                        )
                    } catch (arithmeticException: ArithmeticException) {
                        ErrorLogger.logThrowable(arithmeticException)
                    }
                    isUserDragging = false
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> isUserDragging = true
                ViewPager2.SCROLL_STATE_SETTLING -> {}
            }
            onPageScrollStateChanged?.invoke(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            onPageScrolled?.invoke(
                position,
                positionOffset,
                positionOffsetPixels
            )

            // Only mid-scroll offsets reach the handler; a settled page reports 0 pixels.
            if (positionOffsetPixels > 0)
                dispatchPageChange(position)
        }

        override fun onPageSelected(infinitePosition: Int) {
            if (isUserDragging) {
                // A larger infinite index than the previous selection counts as RIGHT, any other
                // as LEFT.
                onUserSwiped(if (infinitePosition > lastPosition) PagerSwipeDirection.RIGHT else PagerSwipeDirection.LEFT)
                isUserDragging = false
            }

            // Updated on every selection, programmatic ones included, so the next swipe compares
            // against where the pager actually is.
            lastPosition = infinitePosition
            try {
                onPageSettled(
                    infinitePosition,
                    adapter.getItem(
                        adapter.toRealPosition(infinitePosition)
                    )
                )
            } catch (arithmeticException: ArithmeticException) {
                ErrorLogger.logThrowable(arithmeticException)
            }

            onPageSelected?.invoke(infinitePosition)
        }

    }

    private fun updateIndicator() {
        indicationLayout?.updateIndicators(adapter.toRealPosition(pager.currentItem),adapter.getRealItemCount())
    }

    /**
     * Computes the infinite position to scroll to, so that the real target item is reached from
     * the current one.
     *
     * @param currentPosition current item position
     * @param realPosition real item position from the predefined list
     * @param position real position of the target item
     */
    private fun computeTargetPosition(currentPosition: Int, realPosition: Int, position: Int): Int {
        // Both branches equal currentPosition - realPosition + position: with 4 items and current
        // 1005 (real 1), target 3 gives 1007 and target 0 gives 1004.
        return if (realPosition > position) currentPosition - realPosition + position else currentPosition + (position - realPosition)
    }

    /**
     * Callback that receives changes in page scrolling process
     *
     * @param position Position of the first visible page
     */
    private fun dispatchPageChange(position: Int) {
        pageChangeHandler?.onPageScrolling(position)
    }

    /**
     * Instructs SlideHandler to move ViewPager to the next item if exists, or else to the start.
     */
    override fun perform() {
        // With no items there is no page to move to.
        if (adapter.getRealItemCount() == 0) return
        val nextPage = pager.currentItem + 1
        // Past the last infinite position the pager jumps back to 0 without animation.
        if (nextPage < this.adapter.itemCount)
            pager.setCurrentItem(nextPage, true)
        else
            pager.setCurrentItem(0, false)
    }

    /**
     * Detaches performer from associated view pager.
     */
    fun detach() {
        // Clears the handler's back reference first, so it can no longer call perform on this
        // controller.
        pageChangeHandler?.performer = null
        pageChangeHandler = null
        pager.unregisterOnPageChangeCallback(pageCallback)
    }

    protected fun dispatchSettledItem(item: DiffItem<T>?) {
        pageChangeHandler?.onPageIdle(item)
    }

    protected fun onPageSettled(infinitePosition: Int, item: DiffItem<T>?) {
        pageChangeHandler?.onPageSelected(infinitePosition, item)
        indicationLayout?.selectIndicator(adapter.toRealPosition(infinitePosition))
    }

    fun setAdapter(adapter: InfiniteViewPager2Adapter<*, T>) {
        // Keeps two pages on each side of the current one laid out.
        pager.offscreenPageLimit = 2
        // Unregistering first keeps a single registration of the same callback when this or
        // setAutoPageChangeHandler runs more than once.
        pager.unregisterOnPageChangeCallback(this.pageCallback)
        pager.registerOnPageChangeCallback(this.pageCallback)
        pager.setAdapter(adapter)
        resetToMiddle()
    }

    fun setMarginTransformer(transformer: MarginPageTransformer) {
        pager.setPageTransformer(transformer)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        this.pager.setPageTransformer(transformer)
    }

    fun setAutoPageChangeHandler(pageChangeHandler: AutoPageChangeHandler<T>) {
        // Two-way link: the handler calls perform here, and the controller forwards scroll,
        // selection and idle events to it.
        pageChangeHandler.performer = this
        this.pageChangeHandler = pageChangeHandler
        pager.unregisterOnPageChangeCallback(this.pageCallback)
        pager.registerOnPageChangeCallback(this.pageCallback)
    }
}
