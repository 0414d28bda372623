/*
 * Binds a horizontally paging banner carousel with a row of indicator dots and moves it forward on
 * a timer. bind creates the sub-adapter, snap helper and touch listener once per holder, then
 * submits the list, rebuilds the dots and restarts the timer. One main-thread Handler holds at
 * most one pending auto-scroll step. Touches cancel that step and releasing restarts it. A scroll
 * listener marks the dot of the first visible page each time scrolling settles, and unbind cancels
 * the pending step and detaches that listener.
 */
package ua.ralnorex.cosmos.ui.account.adapter.holders

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemBannerBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuBannerItem
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.utils.dpToPx

@SuppressLint("ALL")
class AccountBannerViewHolder(
    private val binding: AccountMenuItemBannerBinding,
    private val navHandler: NavActionHandler,
    private val onTaskClick: (AccountTaskModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Main-looper handler, so each auto-scroll step and its smoothScrollToPosition run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so stopAutoScroll can remove exactly the posted callback; each step reposts this same
     * runnable.
     */
    private var autoScrollRunnable: Runnable? = null

    private var adapter: BannerSubItemAdapter? = null
    /**
     * Kept so a rebind can detach the previous listener before adding a new one, so the dots are
     * not updated twice per scroll.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bind(item: AccountMenuBannerItem) {
        val hasSingleItem = item.bannerItems.size <= 1

        // The adapter, snap helper and touch listener are set up only on the first bind of this
        // holder, so hasSingleItem comes from that first list and later binds only resubmit data.
        if (adapter == null) {
            adapter = BannerSubItemAdapter(navHandler, onTaskClick, hasSingleItem)

            val rv = binding.bannerList
            rv.adapter = adapter
            rv.setHasFixedSize(true)

            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(rv)

            // Holding or dragging pauses auto-scroll, and lifting or cancelling restarts the full
            // 6000 ms countdown; returning false leaves the event to the RecyclerView's own
            // scrolling and snapping.
            rv.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> stopAutoScroll()

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> startAutoScroll()
                }
                false
            }
        }

        adapter?.submitList(item.bannerItems)
        setupIndicator(item.bannerItems.size)
        startAutoScroll()
    }

    private fun setupIndicator(count: Int) {
        // Clears dots from any earlier bind before the count is checked, so an empty or one-item
        // list shows no stale dots.
        binding.rootView.removeAllViews()

        if (count <= 1) {
            binding.rootView.visibility = View.GONE
            return
        }

        binding.rootView.visibility = View.VISIBLE

        for (i in 0 until count) {
            val dot = ImageView(binding.root.context)

            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )

            // Gap only between dots: for 3 dots the end margins are 6dp, 6dp and 0.
            lp.marginEnd = if (i < count - 1) 6.dpToPx(dot.context) else 0

            dot.layoutParams = lp
            dot.setImageResource(R.drawable.o)

            binding.rootView.addView(dot)
        }

        // Marks the first dot selected until a settled scroll reports another position.
        updateIndicator(0)
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a settled scroll updates the dots, so a smooth scroll passing through pages
                // does not change them midway; without a LinearLayoutManager the position falls
                // back to 0.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val position = layoutManager?.findFirstVisibleItemPosition() ?: 0
                updateIndicator(position)
            }
        }

        scrollListener?.let { binding.bannerList.removeOnScrollListener(it) }
        scrollListener = listener
        binding.bannerList.addOnScrollListener(listener)
    }

    private fun startAutoScroll() {
        // Cancelling first keeps at most one pending step, since repeated binds and touch releases
        // would otherwise stack timers.
        stopAutoScroll()

        autoScrollRunnable = Runnable {
            autoScrollStep()
        }

        handler.postDelayed(autoScrollRunnable!!, 6000)
    }

    private fun stopAutoScroll() {
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }

    // Moves to the next banner (wrapping to the first) and schedules the next step
    private fun autoScrollStep() {
        val rv = binding.bannerList
        val layoutManager = rv.layoutManager as? LinearLayoutManager
        val itemCount = adapter?.itemCount ?: 0

        // With zero or one item nothing scrolls, but the step still reschedules itself every 6000
        // ms.
        if (itemCount <= 1 || layoutManager == null) {
            handler.postDelayed(autoScrollRunnable!!, 6000)
            return
        }

        // Wraps around: with 4 items, first visible 1 goes to 2, while first visible 3 goes back
        // to 0.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val next = if (firstVisible >= itemCount - 1)
            0 else (firstVisible + 1)

        rv.smoothScrollToPosition(next)
        handler.postDelayed(autoScrollRunnable!!, 6000)
    }

    private fun updateIndicator(selectedPosition: Int) {
        // Child index equals page position because setupIndicator adds one dot per item in order;
        // the selected dot gets one drawable and every other dot the other.
        for (i in 0 until binding.rootView.childCount) {
            val dot = binding.rootView.getChildAt(i) as ImageView
            dot.setImageResource(
                if (i == selectedPosition) R.drawable.n else R.drawable.o
            )
        }
    }

    /**
     * Cancels the pending step and detaches the indicator listener; the adapter and touch listener
     * stay, and the next bind restarts auto-scroll and, with more than one item, adds a new
     * listener.
     */
    fun unbind() {
        stopAutoScroll()

        scrollListener?.let { listener ->
            binding.bannerList.removeOnScrollListener(listener)
        }
        scrollListener = null
    }

    companion object {
        const val GONE = View.GONE
    }
}
