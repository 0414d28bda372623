/*
 * Supplies the footer button behaviour for the full sign-up flow. The constructor builds two click
 * listeners, addNextButtonListener attaches one of them depending on whether the current step is
 * the last, and getFooterButtonTitle picks the matching label by the same test. Both listeners
 * request a state-machine update of the user info, log an analytics event tagged with the step
 * number, and then fire a SignUpNextPressedEvent through the performer if one has been set. Only
 * the finish listener passes true. The performer is set separately, so clicks before
 * setUIEventPerformer still update state and log but fire no event.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.full;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpNextBtnInterface;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

/**
 * Full sign up next button implementation
 */
public class FullSignUpNextBtn implements SignUpNextBtnInterface {
    private final CosmosApplication application;
    private final SignUpDataHolder dataHolder;

    /**
     * May stay null; the listeners check it on every click, so clicks before setUIEventPerformer
     * only update state and log analytics.
     */
    private UIEventPerformer performer;
    protected View.OnClickListener nextListener;
    protected View.OnClickListener finishListener;

    public FullSignUpNextBtn(CosmosApplication application, SignUpDataHolder dataHolder) {
        this.application = application;
        this.dataHolder = dataHolder;
        // The listeners are built here so they exist before addNextButtonListener runs; they read
        // the step when clicked, not when built.
        initListeners();
    }

    private void initListeners() {
        nextListener = new View.OnClickListener() {
            public void onClick(View v) {
                UserInfoLO.getInstance(application.getRegistry()).requestStateMachineUpdate();
                // The label adds one to the step, so step 0 is reported as step 1.
                application.getVendorFactory().getBaseAnalyticsManager()
                        .trackEvent(OldKibanaEventUtilKt.createNamedEvent(
                                application.getString(R.string.sign_up_event_category),
                                application.getString(R.string.sign_up_event_action),
                                application.getString(R.string.sign_up_event_step_label, getDataHolder().getSignUpStep() + 1),
                                null));
                if (performer != null) {
                    // false marks an ordinary advance to the next step.
                    performer.fireEvent(new SignUpNextPressedEvent(this, false));
                }
            }
        };

        finishListener = new View.OnClickListener() {
            public void onClick(View v) {
                UserInfoLO.getInstance(application.getRegistry()).requestStateMachineUpdate();
                application.getVendorFactory().getBaseAnalyticsManager()
                        .trackEvent(OldKibanaEventUtilKt.createNamedEvent(
                                application.getString(R.string.sign_up_event_category),
                                application.getString(R.string.sign_up_event_action),
                                application.getString(R.string.sign_up_event_step_label, getDataHolder().getSignUpStep() + 1),
                                null));
                if (performer != null) {
                    // true marks the last step, letting the event listener tell finish apart from
                    // next.
                    performer.fireEvent(new SignUpNextPressedEvent(this, true));
                }
            }
        };
    }

    @Override public void addNextButtonListener(View nextButton) {
        // The step is read when the listener is attached, so this must be called again after the
        // step changes; with three views, step 2 gets finishListener and steps 0 and 1 get
        // nextListener.
        if (dataHolder.getSignUpStep() == dataHolder.getViewsCount() - 1) {
            nextButton.setOnClickListener(finishListener);
        } else {
            nextButton.setOnClickListener(nextListener);
        }
    }

    @Override public SignUpDataHolder getDataHolder() {
        return dataHolder;
    }

    @Override public String getFooterButtonTitle() {
        // Same last-step test as addNextButtonListener, so the title and the attached listener
        // agree.
        if (getDataHolder().getSignUpStep() == getDataHolder().getViewsCount() - 1) {
            return application.getString(R.string.sign_up_finish_button_title);
        }
        return application.getString(R.string.sign_up_next_button_title);
    }

    @Override public void setUIEventPerformer(UIEventPerformer performer) {
        this.performer = performer;
    }
}
