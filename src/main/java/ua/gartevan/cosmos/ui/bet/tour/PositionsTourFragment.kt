/*
 * Runs an onboarding tour over a bet list whose rows come from PositionsTourViewModel.
 * onViewCreated creates a Handler and builds a popup. anchorCheckRunnable then polls until the
 * list's third child view exists and shows the popup beside it. Each tap on the popup message
 * advances tourStep: the first tap animates a swipe on a row, and the second dismisses the popup
 * and tells the nearest BetTourCallback ancestor that the tour is complete. The skip button does
 * the latter at once, and onDestroyView dismisses the popup and drops pending callbacks.
 */
package ua.gartevan.cosmos.ui.bet.tour

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PositionsTourPopupBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldTakeTourClick
import ua.gartevan.cosmos.ui.bet.BetListFragment
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.ui.bet.proxy.BetTourCallback
import ua.gartevan.cosmos.utils.LocaleUtil
import ua.gartevan.cosmos.utils.requireNonNullContext
import ua.gartevan.cosmos.utils.ui.SwipeUtils

/**
 * Displays a simulated positions grid used during the take-a-tour onboarding.
 */
class PositionsTourFragment : BetListFragment() {

    override val viewModel by viewModel<PositionsTourViewModel>()

    private val adapter = PositionsTourAdapter()
    override val betType = Bet.BetType.TAKE_TOUR_GRID
    private var selectedPosition = 0

    /**
     * Counts taps on the popup message; only the values 1 and 2 trigger actions, and later values
     * match no branch.
     */
    private var tourStep = 0
    private var tourPopup: PopupWindow? = null
    /**
     * Null until onViewCreated and again after onDestroyView; any post through it is skipped while
     * it is null.
     */
    private var handler: Handler? = null

    // Waits until the third list row is laid out, then anchors the popup to it
    private val anchorCheckRunnable: Runnable = object : Runnable {
        override fun run() {
            // getChildAt(2) is null until at least three rows are laid out, so the runnable
            // reschedules itself every DELAY_MILLIS with no retry limit.
            val view = binding.recyclerView.getChildAt(2) ?: run {
                handler?.postDelayed(this, DELAY_MILLIS)
                return
            }
            // If the popup was dismissed before a row appeared, the field is null and nothing is
            // shown.
            tourPopup?.let {
                PopupWindowCompat.showAsDropDown(
                    it,
                    view,
                    -resources.getDimensionPixelSize(R.dimen.positions_tour_popup_offset),
                    0,
                    Gravity.BOTTOM or Gravity.END
                )
            }
        }
    }

    /** Notifies the nearest fragment in the parent chain that implements [BetTourCallback]. */
    private fun dismissTourHost(fragment: Fragment?) {
        // Stops silently at the top of the chain when no ancestor implements BetTourCallback.
        fragment ?: return

        when (fragment) {
            is BetTourCallback -> fragment.onTourComplete()
            else -> dismissTourHost(fragment.parentFragment)
        }
    }

    /** Creates the tour popup and anchors it to the third row of the list once it is laid out. */
    private fun showTourPopup() {
        val popupContentView = PositionsTourPopupBinding.inflate(
            LayoutInflater.from(requireNonNullContext())
        )

        val swipeOffset = resources.getDimensionPixelSize(R.dimen.positions_tour_swipe_offset)

        popupContentView.messageView.setOnClickListener {
            tourStep++
            baseAnalyticsManager.logEvent(OldTakeTourClick("next"))
            when (tourStep) {
                1 -> {
                    // Demonstrates a swipe on adapter position 2, moving RIGHT in left-to-right
                    // layouts and LEFT under RTL.
                    SwipeUtils.swipeItem(
                        binding.recyclerView,
                        2,
                        swipeOffset,
                        if (LocaleUtil.isRtl()) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT,
                        600L,
                        -swipeOffset
                    )
                    popupContentView.setTourVisible(true)
                }
                2 -> {
                    baseAnalyticsManager.logEvent(OldTakeTourClick("done"))
                    tourPopup?.dismiss()
                    dismissTourHost(parentFragment)
                }
            }
        }

        val tourPopup = PopupWindow(
            popupContentView.root,
            resources.getDimensionPixelSize(R.dimen.positions_tour_popup_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tourPopup.apply {
            isOutsideTouchable = false
            // Clearing the field turns later dismiss calls and a still-pending anchor check into
            // no-ops.
            setOnDismissListener {
                this@PositionsTourFragment.tourPopup = null
            }
        }

        // Stored before the runnable is posted, because the runnable reads this field rather than
        // the local.
        this@PositionsTourFragment.tourPopup = tourPopup
        popupContentView.buttonView.setOnClickListener {
            baseAnalyticsManager.logEvent(OldTakeTourClick("skip"))
            this@PositionsTourFragment.tourPopup?.dismiss()
            dismissTourHost(parentFragment)
        }

        handler?.postDelayed(anchorCheckRunnable, DELAY_MILLIS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tourPopup?.dismiss()
        // Removing all callbacks keeps a pending anchorCheckRunnable from reading binding after
        // the view is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Swipes in the tour list trigger no action, and the same holds for onSwipeBackward.
     */
    override fun onSwipeForward(position: Int) = Unit

    override fun getGridAdapter(): PositionsTourAdapter = adapter


    override val gridLayoutId: Int
        get() = selectedPosition

    override fun onSwipeBackward(position: Int) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before showTourPopup, which posts the anchor check through it; with a null
        // handler the popup would never appear.
        handler = Handler()
        showTourPopup()
    }


    companion object {
        private const val DELAY_MILLIS = 100L
    }
}
