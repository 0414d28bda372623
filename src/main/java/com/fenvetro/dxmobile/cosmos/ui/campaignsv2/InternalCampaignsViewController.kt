/*
 * Shows a campaign as a full-window popup, either as a scaled remote image or as an HTML page in a
 * web view. renderBanner stores the campaign, sets the dimmed background, checks the action and
 * dialog rules, then posts one of two show runnables to uiHandler. Each runnable shows the popup,
 * reveals the close button at once or after a delay, and schedules hideBannerAction when a
 * duration is set. The popup is built once in init, while campaign and the listeners are set
 * later; setScreenStateListener must be called before renderBanner, because the dialog check
 * dereferences that listener with !!.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel
import com.fullstory.FS
import com.ralmetro.android.R

/**
 * Responsible for handling UI logic of displaying the internal campaign.
 */
class InternalCampaignsViewController(val activity: AppCompatActivity) {

    @JvmField
    internal val app: CosmosApplication = activity.application as CosmosApplication

    @JvmField
    internal val uiHandler: Handler = Handler()

    /**
     * Assigned by renderBanner. The runnables and sizing helpers read it with !!, so none of them
     * may run before renderBanner.
     */
    @JvmField
    internal var campaign: CampaignDataModel? = null

    /**
     * Created in initViews during init, so it is non-null for the rest of the object's life.
     */
    private var popup: PopupWindow? = null
    private var popupListener: InternalCampaignCallbacks? = null
    private var screenStateListener: ScreenStateListener? = null
    private var popupBackground: View? = null

    private var popupClickableArea: View? = null

    @JvmField
    internal var popupCloseButton: View? = null

    @JvmField
    internal var popupImage: ImageView? = null

    @JvmField
    internal var webView: WebView? = null

    val isBannerShowing: Boolean
        get() = popup!!.isShowing

    /**
     * Action which will be triggered when the display duration of the campaign has elapsed.
     */
    internal val hideBannerAction = Runnable {
        // The popup may already be closed by the user or by close(); onAutoHide fires only when
        // this action does the dismissing.
        if (popup!!.isShowing) {
            popup!!.dismiss()
            popupListener?.onAutoHide()
        }
    }

    /**
     * Action which will be triggered when we are ready to show the image-based banner.
     * Loads, scales and displays the banner image in the popup.
     */
    private val showBannerAction: Runnable = Runnable {
        // If the layout has no image view, nothing is loaded, shown or reported.
        popupImage?.let { popupImage ->
            Glide.with(activity)
                .load(campaign!!.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide handle the failure as usual; the popup is never
                    // shown and no callback fires.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Example: in margin mode with a 900x1600 area, a 1000x500 image has
                        // aspect 2.0, which is not below 0.5625, so the factor is 1000/900 ≈ 1.11.
                        // The image is then sized to 900x450.
                        val scaleFactor = getScaleFactor(resource.intrinsicWidth, resource.intrinsicHeight)
                        val scaledWidth = calculateScaledWidth(resource.intrinsicWidth, scaleFactor)
                        val scaledHeight = calculateScaledHeight(resource.intrinsicHeight, scaleFactor)
                        configurePopupImage(scaledWidth, scaledHeight)
                        // showBanner returns false when the activity has no focused view; the
                        // visibility setup, timers and onShow are then skipped.
                        if (showBanner()) {
                            this@InternalCampaignsViewController.popupImage?.let { it.visibility = View.VISIBLE }
                            webView?.let { it.visibility = View.GONE }
                            popupClickableArea?.let { it.visibility = View.VISIBLE }
                            // Hidden first so it appears only when the campaign enables it, and
                            // only after its delay.
                            popupCloseButton?.let { it.visibility = View.GONE }

                            if (campaign!!.closeButton) {
                                if (campaign!!.closeButtonDelay != 0) {
                                    // The delay is in milliseconds. close() and
                                    // handleCloseButtonClick remove only hideBannerAction, so this
                                    // reveal is not cancelled by them.
                                    uiHandler.postDelayed({ popupCloseButton?.let { it.visibility = View.VISIBLE } },
                                            campaign!!.closeButtonDelay.toLong())
                                } else {
                                    popupCloseButton?.let { it.visibility = View.VISIBLE }
                                }
                            }

                            if (campaign!!.duration != 0) {
                                // The auto-hide delay is the campaign duration plus an integer
                                // resource. A duration of 0 means no auto-hide.
                                val closeDelay = campaign!!.duration + app.resources.getInteger(R.integer.l)
                                uiHandler.postDelayed(hideBannerAction, closeDelay.toLong())
                            }
                            popupListener?.onShow()
                        }
                        // False lets Glide go on to set the drawable into popupImage after the
                        // layout params above were applied.
                        return false
                    }
                })
                .into(popupImage)
        }
    }

    /**
     * Action which will be triggered when we are ready to show the campaign's HTML page in the web view.
     */
    private val showHtmlPageAction = Runnable {
        // The same show, close-button and duration rules apply as for the image banner, but here
        // the web view is visible instead of the image.
        if (showBanner()) {
            popupImage?.let { it.visibility = View.GONE }
            webView?.let { it.visibility = View.VISIBLE }
            popupCloseButton?.let { it.visibility = View.GONE }

            if (campaign!!.closeButton) {
                if (campaign!!.closeButtonDelay != 0) {
                    uiHandler.postDelayed({ popupCloseButton?.let { it.visibility = View.VISIBLE } }, campaign!!.closeButtonDelay.toLong())
                } else {
                    popupCloseButton?.let { it.visibility = View.VISIBLE }
                }
            }

            if (campaign!!.duration != 0) {
                val closeDelay = campaign!!.duration + app.resources.getInteger(R.integer.l)
                uiHandler.postDelayed(hideBannerAction, closeDelay.toLong())
            }

            webView?.let {
                // The id is appended with '&'. For example, an actionUrl of "page?a=1" with id 7
                // loads "page?a=1&campaignId=7".
                val urlGenerator = StringBuilder()
                        .append(campaign!!.actionUrl)
                        .append("&campaignId=" + campaign!!.id)
                // Registers the web view with FullStory before the page loads.
                FS.trackWebView(it)
                it.loadUrl(urlGenerator.toString())
            }

            // The clickable overlay is hidden so that taps reach the web page instead of
            // triggering onClick.
            popupClickableArea?.let { it.visibility = View.GONE }
            popupListener?.onShow()
        }
    }

    init {
        // Runs at construction, so the decor view size at that moment fixes the popup size. Before
        // layout that size is 0.
        initViews()
    }

    /**
     * Calculates the alpha channel for the background.
     */
    private fun calculateAlpha(): Int {
        // Maps opacity 0–100 onto alpha 0–255 with integer division. For example, 60 gives
        // 255*60/100 = 153.
        return NO_TRANSPARENCY_VALUE * campaign!!.opacity / 100
    }

    /**
     * Calculates the scaled height of the banner image according to the scale factor.
     */
    @VisibleForTesting
    internal fun calculateScaledHeight(intrinsicHeight: Int, scaleFactor: Double): Int {
        // A factor above 1 shrinks the image and one below 1 enlarges it. The result is truncated
        // to whole pixels.
        return (intrinsicHeight / scaleFactor).toInt()
    }

    /**
     * Calculates the scaled width of the banner image according to the scale factor
     */
    @VisibleForTesting
    internal fun calculateScaledWidth(intrinsicWidth: Int, scaleFactor: Double): Int {
        return (intrinsicWidth / scaleFactor).toInt()
    }

    /**
     * Checks the campaign action and compares it to (already verified) screen state/user account type.
     */
    private fun checkActionCondition(): Boolean {
        val action = campaign!!.action
        // A null or empty action blocks display.
        val result = action != null && !TextUtils.isEmpty(action)
        if (!result) {
            return false
        }
        // Demo switching is offered only to real accounts and live switching only to non-real
        // ones. Any unknown action falls through to false.
        when (action) {
            "EXTERNAL" -> return true
            "INTERNAL" -> return true
            "SWITCH_ACCOUNT_TYPE_DEMO" -> return screenStateListener!!.isRealAccountType()
            "SWITCH_ACCOUNT_TYPE_LIVE" -> return !screenStateListener!!.isRealAccountType()
        }
        return false
    }

    /**
     * Configures the background of the banner.
     */
    private fun configurePopupBackground() {
        popupBackground?.let { it.background = prepareBackground() }
    }

    /**
     * Configures the popup image banner layout.
     */
    @VisibleForTesting
    internal fun configurePopupImage(scaledWidth: Int, scaledHeight: Int) {
        val layoutParams = RelativeLayout.LayoutParams(scaledWidth, scaledHeight)
        // Only when both percentages are set does the image get a top margin instead of being
        // centred. For example, a popup height of 2000 with marginHeight 10 gives a 200 px margin.
        if (campaign!!.heightPercentage != 0) {
            if (campaign!!.widthPercentage != 0) {
                val heightMargin = popup!!.height * campaign!!.marginHeight / 100
                layoutParams.topMargin = heightMargin
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        popupImage?.let { it.layoutParams = layoutParams }
    }

    /**
     * Calculates the factor by which the image has to be scaled to fit the available area.
     */
    @VisibleForTesting
    internal fun getScaleFactor(intrinsicWidth: Int, intrinsicHeight: Int): Double {
        val bigWidth: Int
        val bigHeight: Int
        // Percentage mode: the box is sized from the popup size. Otherwise the popup is reduced by
        // fixed margins.
        if (campaign!!.widthPercentage != 0 && campaign!!.heightPercentage != 0) {
            val width = popup!!.width
            bigWidth = width * campaign!!.widthPercentage / 100
            // The height left below the margin caps heightPercentage. With marginHeight 20 the cap
            // is 80, so heightPercentage 50 gives a box 50% of popup height. If marginHeight is 0
            // or at least 100, heightPercentage is used directly.
            var height = 100 - campaign!!.marginHeight
            if (height in 1..(100 - 1)) {
                if (height - campaign!!.heightPercentage > 0) {
                    height = campaign!!.heightPercentage
                }
                bigHeight = popup!!.height * height / 100
            } else {
                bigHeight = popup!!.height * campaign!!.heightPercentage / 100
            }
        } else {
            val screenHorizontalMargin = activity.resources.getDimensionPixelSize(R.dimen.H)
            val width = popup!!.width
            // The same doubled horizontal margin is subtracted from both the width and the height.
            val popupMargin = 2 * screenHorizontalMargin
            bigWidth = width - popupMargin
            bigHeight = popup!!.height - popupMargin
        }
        // When the image is relatively taller than the box, it is fitted by height; otherwise it
        // is fitted by width, so it always stays inside the box.
        return if (intrinsicWidth.toDouble() / intrinsicHeight.toDouble() < bigWidth.toDouble() / bigHeight) {
            intrinsicHeight.toDouble() / bigHeight
        } else
            intrinsicWidth.toDouble() / bigWidth
    }

    /**
     * Handles the 'X' close button click logic.
     */
    private fun handleCloseButtonClick() {
        // Cancels the pending auto-hide so that onAutoHide cannot fire after the user closes the
        // banner.
        uiHandler.removeCallbacks(hideBannerAction)
        if (popup!!.isShowing) {
            popup!!.dismiss()
        }
        // Notifies the listener even when the popup was not showing, for example when the web view
        // reaches a finishing URL.
        popupListener?.onCloseButtonClick()
    }

    /**
     * Initializes the views for the banner popup.
     */
    private fun initViews() {

        val popUpContent = LayoutInflater.from(activity).inflate(R.layout.Wb, null)
        // This tag is what the touch interceptor looks for.
        popUpContent.setTag(CONTENT_TAG)

        val decorWidth = activity.window.decorView.width.toDouble()
        val decorHeight = activity.window.decorView.height.toDouble()

        // Passing false makes the popup non-focusable.
        popup = PopupWindow(popUpContent, decorWidth.toInt(), decorHeight.toInt(), false).apply { isOutsideTouchable = true }

        popup!!.animationStyle = R.style.o

        // Returning true consumes the touch. That happens only when the view passed in has no view
        // tagged CONTENT_TAG in its hierarchy.
        popup!!.setTouchInterceptor { v, event -> v.findViewWithTag<View>(CONTENT_TAG) == null }

        popupImage = popUpContent.findViewById(R.id.ol)
        webView = popUpContent.findViewById(R.id.ql)
        popupClickableArea = popUpContent.findViewById(R.id.nl)
        popupBackground = popUpContent.findViewById(R.id.ml)

        // Taps are only forwarded; the popup stays open unless the listener closes it.
        popupClickableArea?.setOnClickListener {
            popupListener?.onClick()
        }

        popupCloseButton = popUpContent.findViewById(R.id.w8)
        popupCloseButton?.setOnClickListener { handleCloseButtonClick() }

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setSupportZoom(true)
        webView?.let {
            FS.setWebViewClient(it, object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Any loaded URL containing "success" or "error", anywhere in its text, closes
                    // the banner exactly like the close button.
                    if (url.contains("success") || url.contains("error")) {
                        handleCloseButtonClick()
                    }
                    super.onPageFinished(view, url)
                }
            })
        }
    }

    /**
     * Checks action logic, the presence of the opened dialogs and campaign priority.
     * These factors affect whether we can display the banner or not.
     */
    private fun isDisplayingAllowed(): Boolean {

        if (!checkActionCondition()) {
            return false
        }

        // While dialogs are open, only campaigns whose priority equals HIGH_CAMPAIGN_PRIORITY may
        // show.
        if (!screenStateListener!!.haveNoDialogs() && campaign!!.priority != HIGH_CAMPAIGN_PRIORITY) {
            return false
        }
        return true
    }

    /**
     * Prepares the background of the banner.
     */
    private fun prepareBackground(): Drawable {
        val colorDrawable = ColorDrawable(Color.BLACK)
        colorDrawable.alpha = calculateAlpha()
        return colorDrawable
    }

    /**
     * Displays the banner.
     */
    @VisibleForTesting
    internal fun showBanner(): Boolean {
        // The focused view supplies only the window to attach to. Without one the popup is not
        // shown.
        return activity.currentFocus?.let {
            popup!!.showAtLocation(it, Gravity.CENTER_HORIZONTAL, 0, 0)
            true
        } ?: false
    }

    /**
     * Dismisses the banner popup from the screen
     */
    fun close() {
        // Unlike handleCloseButtonClick, this does not notify the listener.
        uiHandler.removeCallbacks(hideBannerAction)
        if (popup!!.isShowing) {
            popup!!.dismiss()
        }
    }

    /**
     * Begins the internal campaign flow.
     */
    fun renderBanner(campaign: CampaignDataModel): Boolean {
        this.campaign = campaign

        // The background is set before the checks, so even a rejected campaign updates it.
        configurePopupBackground()

        // The show is posted rather than run, so true means the banner was queued. It may still
        // not appear if no view is focused.
        if (isDisplayingAllowed()) {
            // Any content type other than the HTML one is treated as an image banner.
            if (campaign.campaignContentType == CAMPAIGN_TYPE_HTML) {
                uiHandler.post(showHtmlPageAction)
            } else {
                uiHandler.post(showBannerAction)
            }
            return true
        }

        return false
    }

    fun setPopupCallbacks(popupListener: InternalCampaignCallbacks?) {
        this.popupListener = popupListener
    }

    fun setScreenStateListener(screenStateListener: ScreenStateListener) {
        this.screenStateListener = screenStateListener
    }

    companion object {
        private val LOG_TAG = InternalCampaignsViewController::class.java.simpleName
        private const val CONTENT_TAG = "message.banner.content.tag"

        /**
         * Full alpha, which calculateAlpha scales by opacity.
         */
        const val NO_TRANSPARENCY_VALUE = 0xFF
        /**
         * Only this exact priority bypasses the open-dialog check.
         */
        const val HIGH_CAMPAIGN_PRIORITY = 10

        private const val CAMPAIGN_TYPE_HTML = "HTML_PAGE"
    }
}
