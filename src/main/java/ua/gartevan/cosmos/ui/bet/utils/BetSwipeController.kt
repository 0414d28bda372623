/*
 * Drives swipe gestures on bet rows through ItemTouchHelper. Only rows laid out as
 * item_bet_swipeable or item_bet_swipeable_secondary get the swipe directions passed in as
 * movementFlags, and no row can be dragged. During a swipe, onChildDraw moves only the row's card,
 * shows the background on the uncovered side and rounds the card's corners. clearView restores the
 * resting state, and a completed swipe is reported to SwipeActionListener as forward or backward
 * along with the row's adapter position.
 */
package ua.gartevan.cosmos.ui.bet.utils

import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.LocaleUtil

class BetSwipeController(
    private val cornerRadius: Float,
    private val swipeActionListener: SwipeActionListener,
    private val movementFlags: Int
) : ItemTouchHelper.Callback() {

    /**
     * Looks up the three views on every construction; each is null if itemView is null or lacks
     * that id, and every use below is null-safe.
     */
    inner class BetSwipeViewHolder(itemView: View?) {
        private val cardView: CardView? = itemView?.findViewById(R.id.bet_card)
        private val leftBackground: FrameLayout? = itemView?.findViewById(R.id.left_background)
        private val rightBackground: FrameLayout? = itemView?.findViewById(R.id.right_background)

        fun getCardView() = cardView
        fun getLeftBackground() = leftBackground
        fun getRightBackground() = rightBackground
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        val swipeHolder = BetSwipeViewHolder(viewHolder?.itemView)
        // Passes only the card view, so the default selection handling applies to the card and not
        // to the backgrounds.
        getDefaultUIUtil().onSelected(swipeHolder.getCardView())
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            // START/LEFT means forward and END/RIGHT means backward. The callers' flags are relative, so
            // ItemTouchHelper reports START/END, which mirror under RTL as the backgrounds in onChildDraw
            // do. adapterPosition can be RecyclerView.NO_POSITION if the row was removed mid-swipe.
            ItemTouchHelper.START, ItemTouchHelper.LEFT -> swipeActionListener.onSwipeForward(viewHolder.adapterPosition)
            ItemTouchHelper.END, ItemTouchHelper.RIGHT -> swipeActionListener.onSwipeBackward(viewHolder.adapterPosition)
        }
    }

    /**
     * No reordering: drag flags are never set and any move is refused.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val swipeHolder = BetSwipeViewHolder(viewHolder.itemView)
        getDefaultUIUtil().clearView(swipeHolder.getCardView())
        // Resting state is right background shown, left hidden and square corners, which matches
        // the dX == 0 branch of onChildDraw in left-to-right layouts.
        swipeHolder.getRightBackground()?.visibility = View.VISIBLE
        swipeHolder.getLeftBackground()?.visibility = View.GONE
        swipeHolder.getCardView()?.radius = 0f
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) = when (viewHolder.itemViewType) {
        // Drag flags are always 0, and swipe flags apply only to these two layouts, so headers and
        // other rows cannot be swiped.
        R.layout.item_bet_swipeable_secondary,
        R.layout.item_bet_swipeable -> makeMovementFlags(0, movementFlags)
        else -> makeMovementFlags(0, 0)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val swipeHolder = BetSwipeViewHolder(viewHolder.itemView)
        when {
            // A leftward swipe (dX < 0) shows the left background in left-to-right layouts and the
            // right one under RTL; the card takes cornerRadius while it is displaced.
            dX < 0 -> {
                swipeHolder.getLeftBackground()?.visibility = if (LocaleUtil.isRtl()) View.GONE else View.VISIBLE
                swipeHolder.getRightBackground()?.visibility = if (LocaleUtil.isRtl()) View.VISIBLE else View.GONE
                swipeHolder.getCardView()?.radius = cornerRadius
            }
            dX > 0 -> {
                swipeHolder.getRightBackground()?.visibility = if (LocaleUtil.isRtl()) View.GONE else View.VISIBLE
                swipeHolder.getLeftBackground()?.visibility = if (LocaleUtil.isRtl()) View.VISIBLE else View.GONE
                swipeHolder.getCardView()?.radius = cornerRadius
            }
            else -> {
                // At dX == 0 the card is back in place, with square corners and the backgrounds
                // set as in the dX > 0 case.
                swipeHolder.getRightBackground()?.visibility = if (LocaleUtil.isRtl()) View.GONE else View.VISIBLE
                swipeHolder.getLeftBackground()?.visibility = if (LocaleUtil.isRtl()) View.VISIBLE else View.GONE
                swipeHolder.getCardView()?.radius = 0f
            }
        }
        // Translates only the card view by dX, leaving the backgrounds beneath it fixed.
        getDefaultUIUtil().onDraw(c, recyclerView, swipeHolder.getCardView(), dX, dY, actionState, isCurrentlyActive)
    }

    interface SwipeActionListener {
        fun onSwipeForward(position: Int)
        fun onSwipeBackward(position: Int)
    }
}
