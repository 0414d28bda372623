/*
 * Runs the trade screen as a guided tour step, depending on the highlight model passed in the
 * arguments under "tour_item_type": it points a hint at the toolbar platform label or the first
 * instrument row, or it opens the account snapshot dialog. applyHighlight runs on each resume and
 * also on every layout pass while the fragment is resumed. It gets the layout passes from a global
 * layout listener, so a target that was not laid out at first is picked up later. Hints go through
 * the parent GuidedTourFragment, so under any other parent none are shown.
 */
package ua.ralnorex.cosmos.ui.tour.trade

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSnapshot
import ua.ralnorex.cosmos.ui.tour.account.TourAccountInfoBottomDialog
import ua.ralnorex.cosmos.ui.tour.container.GuidedTourFragment
import ua.ralnorex.cosmos.ui.tour.instrument_details.AccountDialogHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.FirstInstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.ToolbarAccountHighlightModel
import ua.ralnorex.cosmos.ui.tour.trade.instruments.TourCategoryViewModel
import ua.ralnorex.cosmos.ui.tour.trade.instruments.TourInstrumentsFragment
import ua.ralnorex.cosmos.ui.trade.TradeFragment
import ua.gartevan.cosmos.utils.isGuestLogin

class TourTradeFragment : TradeFragment() {

    /**
     * Inside this SAM lambda, this is the fragment and not the listener, so the resumed check is
     * made on the fragment itself.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { refreshIfResumed(this) }

    /**
     * Kept as one field so highlightFirstInstrument reads the same instance that
     * provideInstrumentsFragment gives the base class.
     */
    private val instrumentsFragment = TourInstrumentsFragment()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setProgressHandler(null)
    }

    /**
     * Read again on every access; a missing argument or one of another type gives null, and then
     * applyHighlight does nothing.
     */
    private val tourItemType: SimpleTourHighlightModel?
        get() = arguments?.getSerializable("tour_item_type") as? SimpleTourHighlightModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * The listener is removed while binding is still reachable, so no later layout pass calls
     * applyHighlight for a view that is gone.
     */
    override fun onDestroyView() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        (childFragmentManager.findFragmentByTag("AccountSnapshotBottomSheet") as? TourAccountInfoBottomDialog)?.dismiss()
        (parentFragment as? GuidedTourFragment)?.showDimmedBackground()
    }

    override fun onResume() {
        super.onResume()
        applyHighlight(false)
    }

    private fun refreshIfResumed(tourTradeFragment: TourTradeFragment) {
        // Layout passes also come while paused, and only a resumed fragment applies the highlight
        // again.
        if (tourTradeFragment.isResumed) {
            applyHighlight(false)
        }
    }

    override fun handle(action: NavAction): NavResult {
        when (action) {
            is OpenAccountSnapshot -> {
                val fragmentManager = childFragmentManager
                // Reuses an already added account snapshot dialog or creates a new one
                val dialog: DialogFragment =
                    fragmentManager.findFragmentByTag("AccountSnapshotBottomSheet") as? TourAccountInfoBottomDialog
                        ?: TourAccountInfoBottomDialog::class.java.getConstructor().newInstance()
                // The guest check uses the primary navigation fragment's context; with no such
                // fragment, or an application of another class, the check is skipped and the
                // dialog can be shown.
                val application =
                    fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
                if (application != null && application.isGuestLogin()) {
                    return NavResult.CANCEL
                }
                dialog.arguments = Bundle().apply {
                    putString("TAG_ARG", "AccountSnapshotBottomSheet")
                    putSerializable("PARAMS_ARG", null)
                }
                // A dialog that is already showing has a non-null dialog, so repeated calls from
                // resume and layout passes return CANCEL instead of showing it twice.
                if (dialog.dialog == null) {
                    dialog.show(fragmentManager, "AccountSnapshotBottomSheet")
                    return NavResult.FINISH
                }
                return NavResult.CANCEL
            }
            else -> return super.handle(action)
        }
    }

    override fun provideTradeViewModel(): TourTradeViewModel =
        getSharedViewModel()

    private fun openAccountSnapshot() {
        handle(OpenAccountSnapshot)
    }

    override fun provideCategoryViewModel(): TourCategoryViewModel =
        getSharedViewModel()

    override fun provideInstrumentsFragment(): TourInstrumentsFragment = instrumentsFragment

    private fun applyHighlight(isAccountDialogPreShown: Boolean) {
        when (tourItemType) {
            ToolbarAccountHighlightModel -> highlightToolbarAccount(isAccountDialogPreShown)
            AccountDialogHighlightModel -> openAccountSnapshot()
            FirstInstrumentHighlightModel -> highlightFirstInstrument(isAccountDialogPreShown)
            else -> Unit
        }
    }

    private fun highlightToolbarAccount(isAccountDialogPreShown: Boolean) {
        // If the toolbar has no view tagged TradeToolbarPlatformLabel, the method returns and
        // shows no hint.
        showHint(
            binding.toolbarSection.root.findViewWithTag<View>("TradeToolbarPlatformLabel") ?: return,
            R.string.fb0,
            true,
            requireContext().resources.getDimension(R.dimen.q0).toInt(),
            requireContext().resources.getDimension(R.dimen.q0).toInt(),
            isAccountDialogPreShown
        )
    }

    private fun highlightFirstInstrument(isAccountDialogPreShown: Boolean) {
        // Position 0 has no view holder until the list has bound and laid out rows, so early in
        // the tour this gives null and a later layout pass tries again.
        val viewHolder =
            instrumentsFragment.bindingOrNull?.instrumentsList?.findViewHolderForAdapterPosition(
                0
            )
        val view = viewHolder?.itemView

        view?.let { itemView: View ->
            showHint(
                itemView,
                R.string.Lb0,
                true,
                -resources.getDimension(R.dimen.w).toInt(),
                resources.getDimension(R.dimen.w).toInt(),
                isAccountDialogPreShown
            )
        }
    }

    /**
     * The paddings are passed to the tip as its margins, and isAccountDialogPreShown is passed as
     * forceShow.
     */
    private fun showHint(
        view: View,
        hintRes: Int,
        isTop: Boolean,
        verticalPadding: Int,
        horizontalPadding: Int,
        isAccountDialogPreShown: Boolean,
    ) {
        (parentFragment as? GuidedTourFragment)?.showTip(
            arrayOf(view),
            null,
            hintRes,
            isTop,
            forceShow = isAccountDialogPreShown,
            verticalMargin = verticalPadding,
            horizontalMargin = horizontalPadding
        )
    }
}
