/*
 * Hosts the deposit sign-up page inside a container view. Construction stores the collaborators
 * and then calls initPage once; initPage inflates the personal-info layout, wraps it in a
 * DepositSignUpViewHolder and sets the activity title. It then reports the step to several
 * analytics trackers, and the Firebase screen name is set through a posted Handler task.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.signup

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.generic.CosmosAnalyticsManager
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent
import com.ralmetro.android.R
import kotlin.Lazy
import kotlin.collections.listOf
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GAFullRegistrationStepEvent
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.gartevan.cosmos.utils.DataHolderHelper

class DepositSignUpViewPagerHolder(
    context: Context,
    parentView: View,
    listener: UIEventListener,
    nextBtnListener: FullSignUpNextBtn
) : SimpleViewHolder(context, parentView, listener) {
    private val container: FrameLayout
    private val inflater: LayoutInflater
    private val handler: Handler
    /**
     * The analytics manager is injected lazily through Koin and resolved on the first .value
     * access in sendAnalyticsEvents.
     */
    private val baseAnalyticsManager: Lazy<BaseAnalyticsManager>
    private val listener: UIEventListener
    private val nextBtnListener: FullSignUpNextBtn
    override fun getApp(): CosmosApplication = super.getApp() as CosmosApplication

    private fun initPage() {
        // The page's DepositSignUpViewHolder is stored as the view's tag, so it stays referenced
        // as long as the view does.
        val view: View = inflater.inflate(R.layout.deposit_sign_up_personal_info_page, null)
        view.tag = DepositSignUpViewHolder(getContext(), view, listener, nextBtnListener)

        // Close virtual keyboard if need
        app.hideKeyboard(container)

        // Add Item to container
        container.removeAllViews()
        // removeAllViews first means the container holds only this page.
        container.addView(view)

        // Update screen title
        val step = dataHolder.getScreenItem(dataHolder.signUpStep)
        // The title comes from the screen item at the current signUpStep, so that step must be a
        // valid index into the holder's screen items.
        val title = getContext()
            .getString(step.screenTitleId)
        performer.fireEvent(UpdateActivityTitleEvent(this, title))

        // Send analytics
        sendAnalyticsEvents(dataHolder.signUpStep)
    }

    protected val dataHolder: SignUpDataHolder
        /**
         * Looked up through the helper on every access rather than stored, like the controller's
         * holder.
         */
        protected get() = DataHolderHelper.getOrCreateDepositSignUpDataHolder(app)

    /**
     * currentStep selects the GA step name, while the title text uses dataHolder.signUpStep,
     * 1-based. initPage passes signUpStep, so the two agree: step 0 is reported as step 1.
     */
    protected fun sendAnalyticsEvents(currentStep: Int) {
        val analyticsManager: CosmosAnalyticsManager = app.vendorFactory.analyticsManager
        analyticsManager.trackFullRegistrationStep1()
        baseAnalyticsManager.value
            .trackEvent(GAFullRegistrationStepEvent(dataHolder.getScreenItem(currentStep).gaStepNameId))
        val stepTitle = app.getString(R.string.sign_up_step_title_format, dataHolder.signUpStep + 1)
        baseAnalyticsManager.value
            .trackEvent(
                createNamedEvent(
                    app.getString(R.string.kibana_event_name),
                    app.getString(R.string.deposit_sign_up_screen_name),
                    stepTitle,
                    null
                )
            )
        baseAnalyticsManager.value
            .trackEvent(
                OldPerformanceEvent(
                    app.getString(R.string.deposit_sign_up_screen_name),
                    false,
                    listOf(stepTitle)
                )
            )

        // The posted task runs later on the Handler's looper, so the Firebase screen name reads
        // signUpStep at that time, not when the task was posted.
        handler.post {
            analyticsManager.firebaseAnalyticsBuilder
                .withName(app.getString(R.string.sign_up_step_screen_format, dataHolder.signUpStep + 1))
                .setCurrentScreen()
        }
    }

    init {
        container = parentView.findViewById(R.id.sign_up_page_container)
        inflater = LayoutInflater.from(getContext())
        // The no-argument Handler binds to the looper of the thread that builds this holder.
        handler = Handler()
        baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager::class.java)
        this.listener = listener
        // The next button gets this holder's performer, and listener and nextBtnListener are
        // assigned before initPage, because the view holder it creates uses them.
        nextBtnListener.setUIEventPerformer(performer)
        this.nextBtnListener = nextBtnListener
        initPage()
    }
}
