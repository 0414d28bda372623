/*
 * Keeps the rate-us dialog's state and acts on the user's choices. It serves as both the view
 * state, supplying the message, and the editor. Each action pushes back the next showing through
 * RateAppDisplayTimeResolver and logs analytics. Rate-now also starts the Play in-app review, or
 * opens the store page when the review would be a no-op. shouldShowRateUs decides whether to show
 * the dialog at all, from a feature flag, the resolver and, after login, the account balance.
 */
package ua.ralnorex.cosmos.ui.feedback.bottomsheet

import android.app.Activity
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateAppDisplayTimeResolver
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType
import com.fenvetro.mobtr.api.LongDecimal
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.DataEvent
import ua.ralnorex.cosmos.analytics.events.RateUsNeverShowClickEvent
import ua.ralnorex.cosmos.analytics.events.RateUsNowClickEvent
import ua.ralnorex.cosmos.analytics.events.RateUsPostponeClickEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.openAppStorePage

class RateUsDialogStateController constructor(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager
) : RateUsDialogViewState, RateUsDialogStateEditor {

    /**
     * Sets both the message and the analytics reason. It stays AFTER_LOGIN until setDialogType is
     * called.
     */
    private var dialogType: RateUsDialogType = RateUsDialogType.AFTER_LOGIN

    /**
     * The resolver and review manager are created on first use.
     */
    private val displayTimeResolver: RateAppDisplayTimeResolver by lazy {
        RateAppDisplayTimeResolver(
            app
        )
    }
    private val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(app) }

    /**
     * Recomputed on every read, so it follows the latest setDialogType.
     */
    override val message: String
        get() = app.localizationManager.getText(getMessageResId(dialogType))

    fun getDialogType(): RateUsDialogType {
        return dialogType
    }

    /**
     * Only the two position-close types have their own text; every other type uses the default.
     */
    private fun getMessageResId(reason: RateUsDialogType): Int {
        return when (reason) {
            RateUsDialogType.MANUAL_POSITION_CLOSE -> R.string.rate_us_message_manual_close
            RateUsDialogType.TAKE_PROFIT_POSITION_CLOSE -> R.string.rate_us_message_take_profit
            else -> R.string.rate_us_message_default
        }
    }

    override fun onDialogShown() {
        displayTimeResolver.updateLastDisplayTime()
        logShownEvent(getDialogType())
    }

    override fun onRateNow(activity: Activity) {
        // The normal delay is set first, so it still holds if the review request fails. On success
        // it is replaced by the longer postponement below. The listener runs later,
        // asynchronously.
        displayTimeResolver.postponeDisplay(displayTimeResolver.getRemindMeLaterDelay())
        logAnalyticsEvent(R.string.analytics_action_rate_now, RateUsNowClickEvent)

        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // When the review flow would show nothing, the store page is opened instead.
                if (reviewInfo.isReviewNoOp()) {
                    activity.openAppStorePage()
                } else {
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                }
                // Passes the largest Int as the delay once the review or store page has been
                // opened.
                displayTimeResolver.postponeDisplay(Int.MAX_VALUE)
            } else {
                // A failure is only logged; the remind-later postponement set above stays in
                // effect.
                ErrorLogger.logInfo("Can't open rate us flow ${task.exception?.message}")
            }
        }
    }

    // Reads the isNoOp flag from the text form of the review info
    private fun ReviewInfo.isReviewNoOp() =
        this.toString().substring(
            startIndex = this.toString().indexOf("isNoOp") + "isNoOp".length + 1,
            endIndex = this.toString().length - 1,
        ) == "true"

    /**
     * Uses its parameter, not the stored dialogType. It returns false if the flag is off or the
     * resolver refuses. For AFTER_LOGIN, equity must also be strictly greater than cash: equal
     * values give false.
     */
    fun shouldShowRateUs(dialogType: RateUsDialogType): Boolean {
        if (!DataHolderHelper
                .getOrCreatePropertiesDataHolder(app)
                .isFeatureEnabled("rate.us.enabled") ||
            !displayTimeResolver.isDisplayAllowed()
        ) return false

        if (dialogType == RateUsDialogType.AFTER_LOGIN) {
            with(app.account) {
                if (LongDecimal.compare(equity, cash) <= 0) return false
            }
        }
        return true
    }

    override fun setDialogType(dialogType: RateUsDialogType) {
        this.dialogType = dialogType
    }

    override fun onRemindLater() {
        displayTimeResolver.postponeDisplay(displayTimeResolver.getRemindMeLaterDelay())
        logAnalyticsEvent(R.string.analytics_action_remind_later, RateUsPostponeClickEvent)
    }

    override fun onNeverShow() {
        displayTimeResolver.postponeDisplay(displayTimeResolver.getNoThanksDelay())
        logAnalyticsEvent(R.string.analytics_action_never_show, RateUsNeverShowClickEvent)
    }

    /**
     * Sends two events per choice: a category event built from resource ids, then the typed event.
     */
    private fun logAnalyticsEvent(resId: Int, analyticsEvent: DataEvent) {
        analyticsManager.trackEvent(
            createCategoryEventWithoutFields(
                R.string.analytics_rate_us_category,
                R.string.analytics_rate_us_event,
                resId
            )
        )
        analyticsManager.trackEvent(analyticsEvent)
    }

    private fun logShownEvent(dialogType: RateUsDialogType) {
        val analyticsEvent = createCategoryEvent(
            R.string.analytics_rate_us_category,
            R.string.analytics_rate_us_event,
            R.string.analytics_action_shown,
            getAnalyticsParams(dialogType).toList()
        )
        // The shown event goes through the application's vendorFactory analytics manager.
        app.vendorFactory.baseAnalyticsManager.trackEvent(analyticsEvent)
    }

    /**
     * Builds a single parameter by formatting the reason text into the reason-param string.
     */
    private fun getAnalyticsParams(dialogType: RateUsDialogType) = mutableListOf<String>().apply {
        val paramText = getReasonText(dialogType)
        add(app.getString(R.string.analytics_rate_us_reason_param, paramText))
    }.toTypedArray()

    /**
     * Uses the same type split as getMessageResId.
     */
    private fun getReasonText(type: RateUsDialogType) = when (type) {
        RateUsDialogType.MANUAL_POSITION_CLOSE -> app.getString(R.string.rate_us_reason_manual_close)
        RateUsDialogType.TAKE_PROFIT_POSITION_CLOSE -> app.getString(R.string.rate_us_reason_take_profit)
        else -> app.getString(R.string.rate_us_reason_default)
    }
}
