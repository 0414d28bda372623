/*
 * Shows a bottom sheet that asks for confirmation and passes the continue tap back to the caller
 * through a stored callback. The companion show reuses a sheet already registered under the
 * class-name tag in the host fragment's child fragment manager and replaces its callback. It calls
 * show only when that instance has no dialog yet. After the view is created, the sheet pads for
 * window insets, opens fully expanded after its first layout and swallows the back key. Tapping
 * the title dismisses it, while the action button turns off cancelling and invokes the callback
 * with the button.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz

import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.DialogQuizQuickConfirmBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class QuizQuickConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Set only through the companion show. It is a plain field and is not written to instance
     * state, so a sheet recreated by the system has no callback until show is called again.
     */
    private var continueNext: ((QuizQuickConfirmDialog, View?) -> Unit)? = null

    private val cosmosApplication by inject<CosmosApplication>()
    private val analyticsManager by inject<BaseAnalyticsManager>()

    private lateinit var binding: DialogQuizQuickConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogQuizQuickConfirmBinding.inflate(
            layoutInflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        setupEdge(view)
        setupPeekHeight(view)
        setupKeyListener()

        binding.titleText.setOnClickListener {
            onCancelClick()
        }

        binding.actionButton.setOnClickListener {
            onContinueClick()
        }
    }

    // Expands the sheet to its content height, capped at 90% of the screen, once laid out
    private fun setupPeekHeight(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                val bottomSheet = dialog
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)

                    // The cap comes from the whole display height, not the window height, so a
                    // display 2000 pixels tall gives a cap of 1800.
                    val maxPeekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.90).toInt()

                    behavior.peekHeight = minOf(it.height, maxPeekHeight)
                    behavior.skipCollapsed = true
                    behavior.isDraggable = false

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // The listener is removed after its first pass even when no sheet view was found,
                // so later layout changes do not resize the sheet.
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(false, true, false)
    }

    // Consumes the back key release, which keeps the sheet from being dismissed with it
    private fun setupKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode.isBackKey(event)
        }
    }

    private fun Int.isBackKey(event: KeyEvent): Boolean {
        return this == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onContinueClick() {
        // This stops back presses and outside taps from cancelling the sheet while the callback
        // runs; the callback receives this dialog so it can dismiss it.
        isCancelable = false

        continueNext?.invoke(this, binding.actionButton)
    }

    companion object {

        fun show(fragment: Fragment, continueNext: ((QuizQuickConfirmDialog, View?) -> Unit)?) {
            val tag = QuizQuickConfirmDialog::class.java.simpleName
            val dialog: QuizQuickConfirmDialog = fragment.childFragmentManager
                .findFragmentByTag(tag) as? QuizQuickConfirmDialog
                ?: QuizQuickConfirmDialog()
            dialog.setContinueNext(continueNext)
            // A non-null dialog means the reused instance is already showing, so only its callback
            // is replaced.
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }

        private fun QuizQuickConfirmDialog.setContinueNext(continueNext: ((QuizQuickConfirmDialog, View?) -> Unit)?) =
            this.apply {
                this.continueNext = continueNext
            }

    }

}
