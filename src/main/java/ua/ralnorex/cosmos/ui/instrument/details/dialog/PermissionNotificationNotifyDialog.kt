/*
 * Bottom sheet dialog fragment whose title tap dismisses it and whose badge tap opens the system
 * notification settings through NotificationUtils. After the first layout pass, a one-shot
 * listener pins the sheet expanded and non-draggable. A key listener on the dialog consumes the
 * back key release. Callers open it through show, which first looks for an instance under a
 * class-name tag in the host fragment's child manager.
 */
package ua.ralnorex.cosmos.ui.instrument.details.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.DialogPermissionNotificationNotifyBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager

class PermissionNotificationNotifyDialog : BottomSheetDialogFragment() {

    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    private val cosmosApplication by inject<CosmosApplication>()
    private val analyticsManager: BaseAnalyticsManager by inject()

    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    private lateinit var binding: DialogPermissionNotificationNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPermissionNotificationNotifyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner

        with(this) {
            setupBottomSheetBehavior(view)
            setupKeyListener()
            binding.titleText.setOnClickListener { dismissDialog() }
            binding.badgeView.setOnClickListener { openNotificationSettings() }
        }
    }

    // Consumes the back key release so the dialog is not dismissed by it
    private fun setupKeyListener() {
        dialog?.setOnKeyListener { _, keyCode, event -> isBackKeyUp(keyCode, event) }
    }

    private fun setupBottomSheetBehavior(view: View) {
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // On a 2000 px screen the cap is 1800 px, so a 2400 px sheet peeks at 1800
                    // while a 1200 px sheet keeps its own height.
                    val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    behavior.peekHeight = minOf(bottomSheet.height, maxHeight)
                    // Skipping the collapsed state and disabling drag keep the sheet expanded, so
                    // the user cannot swipe it down.
                    behavior.skipCollapsed = true
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // The listener removes itself after its first call, whether or not the sheet was
                // found, so this setup runs once.
                if (view.viewTreeObserver.isAlive) {
                    @Suppress("DEPRECATION")
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {
        fun show(fragment: Fragment) {
            val tag = PermissionNotificationNotifyDialog::class.java.simpleName
            // A fragment already registered under this tag is reused; otherwise a fresh instance
            // is created.
            val dialog = fragment.childFragmentManager.findFragmentByTag(tag) as? PermissionNotificationNotifyDialog
                ?: PermissionNotificationNotifyDialog()
            // A fresh instance has no dialog yet and is shown, while a reused one whose dialog
            // exists is not added again.
            if (dialog.dialog == null) dialog.show(fragment.childFragmentManager, tag)
        }

        /**
         * True only for the back key release; other keys and the press itself fall through to
         * normal handling.
         */
        private fun isBackKeyUp(
            keyCode: Int,
            event: KeyEvent
        ): Boolean = keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP

        private fun PermissionNotificationNotifyDialog.dismissDialog() {
            // Allows dismissal even after the host's state has been saved.
            dismissAllowingStateLoss()
        }

        private fun PermissionNotificationNotifyDialog.openNotificationSettings() {
            NotificationUtils.openNotificationSettings(activity)
        }
    }
}
