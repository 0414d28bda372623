package ua.ralnorex.cosmos.ui.tour.container

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTourContainerBinding
import com.ralmetro.android.databinding.TourPopupBinding
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.ralnorex.cosmos.base.BindingFragment
import ua.ralnorex.cosmos.ui.tour.instrument_details.FirstInstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.IntroHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.InstrumentHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.PortfolioTabHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourHighlightModel
import ua.ralnorex.cosmos.ui.tour.instrument_details.TourInstrumentDetailsFragment
import ua.ralnorex.cosmos.ui.tour.portfolio.TourPortfolioFragment
import ua.ralnorex.cosmos.ui.tour.trade.TourTradeFragment
import ua.ralnorex.cosmos.ui.tour.view.TourPageChangeCallback

/**
 * Container of one guided tour: one pager page per tour step, each a tour copy of the screen the
 * step explains. The pages call [showTip] to point at their views and [showDimmedBackground] when
 * no tip is shown.
 */
class GuidedTourFragment : BindingFragment<FragmentTourContainerBinding>() {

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
        popupBinding.setSecondaryVisible(false)
        popupBinding.closeIcon.setOnClickListener { dismissTip() }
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
