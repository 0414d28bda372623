/*
 * Runs the guided tour on the instrument details screen, taking the current step from
 * TourInstrumentDetailsViewModel. A global layout listener retries the highlight until a tip
 * appears: alert and favorite steps highlight a toolbar button through the parent
 * GuidedTourFragment, and every other step calls notifyTrigger on the view model. Showing a tip
 * sets handler, removes the listener and enables Next. After that, highlights are redrawn only
 * when moveToNextStep or moveToPreviousStep succeeds.
 */
package ua.ralnorex.cosmos.ui.tour.instrument_details

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentInstrumentDetailsBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.ui.instrument.details.InstrumentDetailsFragment
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.type.ImageButtonType
import ua.ralnorex.cosmos.ui.tour.base.TourInternalNavigationProvider
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourFragment
import ua.ralnorex.cosmos.ui.tour.instrument_details.trade.TourInstrumentDetailsTradeFragment
import ua.ralnorex.cosmos.utils.events.enums.OrderSource

/**
 * Provides instrument's details tour flow.
 */
internal class TourInstrumentDetailsFragment : InstrumentDetailsFragment(), TourInternalNavigationProvider {

    /**
     * Acts only as a flag: it becomes non-null once showHighlightOnParent has run, which stops
     * layout-driven highlighting and enables Next.
     */
    private var handler: Handler? = null

    /**
     * Held in a field so that the same instance added in onBindingCreated can be removed later.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    /**
     * The cast throws ClassCastException if detailsViewModel is not a
     * TourInstrumentDetailsViewModel.
     */
    private val tourViewModel: TourInstrumentDetailsViewModel
        get() = detailsViewModel as TourInstrumentDetailsViewModel

    private val currentHighlightModel: SimpleTourHighlightModel
        get() = tourViewModel.currentHighlight

    /**
     * Posts a top-anchored tip over the first cached ImageButton of this type, using R.dimen.q0 as
     * both paddings. If the button, the toolbar manager or the binding is missing, nothing is
     * posted and handler stays null.
     */
    private fun highlightToolbarButton(type: ImageButtonType, @StringRes titleRes: Int, force: Boolean) {
        cachedToolbarComponents
                .find { component ->
                    when (component) {
                        is ImageButton -> component.type == type
                        else -> false
                    }
                }?.let { component ->
                    toolbarManager?.getBinding(component)?.root
                }?.let { view ->
                    postHighlight(
                            arrayOf(view),
                            null,
                            titleRes,
                            true,
                            force,
                            requireContext().resources.getDimension(R.dimen.q0).toInt(),
                            requireContext().resources.getDimension(R.dimen.q0).toInt()
                    )
                }
    }

    /**
     * Redraws only when the view model accepts the move: a false result becomes null through
     * takeIf, so the method returns false without refreshing.
     */
    private fun tryMoveStep(next: Boolean): Boolean {
        return when (next) {
            true -> tourViewModel.moveToNextHighlight()
            else -> tourViewModel.moveToPreviousHighlight()
        }.takeIf { success -> success }?.also { refreshHighlight() } != null
    }

    private fun onGlobalLayout() {
        if (handler == null) {
            highlightCurrentTarget(false)
        }
    }

    private fun highlightCurrentTarget(force: Boolean) {
        // Does nothing without a view or while the fragment is not resumed, for example after
        // onPause.
        if (bindingOrNull == null || isResumed.not()) return

        // Only the alert and favorite steps use force; every other step goes to notifyTrigger.
        if (currentHighlightModel is AlertsHighlightModel) {
            highlightToolbarButton(ImageButtonType.ALERT, tourViewModel.currentHighlight.hintTitleRes, force)
        } else if (currentHighlightModel is FavoritesHighlightModel) {
            highlightToolbarButton(ImageButtonType.FAVORITE, tourViewModel.currentHighlight.hintTitleRes, force)
        } else {
            tourViewModel.notifyTrigger()
        }
    }

    private fun postHighlight(
            views: Array<View>,
            viewRegion: Rect?,
            titleRes: Int,
            isTop: Boolean,
            force: Boolean,
            verticalPadding: Int,
            horizontalPadding: Int,
    ) {
        // Runs showTip later on the UI thread through the tab layout's queue, instead of inside
        // the calling callback.
        binding.tabLayout.post {
            showHighlightOnParent(views, viewRegion, titleRes, isTop, force, verticalPadding, horizontalPadding)
        }
    }

    private fun showHighlightOnParent(
            views: Array<View>,
            viewRegion: Rect?,
            titleRes: Int,
            isTop: Boolean,
            force: Boolean,
            verticalPadding: Int,
            horizontalPadding: Int,
    ) {
        (parentFragment as? GuidedTourFragment)?.showTip(views, viewRegion, titleRes, isTop, force, verticalPadding, horizontalPadding)
        // Set even when there is no GuidedTourFragment parent to show a tip.
        handler = Handler(Looper.getMainLooper())
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun refreshHighlight() {
        highlightCurrentTarget(false)
    }

    override fun getHighlightModel(): SimpleTourHighlightModel = tourViewModel.currentHighlight

    override fun provideViewModel(): TourInstrumentDetailsViewModel = getViewModel()

    override fun createTradeTabFragment(): Fragment = TourInstrumentDetailsTradeFragment().apply {
        arguments = this@TourInstrumentDetailsFragment.arguments
    }

    override fun moveToNextStep(): Boolean = tryMoveStep(true)

    /**
     * Next is enabled only after the first tip has been shown.
     */
    override fun isNextEnabled(): Boolean = handler != null

    override fun onBindingCreated(binding: FragmentInstrumentDetailsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Each layout pass retries the highlight until this listener is removed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Uses a fixed symbol and the OrderSource.TRADE value, independent of the fragment's
     * arguments.
     */
    override fun provideInstrumentParameters(): InstrumentParams = InstrumentParams(
            symbol = "Apple",
            source = OrderSource.TRADE.value,
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setProgressHandler(null)
    }

    /**
     * highlightCurrentTarget does nothing until the fragment resumes again.
     */
    override fun onPause() {
        super.onPause()
        (parentFragment as? GuidedTourFragment)?.showDimmedBackground()
    }

    override fun moveToPreviousStep(): Boolean = tryMoveStep(false)
}
