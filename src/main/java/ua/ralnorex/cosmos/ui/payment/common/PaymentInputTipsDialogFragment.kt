/*
 * Shows a bottom sheet dialog with a localized title text, a detail text and an icon, all passed
 * as resource IDs through the arguments Bundle, plus one button that closes the sheet and runs an
 * optional callback. The companion show method creates the instance, or reuses one already in the
 * host's child fragment manager. After inflation, the button handler and a one-time layout
 * listener that expands the sheet are attached, and then the content is filled from the arguments.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentPaymentInputTipsDialogBinding
import kotlin.math.min
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class PaymentInputTipsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TITLE_RES_ID_KEY = "titleResId"
        private const val DETAIL_RES_ID_KEY = "detailResId"
        private const val ICON_INFO_RES_KEY = "iconInfoRes"

        fun show(
            fragment: Fragment,
            @StringRes titleResId: Int? = null,
            @StringRes detailResId: Int? = null,
            @DrawableRes iconInfo: Int? = null,
            onGotItClick: (() -> Unit)? = null
        ) {
            // The class simple name serves as the fragment tag, so a host holds at most one such
            // sheet. An instance that is already there is reused as it is, and the new IDs and
            // callback go only to a freshly created one.
            with(fragment) {
                PaymentInputTipsDialogFragment::class.java.simpleName.let { tag ->
                    (childFragmentManager.findFragmentByTag(tag) as? PaymentInputTipsDialogFragment
                        ?: PaymentInputTipsDialogFragment().apply {
                            // Each ID is stored only when it is non-null, so an omitted value
                            // leaves its key absent from the Bundle.
                            arguments = Bundle().also { bundle ->
                                titleResId?.also { bundle.putInt(TITLE_RES_ID_KEY, it) }
                                detailResId?.also { bundle.putInt(DETAIL_RES_ID_KEY, it) }
                                iconInfo?.also { bundle.putInt(ICON_INFO_RES_KEY, it) } // Put icon resource into Bundle
                            }
                            onGotItClick?.also { setOnGotItClickListener(onGotItClick) }
                        }).also { if (it.dialog == null) it.show(childFragmentManager, tag) }
                }
            }
        }
    }

    private val viewModel: PaymentCommonDialogViewModel by viewModels()

    private val localizationManager: LocalizationManager by inject()

    /**
     * Set in onCreateView and read with !! by the setup methods, so those methods must run only
     * after inflation.
     */
    private var binding: FragmentPaymentInputTipsDialogBinding? = null

    private var onGotItClickListener: (() -> Unit)? = null

    /**
     * Reads the three IDs from arguments, where Bundle.getInt returns 0 for an absent key. The
     * title ID fills messageText, the detail ID fills titleText, and the icon ID goes to
     * iconImage.
     */
    private fun populateContent() {
        arguments?.also {
            val titleId = it.getInt(TITLE_RES_ID_KEY)
            binding!!.messageText.text = localizationManager.getText(titleId)
        }
        arguments?.also {
            val detailId = it.getInt(DETAIL_RES_ID_KEY)
            binding!!.titleText.text = localizationManager.getText(detailId)
        }
        arguments?.also {
            val iconInfoRes = it.getInt(ICON_INFO_RES_KEY)  // Get the icon resource from the arguments
            binding!!.iconImage.setImageResource(iconInfoRes)
        }
    }
    /**
     * Waits for the first global layout so the sheet container has a measured height. It then sets
     * the peek height to the smaller of that height and 90% of the full display height and opens
     * the sheet fully expanded. For example, a 2200 px sheet on a 2000 px screen gives min(2200,
     * 1800) = 1800.
     */
    private fun setupBottomSheetPeekHeight() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    dialog?.findViewById<View>(R.id.design_bottom_sheet)
                        ?.let { l ->
                            BottomSheetBehavior.from(l)
                                .apply {
                                    peekHeight = min(l.height, (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt())
                                    state = BottomSheetBehavior.STATE_EXPANDED
                                }
                        }

                    // Removing itself makes the adjustment run once rather than on every later
                    // layout pass.
                    view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun setupListeners() {
        // The sheet is dismissed first and the callback runs after. dismissAllowingStateLoss does
        // not throw if the host state has already been saved.
        binding!!.actionButton.setOnClickListener {
            dismissAllowingStateLoss()
            onGotItClickListener?.invoke()
        }
        setupBottomSheetPeekHeight()
    }

    fun setOnGotItClickListener(onGotItClick: (() -> Unit)?) {
        onGotItClickListener = onGotItClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here because the dialog is created after onCreate and picks up the
        // theme then.
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentPaymentInputTipsDialogBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // Listeners go on before content, and both rely on the binding already set by
        // onCreateView.
        setupListeners()
        populateContent()
    }
}
