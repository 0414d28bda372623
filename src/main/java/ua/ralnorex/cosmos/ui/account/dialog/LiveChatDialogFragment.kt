/*
 * A bottom sheet offering live chat: tapping the title dismisses it, and the primary button
 * navigates to OpenLiveChat through navAssistant before dismissing. Once the view is laid out, the
 * sheet is forced fully expanded. The companion show reuses a fragment already registered under
 * the class's simple name and shows it only when it has no dialog yet.
 */
package ua.ralnorex.cosmos.ui.account.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogLiveChatBinding
import kotlin.math.min
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.BaseBottomSheet
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class LiveChatDialogFragment : BaseBottomSheet<DialogLiveChatBinding>() {

    private val navAssistant: NavAssistant by inject()

    override fun getLayoutId() = R.layout.dialog_live_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is applied here rather than in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupBottomSheetSize(view)
        setupButtons()
    }

    private fun setupButtons() {
        binding.apply {
            titleText.setOnClickListener {
                dismissDialog()
            }
            primaryButton.setOnClickListener {
                openLiveChatAndDismiss()
            }
        }
    }

    private fun dismissDialog() {
        // Allowing state loss lets a tap dismiss the sheet even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private fun openLiveChatAndDismiss() {
        navAssistant.navigate(OpenLiveChat())
        dismissDialog()
    }

    // Expands the sheet once laid out, capping its peek height at 90% of the screen
    private fun setupBottomSheetSize(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The dialog or its sheet container may be absent on this pass; in that case
                    // only the listener removal below runs.
                    val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        with(BottomSheetBehavior.from(bottomSheet)) {
                            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                            val maxHeight = (heightPixels * 0.9).toInt()
                            // Example: a 2000 px screen gives a 1800 px cap, so a 2100 px sheet
                            // peeks at 1800 and a 900 px sheet at 900.
                            peekHeight = min(bottomSheet.height, maxHeight)
                            // With skipCollapsed, dragging the expanded sheet down hides it
                            // instead of stopping at the peek height.
                            skipCollapsed = true
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // Removing the listener after the first pass makes the sizing run once; the
                    // isAlive check avoids the IllegalStateException that a dead observer throws.
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(this)
                    }
                }
            },
        )
    }

    companion object {
        fun show(appCompatActivity: FragmentActivity) {
            LiveChatDialogFragment::class.java.simpleName.let { fTag ->
                appCompatActivity.supportFragmentManager.findFragmentByTag(fTag).let { fragment ->
                    (fragment as? LiveChatDialogFragment ?: LiveChatDialogFragment())
                        .apply {
                            if (this.dialog == null) {
                                show(
                                    appCompatActivity.supportFragmentManager,
                                    fTag
                                )
                            }
                        }
                }
            }
        }
    }
}
