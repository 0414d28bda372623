package ua.ralnorex.cosmos.ui.internal_notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

/**
 * Shows one internal notification at a time in a popup at the top of the screen. The popup closes
 * itself after the message's shownTime (TIME) or when its view asks to close (CLOSE_BTN); every
 * close is reported through closeLiveData, and the activity then asks for the next message.
 */
class InternalNotificationViewControllerImpl(
    localizationManager: LocalizationManager,
    analyticsManager: BaseAnalyticsManager
) : InternalNotificationViewController {

    private val viewResolver = NotificationViewResolver(localizationManager, analyticsManager)
    private val closeData = CosmosLiveData<InternalNotificationCloseType>()
    private val handler = Handler(Looper.getMainLooper())
    private var popup: PopupWindow? = null

    override val closeLiveData: LiveData<InternalNotificationCloseType>
        get() = closeData

    override fun isShowing(): Boolean = popup?.isShowing == true

    /**
     * Drops a popup left from an earlier screen.
     */
    override fun initialize(activity: Context) {
        handler.removeCallbacksAndMessages(null)
        popup?.dismiss()
        popup = null
    }

    override fun attach(activity: Context, lifecycleOwner: LifecycleOwner) {
        viewResolver.liveData.observe(lifecycleOwner) { close(InternalNotificationCloseType.CLOSE_BTN) }
    }

    override fun showMessage(anchorView: View, message: InternalNotificationMessage) {
        if (isShowing()) return
        val content = viewResolver.createView(anchorView.context, message)
        val window = PopupWindow(
            content,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        )
        popup = window
        window.showAtLocation(anchorView, Gravity.TOP, 0, 0)
        handler.postDelayed({ close(InternalNotificationCloseType.TIME) }, message.shownTime)
    }

    override fun onPause(lifecycleOwner: LifecycleOwner) {
        viewResolver.liveData.removeObservers(lifecycleOwner)
    }

    private fun close(closeType: InternalNotificationCloseType) {
        handler.removeCallbacksAndMessages(null)
        val window = popup ?: return
        popup = null
        window.dismiss()
        closeData.dispatchValue(closeType)
    }
}
