/*
 * Makes a ViewPager2 loop endlessly by padding the items with a copy of the last item in front and
 * a copy of the first item at the end. When scrolling reaches a copy, the pager jumps to the
 * matching real page. A scroll listener on the pager's inner RecyclerView does the jump. A
 * page-change callback turns the padded position back into a real index for the indicator and the
 * caller. At least one item is required, because items.last() throws on an empty list.
 */
package ua.ralnorex.cosmos.core.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

fun setUpInfinitePager(
    adapter: AsyncListDifferDelegationAdapter<Any>,
    items: List<Any>,
    viewPager: ViewPager2,
    pageIndicator: PagerIndicator,
    onPageChanged: (Int) -> Unit
) {
    adapter.setItems(
        ArrayList<Any>().apply {
            add(items.last())
            addAll(items)
            add(items.first())
        }
    )
    viewPager.adapter = adapter
    val recycler = viewPager.getChildAt(0) as RecyclerView
    val layoutManager = recycler.layoutManager as LinearLayoutManager

    with(recycler) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val itemCount = viewPager.adapter?.itemCount ?: 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastPosition = layoutManager.findFirstVisibleItemPosition()
                val firstPosition = layoutManager.findLastVisibleItemPosition()
                when {
                    // The first visible page is the trailing copy of the first item while moving
                    // forward, so jump to the real first item. With 3 items padded to 5, position
                    // 4 goes to 1.
                    lastPosition == itemCount - 1 && dx > 0 -> {
                        recyclerView.scrollToPosition(1)
                    }
                    // The leading copy is visible while moving backward, so jump to the real last
                    // item, which is position 3 of 5 with 3 items.
                    firstPosition == 0 && dx < 0 -> {
                        recyclerView.scrollToPosition(itemCount - 2)
                    }
                }
            }
        })
    }

    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val itemsSize = items.size
            // Shifts the position back by one for the leading copy, then wraps it so each copy
            // maps to the item it shows. With 3 items, position 0 gives 2 and position 4 gives 0.
            val currentFeaturePosition = (position - 1 + itemsSize) % itemsSize
            pageIndicator.setPageState(itemsSize, currentFeaturePosition)
            onPageChanged.invoke(currentFeaturePosition)
        }
    })
    // Starts on the real first item without animation, so the leading copy sits behind it for
    // backward swipes.
    viewPager.setCurrentItem(1, false)

}
