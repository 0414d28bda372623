/*
 * Builds in-app notification views from an InternalNotificationMessage, picking a layout by the
 * runtime type of its payload, and wires their buttons to navigation, URL sharing, analytics and a
 * shared dismissal signal. createView is the entry point: each private builder inflates a view
 * binding, fills its text and sets click listeners, and the closing paths dispatch a new
 * Event(Unit) on eventLiveData, which observers read through liveData. The coupon dialog adds a
 * network round trip: getCouponClaimCall posts the coupon ids through a FreeFormAction, suspends
 * until its listener delivers a response, then runs a callback on the main thread, while
 * setLoadingState spins an icon in the meantime.
 */
package ua.ralnorex.cosmos.ui.internal_notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import com.google.gson.reflect.TypeToken
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponRewardDialogBinding
import com.ralmetro.android.databinding.InternalNotificationBinding
import com.ralmetro.android.databinding.NotificationCustomBottomDialogBinding
import com.ralmetro.android.databinding.ShareBottomNotificationBinding
import com.ralmetro.android.databinding.ShareTradeNotificationBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TradeShareEvent
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenTrades
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.fragment.showNotification
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.ralnorex.cosmos.ui.task.adapter.CouponClaimOrNoticeAdapter
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean
import ua.ralnorex.cosmos.ui.task.model.CouponNoticeResponse
import ua.gartevan.cosmos.core.livedata.Event

/**
 * Holds the dismissal channel shared by every view it builds; notificationHelper and navAssistant
 * are resolved from Koin lazily, on first use.
 */
class NotificationViewResolver(
    private val localizationManager: LocalizationManager,
    private val analyticsManager: BaseAnalyticsManager
) {

    /**
     * Used only to show the follow-up ShowMessage after a coupon claim attempt.
     */
    private val notificationHelper: InternalNotificationHelper by inject(InternalNotificationHelper::class.java)
    /**
     * Every close, confirm or navigate tap ends by dispatching a new Event(Unit) here, so an
     * observer can remove the notification.
     */
    private val eventLiveData: CosmosLiveData<Event<Unit>> = CosmosLiveData()
    private val navAssistant: NavAssistant by inject(NavAssistant::class.java)
    /**
     * Read-only view of eventLiveData for observers outside this class.
     */
    val liveData: LiveData<Event<Unit>>
        get() = eventLiveData

    /**
     * When loading is true, starts an endless one-second linear 0 to 360 degree spin and shows the
     * view; when false, clears the animation and hides the view, since visibility always follows
     * the flag.
     */
    fun setLoadingState(loadingView: ImageView, loading: Boolean) {
        if (loading) {
            // Both pivots are 0.5f RELATIVE_TO_SELF, so the image turns around its own center.
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 1000
            // INFINITE keeps it spinning until clearAnimation runs in the false branch.
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.interpolator = LinearInterpolator()
            loadingView.startAnimation(rotateAnimation)
        } else {
            loadingView.clearAnimation()
        }
        loadingView.isVisible = loading
    }

    /**
     * Sends a claim for comma-separated couponIds and passes only the parsed response body to
     * handle, on the main thread.
     */
    fun getCouponClaimCall(
        couponIds: String,
        context: Context,
        handle: (BaseResponse<CouponClaimBean>) -> Unit
    ) {
        // The work runs in GlobalScope on its default dispatcher, so the caller returns at once,
        // before any response.
        GlobalScope.launch {
            val bodyJson = JSONObject()
            bodyJson.put("couponIds", couponIds)
            bodyJson.put("errorMsgSupport", true)

            // Bridges the listener callback into the coroutine: execution pauses here until
            // dataChanged calls resume with the body and the error details.
            val apiResponse = suspendCancellableCoroutine<FreeFormApiResponse<BaseResponse<CouponClaimBean>>> {
                val formAction = FreeFormAction(
                    AndroidActionData(
                        context,
                        FifoUIEventPerformer()
                    ),
                    object : SimpleLiveObjectListener() {
                        override fun dataChanged(liveObject: LiveObject) {
                            // Assumes the live object's current value is a FreeFormResponse; any
                            // other type throws ClassCastException.
                            val freeFormResponse = liveObject.current as FreeFormResponse
                            // The TypeToken keeps the generic arguments, so Gson builds
                            // BaseResponse<CouponClaimBean> rather than a raw map.
                            val couponClaim: BaseResponse<CouponClaimBean> = GsonUtils.fromJson(
                                freeFormResponse.body, object :
                                    TypeToken<BaseResponse<CouponClaimBean>>() {}.type
                            )
                            val errorTO = freeFormResponse.errorTO
                            val errorCode = errorTO?.errorCode
                            val errorCodeNum = errorTO?.errorCodeNum
                            val message = errorTO?.message
                            // With no errorTO, all three ApiError fields are null.
                            val error = ApiError(errorCode, errorCodeNum, message, errorTO)
                            it.resume(FreeFormApiResponse(couponClaim, error))
                        }
                    }
                )

                // execute is called only after the listener is attached, so a response cannot
                // arrive before anyone is waiting for it.
                formAction
                    .setBody(bodyJson.toString())
                    .setRequestPath("/dxmobile/activeExperienceCouponCall")
                    .execute()
            }

            val baseResponse = apiResponse.body
            // Switches to Main because handle updates views.
            withContext(Dispatchers.Main) {
                handle(baseResponse)
            }
        }
    }

    /**
     * Share card for a closed trade: the close button dismisses, and the badge logs
     * TradeShareEvent and then opens a share chooser for the trade's URL.
     */
    private fun createTradeShareView(
        context: Context,
        tradeShareItem: NotificationPayload.TradeShareItem
    ): View {
        val binding = ShareTradeNotificationBinding
            .inflate(LayoutInflater.from(context))
        with(binding) {
            closeButton.setOnClickListener { eventLiveData.dispatchValue(Event(Unit)) }
            badgeText.setOnClickListener {
                analyticsManager.trackEvent(TradeShareEvent)
                shareUrl(context, tradeShareItem.url)
            }
            footerText.text = tradeShareItem.title
            actionText.text = tradeShareItem.instrumentName
            timeText.text = tradeShareItem.amount
            detailText.text = tradeShareItem.closingPrice
            statusText.text = tradeShareItem.netProfitLoss
            primaryText.text = tradeShareItem.closingDate
        }
        return binding.root
    }

    /**
     * Opens the system chooser with the URL as plain text, titled with the localized R.string.d40;
     * a null url is passed to setText unchanged.
     */
    private fun shareUrl(context: Context, url: String?) {
        ShareCompat.IntentBuilder(context)
            .setType("text/plain")
            .setChooserTitle(localizationManager.getText(R.string.d40))
            .setText(url)
            .startChooser()
    }

    /**
     * Bottom dialog whose icon, texts and actions all come from the payload.
     */
    private fun createCustomBottomDialogView(
        context: Context,
        payload: NotificationPayload.CustomBottomDialogItem
    ): View {
        val binding = NotificationCustomBottomDialogBinding
            .inflate(LayoutInflater.from(context))
        with(binding) {
            iconView.setImageResource(payload.imageId)
            actionView.text = payload.title
            titleView.text = payload.content
            messageView.text = payload.positiveButtonText
            // The positive tap navigates first and then dismisses.
            messageView.setOnClickListener {
                navAssistant.navigate(payload.positiveAction)
                eventLiveData.dispatchValue(Event(Unit))
            }

            // The second button exists only when negativeButtonText is non-null; tapping it
            // navigates only if negativeAction is also set, and dismisses in both cases.
            if (payload.negativeButtonText != null) {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = payload.negativeButtonText
                subtitleView.setOnClickListener {
                    if (payload.negativeAction != null) {
                        navAssistant.navigate(payload.negativeAction)
                        eventLiveData.dispatchValue(Event(Unit))
                    } else {
                        eventLiveData.dispatchValue(Event(Unit))
                    }
                }
            } else {
                subtitleView.visibility = View.GONE
            }
        }

        return binding.root
    }


    /**
     * Fallback view for payloads no other builder matches: an optional icon, a title and a
     * message, plus a close button.
     */
    private fun createInternalNotificationView(
        context: Context,
        message: InternalNotificationMessage
    ): View {
        val binding = InternalNotificationBinding
            .inflate(LayoutInflater.from(context))
        with(binding) {
            closeButton.setOnClickListener {
                eventLiveData.dispatchValue(Event(Unit))
            }
            // iconTitle is used as a drawable resource id, and any value of zero or below hides
            // the icon.
            if (message.iconTitle > 0) {
                iconImage.setImageResource(message.iconTitle)
                iconImage.visibility = View.VISIBLE
            } else {
                iconImage.visibility = View.GONE
            }
            val titleTextValue = message.title
            // The title goes into messageText, which is hidden when the title is null or empty.
            messageText.isVisible = !titleTextValue.isNullOrEmpty()
            messageText.text = titleTextValue
            val msg = message.msg
            val spannedMsg = message.spannedMsg
            // Shown when either message is non-empty; the text is msg when it is non-null,
            // otherwise spannedMsg.
            titleText.isVisible = !msg.isNullOrEmpty() || !spannedMsg.isNullOrEmpty()
            titleText.text = msg ?: spannedMsg
        }
        return binding.root
    }

    /**
     * Two-button bottom sheet whose labels come from localized strings and whose title and message
     * come from the item.
     */
    private fun createBottomDialogView(
        context: Context,
        item: InternalNotificationMessage
    ): View {
        val binding = ShareBottomNotificationBinding
            .inflate(LayoutInflater.from(context))
        with(binding) {
            // Assumes createView routed here on the payload type; another payload would throw
            // ClassCastException.
            val payload = item.payload as NotificationPayload.BottomDialogItem
            // An Empty negative action, or any type other than OpenDeposit, gives an R.string.I5
            // button that only dismisses; OpenDeposit gives an R.string.ot button that opens the
            // deposit screen and then dismisses.
            if (payload.negativeAction is Empty) {
                secondaryText.text = localizationManager.getText(R.string.I5)
                secondaryText.setOnClickListener {
                    eventLiveData.dispatchValue(Event(Unit))
                }
            } else {
                secondaryText.isVisible = true
                if (payload.negativeAction is OpenDeposit) {
                    secondaryText.text = localizationManager.getText(R.string.ot)
                    secondaryText.setOnClickListener {
                        // Navigates with a new OpenDeposit instance, not the one held in the
                        // payload.
                        navAssistant.navigate(OpenDeposit())
                        eventLiveData.dispatchValue(Event(Unit))
                    }
                } else {
                    secondaryText.text = localizationManager.getText(R.string.I5)
                    secondaryText.setOnClickListener {
                        eventLiveData.dispatchValue(Event(Unit))
                    }
                }
            }

            // The primary button is hidden when positiveAction is null; otherwise it shows
            // R.string.rH and its tap only dispatches dismissal.
            if (payload.positiveAction == null) {
                primaryText.isVisible = false
            } else {
                primaryText.isVisible = true
                primaryText.text = localizationManager.getText(R.string.rH)
                primaryText.setOnClickListener {
                    eventLiveData.dispatchValue(Event(Unit))
                }
            }

            rightText.text = item.title
            leftText.text = item.msg
        }
        return binding.root
    }

    /**
     * Coupon list dialog that can also claim the listed coupons; claim mode is set by
     * payload.isClaim.
     */
    private fun createCouponClaimDialogView(
        context: Context,
        item: InternalNotificationMessage
    ): View {
        val binding = FragmentCouponRewardDialogBinding
            .inflate(LayoutInflater.from(context))

        with(binding) {
            val payload = item.payload as NotificationPayload.CouponClaimOrNoticeDialogItem
            val coupons = payload.coupons
            textThree.text = item.title
            textTwo.text = item.msg
            val adapter = CouponClaimOrNoticeAdapter()
            recyclerView.adapter = adapter
            adapter.submitList(coupons)
            // With 5 or more coupons the list gets a fixed height from SizeUtils.dp2px(400f); with
            // fewer it keeps the layout's height.
            if (coupons.size >= 5) {
                val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.height = SizeUtils.dp2px(400f)
                recyclerView.layoutParams = params
            }

            // The claim button (radiusLayout) exists only in claim mode.
            radiusLayout.visibility = if (payload.isClaim) View.VISIBLE else View.GONE
            if (payload.isClaim) {
                // The label uses R.string.Ao for exactly one coupon and R.string.zo for any other
                // count, including zero.
                textOne.text =
                    localizationManager.getText(if (coupons.size == 1) R.string.Ao else R.string.zo)

                radiusLayout.setOnClickListener {
                    setLoadingState(binding.imageThree, true)
                    // Ids are joined with commas, for example "a" and "b" become "a,b".
                    getCouponClaimCall(coupons.joinToString(",") { it.couponId }, context) { t ->
                        if (t.code == "0" || t.code == "11000") {
                            val data = t.data
                            if (data == null) {
                                textThree.text = localizationManager.getText(R.string.bM)
                                val msg = t.msg
                                // t.msg is used as a localization key, and a null or blank lookup
                                // falls back to R.string.aM.
                                val text = localizationManager.getTextForKey(msg)
                                textTwo.text = if (text.isNullOrBlank()) localizationManager.getText(R.string.aM) else text

                                imageTwo.visibility = View.VISIBLE
                                recyclerView.visibility = View.GONE
                                textOne.text = localizationManager.getText(R.string.I5)
                                // Replaces the claim listener, so the next tap dismisses instead
                                // of sending another claim.
                                radiusLayout.setOnClickListener {
                                    eventLiveData.dispatchValue(Event(Unit))
                                }
                            } else {
                                ShowMessage(
                                    message = localizationManager.getText(
                                        R.string.Ya,
                                        data.totalTrialAmount.toString(), data.currency.toString()
                                    )
                                ).showNotification(notificationHelper, localizationManager)
                                eventLiveData.dispatchValue(Event(Unit))
                            }

                        } else {
                            // On any other code the message is shown but the dialog stays open, so
                            // the claim can be tapped again.
                            val text = localizationManager.getTextForKey(t.msg)
                            ShowMessage(
                                message = if (text.isNullOrBlank()) localizationManager.getText(R.string.aM) else text
                            ).showNotification(notificationHelper, localizationManager)
                        }
                        // Reached for every response code, so the spinner always stops.
                        setLoadingState(binding.imageThree, false)
                    }
                }
            }

            // The imageOne tap dismisses the dialog in every mode.
            imageOne.setOnClickListener {
                eventLiveData.dispatchValue(Event(Unit))
            }

            // Tapping the R.id.kF child in a row opens deposit for type "1" and trades for type
            // "2", does not navigate for any other type or a missing item, and dismisses in every
            // case.
            adapter.addOnItemChildClickListener(R.id.kF) { _, _, position ->
                val item = adapter.getItem(position)
                val type = item?.type
                if (type == "1") {
                    navAssistant.navigate(OpenDeposit())
                } else if (type == "2") {
                    navAssistant.navigate(OpenTrades())
                }
                eventLiveData.dispatchValue(Event(Unit))
            }
        }

        return binding.root
    }

    /**
     * Chooses the builder by the payload's runtime type, checked in the order written; any other
     * payload, including null, gets the generic notification view.
     */
    fun createView(
        context: Context,
        message: InternalNotificationMessage
    ): View {
        val payload = message.payload
        return when {
            payload is NotificationPayload.TradeShareItem ->
                createTradeShareView(context, payload)
            payload is NotificationPayload.BottomDialogItem ->
                createBottomDialogView(context, message)
            payload is NotificationPayload.CouponClaimOrNoticeDialogItem ->
                createCouponClaimDialogView(context, message)
            payload is NotificationPayload.CustomBottomDialogItem ->
                createCustomBottomDialogView(context, payload)
            else -> createInternalNotificationView(context, message)
        }
    }
}
