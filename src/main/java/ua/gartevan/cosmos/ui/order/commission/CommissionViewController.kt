/*
 * Binds commission state to the commission section view: it observes header and total to fill the
 * title and subtitle, and on an icon click shows a Balloon popup listing the current commission
 * rows. The balloon and its adapter are kept in fields. dismissBalloon and the balloon's dismiss
 * listener both clear them, and that is how a click decides between opening and closing the popup.
 * The arrow direction and vertical offset of the popup follow popupPosition. setupClicks and
 * observeState run from init with the constructor's viewState.
 */
package ua.gartevan.cosmos.ui.order.commission

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.skydoves.balloon.ArrowConstraints
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import ua.ralnorex.cosmos.core.controller.ViewController
import ua.gartevan.cosmos.ui.order.commission.info.CommissionInfoAdapter
import ua.gartevan.cosmos.ui.order.commission.info.CommissionInfoItem
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.getThemeDrawable
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class CommissionViewController(
    viewLifecycleOwner: LifecycleOwner,
    binding: CommissionSectionBinding?,
    viewState: CommissionViewState?,
    stateEditor: CommissionStateEditor?,
    private val popupPosition: PopupPosition
) : ViewController<CommissionSectionBinding, CommissionViewState, CommissionStateEditor>(
    lifecycleOwner = viewLifecycleOwner,
    binding = binding,
    viewState = viewState,
    stateEditor = stateEditor
) {
    /**
     * Non-null only while a popup is showing; a new one is built on each showBalloon.
     */
    private var balloon: Balloon? = null
    private var adapter: CommissionInfoAdapter? = null

    init {
        setupClicks(viewState)
        observeState(viewState)
    }

    fun setupClicks(viewState: CommissionViewState?) {
        bindingInternal?.also {
            it.setIconVisible(true)
            it.iconView.setOnSingleClickListener {
                // a second click closes the popup instead of opening it again
                if (!dismissBalloon()) {
                    // Uses the commissions value at click time, so nothing opens until a fetch has
                    // published rows.
                    viewState?.commissions?.value?.also { commissions -> showBalloon(commissions) }
                }
            }
        }
    }

    /**
     * Returns true when a popup was open and has now been dismissed, and false when none was
     * showing.
     */
    fun dismissBalloon(): Boolean {
        val balloon = this.balloon ?: return false
        balloon.dismiss()
        this.balloon = null
        return true
    }

    fun observeState(viewState: CommissionViewState?) {
        viewState?.apply {
            // Observers are tied to lifecycleOwner, so updates stop with the view; resolve turns
            // the LazyString into display text.
            total.observe(lifecycleOwner) { value ->
                bindingInternal?.also {
                    it.subtitleView.text = value.resolve()
                }
            }
            header.observe(lifecycleOwner) { value ->
                bindingInternal?.also {
                    it.titleView.text = value.resolve()
                }
            }
        }
    }

    private fun showBalloon(commissions: List<CommissionInfoItem>) {
        bindingInternal?.also { binding ->
            createBalloon()
            setupBalloonList(commissions)
            // The width comes from the system display metrics; for example, a screen 1080 px wide
            // gives a popup 864 px wide.
            val widthPercentage = 0.8F
            val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
            val width = (deviceWidth * widthPercentage).toInt()
            val layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            // The content is offset by half the balloon's measured height, for example -200 for a
            // measured height of 400, using the top margin when the popup sits below the icon and
            // the bottom margin otherwise; with no balloon the margin is 0.
            if (popupPosition == PopupPosition.BOTTOM) {
                layoutParams.topMargin = -((balloon?.getMeasureHeight() ?: 0) / 2F).toInt()
            } else {
                layoutParams.bottomMargin = -((balloon?.getMeasureHeight() ?: 0) / 2F).toInt()
            }
            balloon?.getContentView()?.layoutParams = layoutParams
            balloon?.showAlignBottom(binding.iconView)
        }
    }

    private fun createBalloon() {
        bindingInternal?.also { binding ->
            Balloon.Builder(binding.root.context.applicationContext).apply {
                setLayout(R.layout.h1)
                setBackgroundColor(binding.root.context.getThemeColor(androidx.appcompat.R.attr.colorAccent))
                setArrowColor(binding.root.context.getThemeColor(androidx.appcompat.R.attr.colorAccent))
                // The arrow points back at the icon: a popup placed below it has its arrow on top.
                setArrowOrientation(if (popupPosition == PopupPosition.BOTTOM) ArrowOrientation.TOP else ArrowOrientation.BOTTOM)
                setArrowConstraints(ArrowConstraints.ALIGN_ANCHOR)
                setCornerRadius(8F)
                setAlpha(0.9F)
                setMarginLeft(popupMargin)
                setMargin(popupMargin)
                // Touching outside or pausing the lifecycle closes the popup, but taps inside it
                // do not.
                setDismissWhenTouchOutside(true)
                setDismissWhenLifecycleOnPause(true)
                setDismissWhenShowAgain(true)
                setDismissWhenClicked(false)
                setLifecycleOwner(lifecycleOwner)
                build()
            }.also {
                this.balloon = it.build()
                // Clearing both fields on any dismissal lets the next icon click open a fresh
                // popup instead of trying to dismiss one that is already closed.
                this.balloon?.setOnBalloonDismissListener {
                    adapter = null
                    balloon = null
                }
            }
        }
    }

    private fun setupBalloonList(commissions: List<CommissionInfoItem>) {
        // If the RecyclerView is not found in the content view, the list is still submitted to the
        // adapter but nothing displays it.
        balloon?.getContentView()?.also {
            adapter = CommissionInfoAdapter()
            it.findViewById<RecyclerView>(R.id.h6)?.also { recyclerView ->
                val dividerDrawable = recyclerView.context.getThemeDrawable(R.attr.V)
                val dividerDecoration = DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL)
                dividerDrawable?.also { dividerDecoration.setDrawable(it) }
                recyclerView.addItemDecoration(dividerDecoration)
                // Vertical scrolling is turned off, so every row is laid out inside the popup
                // instead of being scrolled.
                recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                    override fun canScrollVertically(): Boolean = false
                }
                recyclerView.adapter = adapter
            }
            adapter?.submitList(commissions)
        }
    }

    companion object {
        /**
         * Passed both as the left margin and as the general margin of the balloon.
         */
        private const val popupMargin = 8
    }

}
