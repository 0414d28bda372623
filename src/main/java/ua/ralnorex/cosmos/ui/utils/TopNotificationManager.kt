/*
 * Shows one message popup at the top of an activity window and closes it after 3 seconds.
 * popupWindow, the main-looper handler and dismissRunnable are shared by all callers. show always
 * calls dismiss first, so at most one popup and one pending timer are tracked at a time. Calls are
 * expected on the main thread.
 */
package ua.ralnorex.cosmos.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InternalNotificationBinding

object TopNotificationManager {

    /**
     * The popup currently tracked, or null when none is shown.
     */
    private var popupWindow: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        dismiss()
    }

    fun dismiss() {
        // Cancelling the timer first stops an older countdown from closing a newer popup.
        handler.removeCallbacks(dismissRunnable)
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        popupWindow = null
    }

    fun show(
        context: Context,
        message: String,
        anchorView: View?
    ) {
        dismiss()

        // A non-Activity or finishing context shows nothing. Any previous popup has already been
        // dismissed by this point.
        val activity = context as? Activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val inflater = LayoutInflater.from(context)
        val binding = InternalNotificationBinding.inflate(inflater)
        binding.messageText.text = message
        binding.titleText.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        val content = binding.root

        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // A transparent background means only the inflated layout is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.TopNotificationAnimation
            PopupWindowCompat.setWindowLayoutType(
                this,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            )
        }

        // The view only supplies the window token. Position is fixed at the top with zero offsets.
        val finalAnchor = anchorView ?: activity.window.decorView

        try {
            popupWindow?.showAtLocation(
                finalAnchor,
                Gravity.TOP,
                0,
                0
            )

            // Auto-dismiss after 3000 ms through the same runnable the close button's path
            // cancels.
            handler.postDelayed(dismissRunnable, 3000)
        } catch (e: Exception) {
            // If showing fails, for example because the window is not attached, the popup is
            // dropped and no timer is posted.
            popupWindow = null
            e.printStackTrace()
        }
    }
}
