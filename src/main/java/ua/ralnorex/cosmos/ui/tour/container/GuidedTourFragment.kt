package ua.ralnorex.cosmos.ui.tour.container

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTourContainerBinding
import com.ralmetro.android.databinding.TourPopupBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.core.action.navigation.ShowFinishAllToursBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowGuidedTour
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.tour.base.TourInternalNavigationProvider
import ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_all_tours.FinishAllToursBottomDialog
import ua.ralnorex.cosmos.ui.tour.bottomsheet.finish_one_tour.FinishOneTourBottomDialog
import ua.ralnorex.cosmos.ui.tour.bottomsheet.skip_tour.SkipTourBottomDialog
import ua.ralnorex.cosmos.ui.tour.instrument_details.FirstInstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.IntroHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.InstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.PortfolioTabHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.SimpleTourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourInstrumentDetailsFragment
import ua.ralnorex.cosmos.ui.tour.portfolio.TourPortfolioFragment
import ua.ralnorex.cosmos.ui.tour.trade.TourTradeFragment
import ua.ralnorex.cosmos.ui.tour.view.TourPageChangeCallback

/**
 * Container of one guided tour: one pager page per tour step, each a tour copy of the screen the
 * step explains. The pages call [showTip] to point at their views and [showDimmedBackground] when
 * no tip is shown. The intro's footer, the dimmed background and a tip's arrow move to the next
 * step, a tip's back arrow to the previous one; after the last step a finish sheet is shown, and
 * the system back asks to skip the tour. The sheets, shown here, get this tour's controllers.
 */
class GuidedTourFragment : BindingFragment<FragmentTourContainerBinding>(), DialogControllerProvider {

    private val args by navArgs<GuidedTourFragmentArgs>()

    private val viewModel: GuidedTourViewModel by viewModel { parametersOf(args.params) }

    private val pageChangeCallback = TourPageChangeCallback()

    private var tipWindow: PopupWindow? = null

    override val layoutId: Int
        get() = R.layout.l7

    override fun onBindingCreated(binding: FragmentTourContainerBinding, savedInstanceState: Bundle?) {
        val items = viewModel.tourItems
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = TourPagerAdapter(this, items)

        // The intro step is not counted by the progress indicators.
        val introOffset = if (items.firstOrNull() == IntroHighlightModel) 1 else 0
        binding.overlayBinding.pagerMediator.populateIndicators(items.size - introOffset)
        pageChangeCallback.pageOffset = introOffset
        pageChangeCallback.mediator = binding.overlayBinding.pagerMediator
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.introBinding.bodyText.text = viewModel.getDescriptionText()
        binding.introBinding.root.isVisible = introOffset == 1
        binding.introBinding.footerPanel.setOnClickListener { moveStep(true) }
        binding.overlayBinding.overlayImage.setOnClickListener { moveStep(true) }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            DialogManager.showDialog<SkipTourBottomDialog>(childFragmentManager, "skip_tour_bottom_dialog_tag")
        }
        viewModel.skipTourStateController.skipTourEvent.observe(EventObserver { close() })
        viewModel.finishOneTourStateController.dismissEvents.observe(EventObserver { close() })
        viewModel.finishOneTourStateController.finishEvents.observe(EventObserver {
            close()
            (activity as? MainActivity)?.openGuidedTour((viewModel.switchTourAction() as ShowGuidedTour).params)
        })
        viewModel.finishAllToursStateController.events.observe(EventObserver { close() })
    }

    override fun getDialogController(tag: String?): DialogController<*, *>? = when (tag) {
        "skip_tour_bottom_dialog_tag" -> DialogController({ viewModel.skipTourStateController }, { viewModel.skipTourStateController })
        "finish_one_tour_bottom_dialog_tag" ->
            DialogController({ viewModel.finishOneTourStateController }, { viewModel.finishOneTourStateController })
        "finish_all_tours_bottom_dialog_tag" ->
            DialogController({ viewModel.finishAllToursStateController }, { viewModel.finishAllToursStateController })
        else -> null
    }

    /**
     * A page that moves through its own steps moves first; otherwise the pager moves to the next
     * or previous step. Past the last step the tour is finished and its finish sheet shown.
     */
    private fun moveStep(next: Boolean) {
        val position = binding.viewPager.currentItem
        val page = childFragmentManager.findFragmentByTag("f" + binding.viewPager.adapter!!.getItemId(position))
        val provider = page as? TourInternalNavigationProvider
        if (provider != null && if (next) provider.moveToNextStep() else provider.moveToPreviousStep()) return
        val model = provider?.getHighlightModel() ?: viewModel.tourItems[position] as SimpleTourHighlightModel
        val index = if (next) viewModel.nextItemIndex(model) else viewModel.previousItemIndex(model)
        when {
            index != null -> {
                dismissTip()
                binding.introBinding.root.isVisible = false
                binding.viewPager.currentItem = index
            }
            next -> {
                viewModel.onTourFinished()
                if (viewModel.finishDialogAction() == ShowFinishAllToursBottomDialog) {
                    DialogManager.showDialog<FinishAllToursBottomDialog>(childFragmentManager, "finish_all_tours_bottom_dialog_tag")
                } else {
                    DialogManager.showDialog<FinishOneTourBottomDialog>(childFragmentManager, "finish_one_tour_bottom_dialog_tag")
                }
            }
        }
    }

    private fun close() {
        findNavController().popBackStack(R.id.guidedTourFragment, true)
    }

    override fun onDestroyView() {
        dismissTip()
        bindingOrNull?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    /**
     * Dims the screen and shows the hint titleRes next to the first of views, above it when isTop.
     * A tip that is already shown is replaced only when forceShow is set; a titleRes of 0 only
     * dims.
     */
    fun showTip(
        views: Array<View>,
        viewRegion: Rect?,
        titleRes: Int,
        isTop: Boolean,
        forceShow: Boolean,
        verticalMargin: Int,
        horizontalMargin: Int,
    ) {
        val anchor = views.firstOrNull() ?: return
        if (tipWindow?.isShowing == true && !forceShow) return
        showDimmedBackground()
        if (titleRes == 0) return

        val popupBinding = TourPopupBinding.inflate(LayoutInflater.from(requireContext()))
        popupBinding.setText(app.localizationManager.getText(titleRes))
        popupBinding.setPrimaryVisible(true)
        popupBinding.setSecondaryVisible(binding.viewPager.currentItem > 1)
        popupBinding.icon.setOnClickListener { moveStep(true) }
        popupBinding.closeIcon.setOnClickListener { moveStep(false) }
        popupBinding.executePendingBindings()

        val window = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val region = viewRegion ?: Rect().also { anchor.getGlobalVisibleRect(it) }
        val y = if (isTop) {
            region.top - popupBinding.root.measuredHeight - verticalMargin
        } else {
            region.bottom + verticalMargin
        }
        window.showAtLocation(binding.root, Gravity.TOP or Gravity.START, region.left + horizontalMargin, y)
        tipWindow = window
    }

    /**
     * Hides any tip and leaves only the dimming overlay.
     */
    fun showDimmedBackground() {
        dismissTip()
        bindingOrNull?.overlayBinding?.overlayImage?.isVisible = true
    }

    private fun dismissTip() {
        tipWindow?.dismiss()
        tipWindow = null
    }

    /**
     * Each page receives its step under "tour_item_type"; a multi-step model adds one page per
     * step, all on the instrument details screen.
     */
    private class TourPagerAdapter(
        fragment: Fragment,
        private val items: List<TourHighlightModel>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            val item = items[position]
            val page = when {
                item == PortfolioTabHighlightModel -> TourPortfolioFragment()
                item != FirstInstrumentHighlightModel && InstrumentHighlightModel.items.contains(item) ->
                    TourInstrumentDetailsFragment()
                else -> TourTradeFragment()
            }
            page.arguments = Bundle().apply { putSerializable("tour_item_type", item) }
            return page
        }
    }
}
