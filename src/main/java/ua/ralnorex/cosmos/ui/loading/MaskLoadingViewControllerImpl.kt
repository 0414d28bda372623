/*
 * Shows the full-screen loading mask as a child of an activity's content frame and hides it after
 * a timeout or on request. show finds or inflates the mask view and clears any current mask. It
 * then posts an attach message and a delayed hide message to a main-looper handler, and
 * handleMessage lays out and reveals the mask. currentLoading records the request on screen, with
 * the shared default standing for none.
 */
package ua.ralnorex.cosmos.ui.loading

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenvetro.dxmarket.client.util.UIUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.GlobalFullScreenMaskBinding

class MaskLoadingViewControllerImpl : MaskLoadingViewController {

    /**
     * Every message is handled by handleMessage on the main thread, whatever thread show is called
     * from.
     */
    private val handler: Handler =
        object : Handler(Looper.getMainLooper(), Handler.Callback(::handleMessage)) {}
    private var maskView: View? = null
    private var currentLoading = MaskLoading.getDefault()
    private var activity: Activity? = null

    private fun attachToActivity(activity: Activity) {
        this.activity = activity
        if (maskView == null) {
            val group = activity.findViewById<FrameLayout>(android.R.id.content)

            var hasMask = false
            // Reuses a mask already in the content frame, matched by FrameLayout type and id; the
            // loop does not stop, so the last match wins.
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                if (view is FrameLayout && view.id == R.id.Qk) {
                    maskView = view
                    hasMask = true
                }
            }

            if (!hasMask) {
                val binding = GlobalFullScreenMaskBinding.inflate(LayoutInflater.from(activity))
                group.addView(binding.root)
                binding.bottomMask.setOnClickListener { onCancelClick(it) }
                binding.topMask.setOnClickListener { onConfirmClick(it) }
                val layoutParams: ViewGroup.MarginLayoutParams =
                    binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.layoutParams = layoutParams
                // Starts GONE; only an attach message makes it visible.
                binding.root.visibility = View.GONE
                maskView = binding.root
            }
        }
    }

    private fun onConfirmClick(view: View?) {
        // do nothing
    }

    private fun onCancelClick(view: View?) {
        // do nothing
    }

    private fun handleMessage(message: Message): Boolean {
        when (message.what) {
            MessageType.MSG_ATTACH_TO_VIEW -> {
                if (message.obj is MaskLoading) {
                    val maskLoading: MaskLoading = message.obj as MaskLoading
                    maskView?.let { view ->
                        val layoutParams: ViewGroup.MarginLayoutParams =
                            view.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = UIUtils.dpToPixel(
                            view.context,
                            if (maskLoading.isBlockNavigationBar) 0 else 56
                        )
                        view.layoutParams = layoutParams
                        view.visibility = View.VISIBLE
                        val viewById = view.findViewById<View>(R.id.Sk)
                        val marginLayoutParams =
                            viewById.layoutParams as ViewGroup.MarginLayoutParams
                        marginLayoutParams.marginEnd =
                            view.context.resources.getDimension(maskLoading.marginEndRes).toInt()
                        marginLayoutParams.marginStart =
                            view.context.resources.getDimension(maskLoading.marginStartRes).toInt()
                        viewById.layoutParams = marginLayoutParams
                        // The tick view stays stopped while the mask shows and is started again in
                        // hideMask.
                        maskLoading.tickButton?.stop()
                    }
                    // Recorded even when no mask view exists, so a later hideMask still restarts
                    // the tick view.
                    currentLoading = maskLoading
                } else {
                    hideMask()
                }
            }

            MessageType.MSG_HIDE -> {
                hideMask()
            }

            else -> {
                // do nothing
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is not
        // called.
        return true
    }

    private fun hideMask() {
        // Only a non-default request has a tick view to restart; resetting to the default makes
        // repeat calls skip this.
        if (MaskLoading.isDifferent(currentLoading)) {
            currentLoading.tickButton?.start()
            currentLoading = MaskLoading.getDefault()
        }

        if (maskView != null) {
            maskView!!.visibility = View.GONE
        }

        // Drops a pending timeout, so the timer of a cleared mask cannot fire against a later one.
        handler.removeMessages(MessageType.MSG_HIDE)
    }

    override fun hide(context: Context) {
        hideMask()
        if (maskView != null) {
            val group = activity?.findViewById<FrameLayout>(android.R.id.content)
            group?.removeView(maskView)
        }
        // Cleared so the next show looks up or inflates the mask again.
        maskView = null
    }

    override fun show(activity: Activity, maskLoading: MaskLoading) {
        attachToActivity(activity)
        // Clears any mask on screen, and its timer, before the new request.
        if (MaskLoading.isDifferent(currentLoading)) {
            hideMask()
        }
        // A request with isLoading false only clears the current mask.
        if (maskLoading.isLoading) {
            handler.sendMessage(
                Message.obtain(
                    handler,
                    MessageType.MSG_ATTACH_TO_VIEW,
                    maskLoading
                )
            )
            // With the default shownTime of 15000 ms, the mask hides itself 15 seconds after show
            // unless it is hidden or replaced first.
            handler.sendEmptyMessageDelayed(MessageType.MSG_HIDE, maskLoading.shownTime)
        }
    }
}
