/*
 * Shows a bottom sheet dialog with two optional texts read from its arguments and a button that
 * dismisses it and then runs an optional callback. The companion show() reuses an instance already
 * held by the caller's child fragment manager under the class's simple name, or else builds one
 * with a Bundle and the callback. When the view is created, insets padding is applied, a one-shot
 * layout listener is registered to expand the sheet, and the texts and click handler are bound.
 * The callback is kept only in a field, not in the arguments.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentPaymentInputErrorDialogBinding
import kotlin.math.min
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class PaymentInputErrorV2DialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun show(
            fragment: Fragment,
            title: String? = null,
            contentText: String? = null,
            onGotItClick: (() -> Unit)? = null
        ) {
            val tag = PaymentInputErrorV2DialogFragment::class.java.simpleName
            // Looking up by tag stops repeated calls from stacking copies. A found instance keeps
            // its old arguments and callback, because the new title, text and callback are applied
            // only to a freshly built one.
            val dialogFragment =
                (fragment.childFragmentManager.findFragmentByTag(tag) as? PaymentInputErrorV2DialogFragment)
                    ?: PaymentInputErrorV2DialogFragment().apply {
                        arguments = Bundle().apply {
                            title?.let { putString(ARG_TITLE, it) }
                            contentText?.let { putString(ARG_CONTENT_TEXT, it) }
                        }
                        onGotItClick?.let { this.onGotItClick = it }
                    }
            // A reused fragment whose dialog already exists is left alone, so show() runs only
            // when no dialog has been created yet.
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, tag)
            }
        }

        private const val ARG_TITLE = "title"
        private const val ARG_CONTENT_TEXT = "contentText"
    }

    private lateinit var binding: FragmentPaymentInputErrorDialogBinding

    private val viewModel: PaymentCommonDialogViewModel by viewModels()

    private val localizationManager: LocalizationManager by inject()

    private var onGotItClick: (() -> Unit)? = null

    fun setOnGotItClick(onGotItClick: () -> Unit) {
        this.onGotItClick = onGotItClick
    }

    private fun populateViews() {
        binding.apply {
            actionButton.setOnClickListener {
                onDismissClick()
            }
            // A missing key leaves the text that the layout already has.
            arguments?.getString(ARG_TITLE)?.let {
                messageText.text = it
            }
            arguments?.getString(ARG_CONTENT_TEXT)?.let {
                titleText.text = it
            }
        }
    }

    private fun onDismissClick() {
        // Dismisses first and then calls the callback. Allowing state loss means a click after the
        // host has saved its state does not throw.
        dismissAllowingStateLoss()
        onGotItClick?.invoke()
    }

    private fun expandBottomSheet() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    dialog?.let {
                        // Find the bottom sheet container view by its id
                        val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
                        bottomSheet?.let { sheet ->
                            val behavior = BottomSheetBehavior.from(sheet)
                            // The height comes from the whole screen's display metrics, not the
                            // window's. For example, a 2000 px screen gives an 1800 px cap, so a
                            // 1200 px sheet peeks at 1200 and a 2400 px sheet peeks at 1800.
                            val sheetHeight = Resources.getSystem().displayMetrics.heightPixels
                            val maxHeight = (sheetHeight * 0.9).toInt()
                            val minHeight = min(sheet.height, maxHeight)
                            behavior.peekHeight = minHeight
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    // Run only once: remove this listener after the first layout
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }

    private fun setupBottomSheet() {
        expandBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentInputErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // This must run after the view exists, because expandBottomSheet reads view and does
        // nothing when it is null.
        setupBottomSheet()
        populateViews()
    }
}
