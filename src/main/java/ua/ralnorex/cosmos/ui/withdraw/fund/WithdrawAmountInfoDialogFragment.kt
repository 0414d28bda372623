/*
 * Bottom-sheet dialog whose primary button dismisses it. The companion show() finds the dialog by
 * its class-name tag in the host fragment's child manager, or creates one, and shows it only when
 * no dialog exists yet. onCreate sets the sheet theme and onCreateView creates the binding.
 * onViewCreated then pads the view for window insets, schedules a one-time layout pass that sizes
 * and expands the sheet, and wires the button.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentWithdrawAmountInfoDialogBinding
import org.koin.android.ext.android.inject
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class WithdrawAmountInfoDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; the !! reads in setupCloseButton and onCreateView rely on that having
     * run first.
     */
    private var binding: FragmentWithdrawAmountInfoDialogBinding? = null
    private val localizationManager: LocalizationManager by inject()


    private fun setupCloseButton() = binding!!.let { bind ->
        bind.primaryButton.setOnClickListener {
            dismissFragment(this, it)
        }
    }

    private fun adjustPeekHeight() {
        // The sheet's height is only known after layout, so the sizing runs in a global layout
        // listener that removes itself after its first call.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.let { safeDialog ->
                    val bottomSheet = safeDialog.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.let { sheet ->
                        val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                        val contentHeight = sheet.height
                        // Peek height is the sheet height capped at 90% of the screen height. On a
                        // 2000 px screen, a 2100 px sheet gets 1800, and a 900 px sheet keeps 900.
                        val maxAllowedHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                        bottomSheetBehavior.peekHeight = contentHeight.coerceAtMost(maxAllowedHeight)
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupBottomSheet() = adjustPeekHeight()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built later in the fragment
        // lifecycle, for the theme to take effect.
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawAmountInfoDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        setupBottomSheet()
        setupCloseButton()
    }

    companion object {
        private fun dismissFragment(fragment: WithdrawAmountInfoDialogFragment, view: View) {
            // Dismisses without throwing even when the host's state has already been saved.
            fragment.dismissAllowingStateLoss()
        }

        fun show(
            fragment: Fragment,
            title: String? = null,
            contentText: String? = null,
            onGotItClick: (() -> Unit)? = null
        ) {
            val tag = WithdrawAmountInfoDialogFragment::class.java.simpleName
            // Reusing the fragment under the same tag keeps a second copy from being added. The
            // null check on its dialog skips show() while a dialog is already present.
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag)
                    as? WithdrawAmountInfoDialogFragment ?: let {
                    WithdrawAmountInfoDialogFragment().apply {
                        arguments = Bundle()
                    }
                }
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }
    }
}
