/*
 * Shows the coupon list as a bottom sheet whose CouponViewModel lives in the parent fragment's
 * store. onViewCreated feeds couponListStateFlow into the adapter, couponListLiveData into the
 * confirm button and loadingStatusLiveData into the spinner, then calls updateCouponListSelection.
 * Row taps come back through handle, which turns SelectCoupon and CouponTextExpand into view model
 * calls. Confirming commits through updateCouponsAndConfirm and dismisses the sheet, which is
 * sized to 90% of the screen height and forced open after the first layout.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import android.os.Bundle
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponDialogListBinding
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.core.action.navigation.CouponTextExpand
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SelectCoupon
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class CouponListDialogFragment : BottomSheetDialogFragment(), NavActionHandler {

    private lateinit var binding: FragmentCouponDialogListBinding

    /**
     * Lazy, so the parent fragment is only looked up on first use in onViewCreated, after the
     * dialog is attached.
     */
    private val viewModel: CouponViewModel by lazy { createViewModel() }

    companion object {

        /**
         * The dialog is added to the fragment's childFragmentManager. That makes this fragment the
         * parent that requireParentFragment finds when the view model is created.
         */
        fun show(fragment: Fragment, viewModelOwnerLevel: Int = 0) {
            CouponListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("viewModelOwnerLevel", viewModelOwnerLevel)
                }
            }.show(fragment.childFragmentManager, CouponListDialogFragment::class.java.simpleName)
        }

    }

    private fun createViewModel(): CouponViewModel {
        // the level is read, but the view model always comes from the parent fragment's store
        arguments?.getInt("viewModelOwnerLevel", 0)
        // Keying on the parent's store means the parent and the dialog share one CouponViewModel,
        // so the selection state outlives the dialog.
        val owner = ViewModelOwner(requireParentFragment().viewModelStore)
        return getViewModel(null, { owner }, CouponViewModel::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CouponBottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCouponDialogListBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logDebug("fifi couponViewModel44 =${viewModel.hashCode()} CouponListDialogFragment")
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        binding.viewModel = viewModel


        // 加载数据
        val adapter = CouponListAdapter(viewLifecycleOwner, this)
        binding.recyclerView.adapter = adapter
        // An empty list hides the list and the confirm button and shows layoutThree instead; a
        // non-empty list does the reverse.
        watchInViewLifecycle(viewModel.couponListStateFlow) {
            adapter.items = it
            binding.recyclerView.isVisible = it.isNotEmpty()
            binding.layoutThree.isVisible = it.isEmpty()
            binding.buttonComponent.root.isVisible = it.isNotEmpty()
        }
        viewModel.couponListLiveData.observe(viewLifecycleOwner, ::onConfirmEnabledChange)

        binding.closeButton.setOnSingleClickListener {
            dismissAllowingStateLoss()
        }

        // The selection is committed to the shared view model before closing.
        // dismissAllowingStateLoss lets the dialog close even after state has been saved.
        binding.buttonComponent.root.setOnSingleClickListener {
            viewModel.updateCouponsAndConfirm()
            dismissAllowingStateLoss()
        }
        binding.buttonComponent.root.isVisible = false

        viewModel.loadingStatusLiveData.observe(viewLifecycleOwner, ::onLoadingChange)

        setupBottomSheet(view)

        // Called last, once the list, confirm and loading observers are attached.
        viewModel.updateCouponListSelection()
    }

    private fun onConfirmEnabledChange(enable:Boolean) {
        logDebug("fifi couponConfirmEnable=$enable")

        binding.buttonComponent.setEnabledFlag(enable)
    }

    private fun onLoadingChange(loading:Boolean) {
        logDebug("fifi loading=$loading")
        binding.progressBar.isVisible = loading
        // The spinner and layoutOne are shown alternately, never both at once.
        binding.layoutOne.isVisible = !loading
    }

    private fun setupBottomSheet(view: View) {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.coupon_dialog_container)

        val layoutParams = constraintLayout.layoutParams
        // Uses the full display height from the system metrics, so a 2000-pixel screen gives an
        // 1800-pixel container.
        layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
        constraintLayout.layoutParams = layoutParams
        val observer = view.viewTreeObserver
        // The sheet view is looked up after layout. skipCollapsed together with STATE_EXPANDED
        // opens the sheet fully, and swiping it down hides it without stopping at a collapsed
        // height.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val view =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                if (view != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(view)
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // The listener removes itself so the sheet is forced open only once. isAlive is
                // checked first because a dead observer cannot be changed.
                val currentObserver = constraintLayout.viewTreeObserver
                if (currentObserver.isAlive) {
                    currentObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Both coupon actions are marked handled with FINISH; any other action is declined with
     * CANCEL.
     */
    override fun handle(action: NavAction): NavResult {
        if (action is SelectCoupon) {
            viewModel.updateCouponSelection(action.item)
            return NavResult.FINISH
        }

        if (action is CouponTextExpand) {
            viewModel.setCouponExpanded(action.item, action.expand)
            return NavResult.FINISH
        }
        return NavResult.CANCEL
    }

}
