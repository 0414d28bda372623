/*
 * Abstract base controller for sign-up screens. Sign-up UI events go through a private processor
 * before the superclass, and step moves and finishing are left to subclass hooks. A next press
 * first dispatches a validation event back through onEvent, which asks the data holder to
 * validate. Only on success does it dispatch a finish or next-step event. onStart and onStop pair
 * the keyboard layout listener, back-press registration and the user info subscription, while
 * onViewCreated supplies the live object that onStart subscribes.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.KeyboardGlobalLayoutListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpFinishEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextPressedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpNextStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SignUpPreviousStepEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.SocialSignUpFinishEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public abstract class SignUpViewController extends DetailsViewController implements OnBackPressedListener {

    protected AlertDialog progress;
    private KeyboardGlobalLayoutListener keyboardListener;
    /**
     * Assigned in onViewCreated and subscribed or unsubscribed in onStart and onStop.
     */
    private LiveObject userInfoLO;
    /**
     * Every handler returns true, so onEvent treats these events as consumed and never forwards
     * them to the superclass.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(SignUpFinishEvent event) {
            processSignUpFinishEvent();
            return true;
        }

        @Override
        public boolean process(SocialSignUpFinishEvent event) {
            processSocialSignInEvent(event);
            return true;
        }

        @Override
        public boolean process(SignUpNextStepEvent event) {
            processSignUpNextStepEvent();
            return true;
        }

        @Override
        public boolean process(SignUpPreviousStepEvent event) {
            processSignUpPreviousStepEvent();
            return true;
        }

        @Override
        public boolean process(final MarketsValidateEvent event) {
            // The result is stored on the event itself, so whoever dispatched it reads the outcome
            // after onEvent returns.
            event.setValidationSuccess(getDataHolder().validate());
            return true;
        }

        @Override
        public boolean process(SignUpNextPressedEvent event) {
            // Sent through the controller's onEvent rather than calling validate directly, so the
            // handler above, or any subclass override of onEvent, fills in the result.
            MarketsValidateEvent validateEvent = new MarketsValidateEvent(this);
            SignUpViewController.this.onEvent(validateEvent);
            if (validateEvent.isValidationSuccess()) {
                // isFinish picks the follow-up: true reaches processSignUpFinishEvent, false
                // reaches processSignUpNextStepEvent, both via this same processor.
                SignUpViewController.this.onEvent(event.isFinish() ? new SignUpFinishEvent(this) : new SignUpNextStepEvent(this));
            }
            return true;
        }
    };

    private final IndicationManager indicationManager;

    public SignUpViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    protected abstract SignUpDataHolder getDataHolder();

    @Override
    public CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Qf;
    }

    @Override
    public boolean onBackPressed() {
        // The data holder's answer decides whether the back press is reported as handled.
        return getDataHolder().goToPreviousSignUpStep();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Only events the processor does not handle (process returns false) reach the superclass.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new listener is created on each start, and onStop removes that same instance, so start
        // and stop must alternate.
        keyboardListener = new KeyboardGlobalLayoutListener(getContext(), getView());
        getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
        subscribeLO(userInfoLO, false);
    }

    @Override
    protected void onStop() {
        // The keyboard is hidden and user info unsubscribed before super.onStop. The layout
        // listener and back-press registration are undone after it.
        getApp().hideKeyboard(getView());
        unsubscribeLO(userInfoLO);
        super.onStop();
        getView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }

    @Override
    protected void onViewCreated(View view) {
        userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // Clears the data holder whenever a view is created, so a new view starts with empty
        // sign-up input.
        getDataHolder().clear();
    }

    protected abstract void processSignUpFinishEvent();

    protected abstract void processSignUpNextStepEvent();

    protected abstract void processSignUpPreviousStepEvent();

    protected abstract void processSocialSignInEvent(SocialSignUpFinishEvent event);
}
