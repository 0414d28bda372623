/*
 * Shows a bottom sheet dialog that opens fully expanded and cannot be dragged. The style is set in
 * onCreate, before the dialog is built. onViewCreated then registers a one-shot global layout
 * listener. On the first layout pass, that listener finds the Material sheet container inside the
 * dialog and configures its BottomSheetBehavior. The companion object is empty.
 */
package ua.ralnorex.cosmos.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogMemberShipLevelRulesBinding
import ua.ralnorex.cosmos.base.BaseBottomSheet

class MemberShipLevelRulesDialogFragment :
    BaseBottomSheet<DialogMemberShipLevelRulesBinding>() {

    override fun getLayoutId() = R.layout.E2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect on the
        // dialog's window.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet(view)

    }

    // Once laid out, opens the sheet expanded at 90% of the screen height and locks dragging
    private fun configureBottomSheet(view: View) {
        val viewTreeObserver = view.viewTreeObserver

        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The sheet container belongs to the dialog's window, not to this fragment's view,
                // so it is looked up through the dialog. If either the dialog or the container is
                // missing, nothing is configured, but the listener is still removed.
                val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        // For example, a 2400 px tall screen gives a peek height of 2160 px.
                        // skipCollapsed means hiding from expanded does not stop at the collapsed
                        // state.
                        peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
                }

                // The view's current observer is used, as the captured one may have died; removing
                // from a dead observer throws IllegalStateException.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

        // Configuration waits for the next layout pass, by which time the dialog's sheet view
        // exists.
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    companion object
}
