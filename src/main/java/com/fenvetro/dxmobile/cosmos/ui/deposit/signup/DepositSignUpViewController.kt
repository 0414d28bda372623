/*
 * Runs the deposit sign-up screen: it loads the sign-up form from the server, submits it, and
 * closes the screen once the user info has refreshed. onStart fetches sign-up info, loads it into
 * the data holder, and then waits for one UserInfoLO change before it fills the page.
 * processSignUpFinishEvent submits the form, then closes on success or returns to the first step
 * on error. The controller, its view holders and the pager get their data holder through the same
 * DataHolderHelper call, so requestedDepositAmount and signUpTO pass between them through that
 * holder. Step navigation, social sign-in and gateway sending are left as no-op overrides.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.signup

import android.app.Dialog
import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpAction
import com.fenvetro.dxmobile.cosmos.common.auth.action.MarketsSignUpInfoAction
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpFooterViewHolder
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpViewController
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent
import com.fenvetro.dxmobile.cosmos.ui.signup.full.FullSignUpNextBtn
import com.fenvetro.dxmobile.cosmos.ui.signup.listeners.SignUpDataSendListener
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import ua.ralnorex.cosmos.analytics.events.OldPerformanceEvent
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.gartevan.cosmos.utils.DataHolderHelper

class DepositSignUpViewController(context: Context?) : SignUpViewController(context),
    SignUpDataSendListener {
    /**
     * The value is fetched through the helper on each access, not cached in a field, so every use
     * goes through getOrCreateDepositSignUpDataHolder.
     */
    override fun getDataHolder(): DepositSignUpDataHolder =
        DataHolderHelper.getOrCreateDepositSignUpDataHolder(app)

    override fun getLayoutId(): Int {
        return R.layout.deposit_sign_up_controller
    }

    override fun newViewHolders(resultView: View): Array<GenericViewHolder<*>> {
        // A single next-button instance is shared by the pager page and the footer, so both act on
        // the same data holder.
        val nextBtn = FullSignUpNextBtn(app, dataHolder)
        return arrayOf(
            DepositSignUpViewPagerHolder(
                context,
                resultView, this, nextBtn
            ),
            SignUpFooterViewHolder(
                context, resultView,
                this, nextBtn
            )
        )
    }

    /**
     * Logs which step the user backed out from. Step 0 logs the first-step text; otherwise the
     * step is shown 1-based, so signUpStep 2 is logged as 3.
     */
    override fun onBackPressed(): Boolean {
        app.vendorFactory.baseAnalyticsManager.trackEvent(
            createNamedEvent(
                app.getString(R.string.kibana_event_name),
                app.getString(R.string.deposit_sign_up_screen_name),
                if (dataHolder.signUpStep == 0) app
                    .getString(R.string.sign_up_back_first_step)
                else app.getString(
                    R.string.sign_up_back_step_format, dataHolder
                        .signUpStep + 1
                ), null
            )
        )
        // The screen is closed only when the superclass did not handle the back press. The pending
        // deposit amount is cleared first, so the next time the screen opens it does not reuse it.
        if (!super.onBackPressed()) {
            dataHolder.requestedDepositAmount = ""
            performer.fireEvent(
                CloseFragmentEvent(
                    this,
                    DepositSignUpFragment::class.java.name,
                    true, 8198
                )
            )
        }
        // Returns true in both branches, so the back press is always treated as consumed.
        return true
    }

    /**
     * The data holder registers one screen item only, so there is no previous or next page to move
     * to here.
     */
    override fun processSignUpPreviousStepEvent() {
        // Do nothing
    }

    override fun processSignUpNextStepEvent() {
        // Do nothing
    }

    override fun processSignUpFinishEvent() {
        val progress: Dialog? = this.progress
        // Ignores a repeat finish while the progress dialog is still showing, so the form cannot
        // be sent twice.
        if (progress != null && progress.isShowing()) {
            return
        }
        val signUpTO = dataHolder.signUpTO
        showIndication()
        // The step is stored in the TO before it is cloned below, so the request carries it.
        signUpTO.signUpStep = SignUpUtils.getStep(dataHolder)
        val action = MarketsSignUpAction(
            context, performer,
            object : IndicationViewController.SimpleIndicationActionListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    // Any non-empty error string is treated as a failure. It is shown to the user
                    // and the form returns to step one.
                    val result = liveObject.current as MarketsSignUpActionResponseTO
                    hideIndication()
                    if (result.error.isEmpty()) {
                        dataHolder.requestedDepositAmount = ""
                        // This is a one-shot listener: it removes itself on the first user-info
                        // change. It is added before the update request below, so the change that
                        // request causes is not missed. The fragment is closed only after the user
                        // info has refreshed.
                        UserInfoLO.getInstance(app.registry).addLiveObjectListener(object :
                            SimpleLiveObjectListener() {
                            override fun dataChanged(liveObject: LiveObject) {
                                UserInfoLO.getInstance(app.registry).removeLiveObjectListener(this)
                                performer.fireEvent(
                                    CloseFragmentEvent(
                                        this,
                                        DepositSignUpFragment::class.java.name,
                                        true, 8209
                                    )
                                )
                            }
                        })
                        // Triggers the user-info change that the listener above waits for.
                        UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
                    } else {
                        val messageDisplayer = app.vendorFactory.newDefaultMessageDisplayer(context)
                        messageDisplayer.showMessage(result.error)
                        dataHolder.goToFirstSignUpStep()
                    }
                }
            }, signUpTO.clone() as MarketsSignUpTO
        )
        // The action is given the clone() result, not the held signUpTO instance.
        action.execute()
    }

    override fun processSocialSignInEvent(event: SocialSignUpFinishEvent?) {
        // Do nothing
    }

    /**
     * The default indication stays visible until the user-info listener below hides it. The
     * performance event with true here is paired with the event with false sent once the page has
     * content.
     */
    override fun onStart() {
        super.onStart()
        indicationManager.showDefaultIndication()
        app.vendorFactory.baseAnalyticsManager
            .trackEvent(OldPerformanceEvent(app.getString(R.string.deposit_sign_up_screen_name), true, null))
        val action = MarketsSignUpInfoAction(
            context,
            null,
            object : SimpleLiveObjectListener() {
                override fun dataChanged(liveObject: LiveObject) {
                    val signUpInfoResponse = liveObject.current as SignUpInfoResponse
                    // The allowed-country list is refreshed before the TO is stored, so the
                    // country spinner built from Countries.ALLOWED_COUNTRIES uses the server's
                    // list.
                    Countries.updateAllowedCountriesList(
                        context,
                        signUpInfoResponse.marketsSignUpTO.allowedCountries
                    )
                    // DepositSignUpDataHolder.setSignUpTO rebuilds the screen items and forces
                    // FULL mode on the TO it stores.
                    dataHolder.setSignUpTO(signUpInfoResponse.marketsSignUpTO.change() as MarketsSignUpTO)
                    UserInfoLO.getInstance(app.registry).addLiveObjectListener(object :
                        SimpleLiveObjectListener() {
                        // This one-shot listener is registered before requestStateMachineUpdate,
                        // as in the finish flow. Page content is refreshed only once the user info
                        // has changed.
                        override fun dataChanged(liveObject: LiveObject) {
                            UserInfoLO.getInstance(app.registry).removeLiveObjectListener(this)
                            dataHolder.updatePageContent()
                            // The check guards against hiding an indication that is no longer
                            // shown.
                            if (indicationManager.isIndicationShown) {
                                indicationManager.hideDefaultIndication()
                            }
                            val stepTitle = app.getString(
                                R.string.sign_up_step_title_format, dataHolder
                                    .signUpStep + 1
                            )
                            app.vendorFactory.baseAnalyticsManager
                                .trackEvent(
                                    OldPerformanceEvent(
                                        app.getString(R.string.deposit_sign_up_screen_name),
                                        false,
                                        listOf(stepTitle)
                                    )
                                )
                        }
                    })
                    UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
                }
            }
        )
        action.execute()
    }

    /**
     * Uses DEFAULT_P2, not the default indication used in onStart, so hideIndication must pass the
     * same type to remove it.
     */
    private fun showIndication() {
        indicationManager.showIndication(DefaultIndicationTypes.DEFAULT_P2)
    }

    private fun hideIndication() {
        indicationManager.hideIndication(DefaultIndicationTypes.DEFAULT_P2)
    }

    override fun sendDataToGateway(signUpTO: MarketsSignUpTO?) {
        // Do nothing
    }
}
