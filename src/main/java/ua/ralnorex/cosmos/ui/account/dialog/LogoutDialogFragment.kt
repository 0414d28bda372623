/*
 * A bottom sheet asking the user to confirm logout: tapping the title dismisses it, and the
 * primary button runs the callback given to show and then dismisses. Its sizing matches the live
 * chat sheet, expanding fully after the first layout. The companion show looks up an instance by
 * class simple name in the given fragment's child fragment manager. It reuses or creates one and
 * shows it only when it has no dialog.
 */
package ua.ralnorex.cosmos.ui.account.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogLogoutBinding
import kotlin.math.min
import ua.ralnorex.cosmos.base.BaseBottomSheet

class LogoutDialogFragment : BaseBottomSheet<DialogLogoutBinding>() {

    /**
     * The callback is kept only in memory, so an instance recreated by the system has it null
     * until show assigns it again, and the primary button then only dismisses.
     */
    private var positiveCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_logout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheetSize(view)
        setupButtons()
    }

    // Expands the sheet once laid out, capping its peek height at 90% of the screen
    private fun setupBottomSheetSize(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        with(BottomSheetBehavior.from(bottomSheet)) {
                            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                            val maxHeight = (heightPixels * 0.9).toInt()
                            peekHeight = min(bottomSheet.height, maxHeight)
                            skipCollapsed = true
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    // Detaching after the first pass stops resizing on later layouts; removing
                    // from an observer that is no longer alive would throw.
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(this)
                    }
                }
            },
        )
    }

    private fun setupButtons() {
        binding.apply {
            titleText.setOnClickListener {
                dismissDialog()
            }
            primaryButton.setOnClickListener {
                positiveCallback?.invoke()
                dismissDialog()
            }
        }
    }

    private fun dismissDialog() {
        // Unlike the live chat sheet, this uses plain dismiss, which throws if called after the
        // host has saved its state.
        dismiss()
    }

    companion object {
        fun show(fragment: Fragment, positiveCallback: () -> Unit) {
            LogoutDialogFragment::class.java.simpleName.let { fTag ->
                fragment.childFragmentManager.findFragmentByTag(fTag).let { fg ->
                    (fg as? LogoutDialogFragment ?: LogoutDialogFragment())
                        .apply {
                            // The callback is assigned before the dialog check, so an instance
                            // that is already showing still takes the latest callback.
                            this.positiveCallback = positiveCallback
                            if (this.dialog == null) {
                                show(
                                    fragment.childFragmentManager,
                                    fTag,
                                )
                            }
                        }
                }
            }
        }
    }
}
