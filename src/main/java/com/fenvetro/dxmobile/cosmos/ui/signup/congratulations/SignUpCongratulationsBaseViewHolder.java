/*
 * Fills a shared sign-up congratulations view with a subclass's content and handles its submit
 * button. The constructor reads the current user info and asks the subclass whether it applies.
 * Only then does it inflate the subclass layout into the container and run the layout and button
 * setup, so several holders can be built on one view while only the enabled ones change it. A
 * submit click records analytics, then either switches to the trading account the server asked for
 * or moves on to the after-registration screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.ChangeStateListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.SignUpUtils;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public abstract class SignUpCongratulationsBaseViewHolder extends SimpleViewHolder {

    /**
     * Narrows the application type so the registry, localization manager, shared data holders and
     * login info used below can be reached.
     */
    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Holds the subclass layout; it is set only for an enabled holder, so subclasses read it from
     * initLayout onward.
     */
    protected ViewGroup container;
    private Button submitButton;

    /**
     * Abstract hooks run here, inside the superclass constructor, before any subclass constructor
     * body or field initializer; a subclass field given an initializer would be reset after
     * initLayout assigns it.
     */
    SignUpCongratulationsBaseViewHolder(@NonNull Context context, @NonNull View v, @NonNull UIEventListener uiEventListener) {
        super(context, v, uiEventListener);

        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        // A disabled holder leaves the view untouched, with submitButton and container still null
        // and no click handling wired.
        if (!viewHolderEnabled(userInfo)) {
            return;
        }

        submitButton = v.findViewById(R.id.Uv);

        container = v.findViewById(R.id.dv);
        // Clears what the container held, so only this holder's layout is shown in it.
        container.removeAllViews();
        LayoutInflater.from(getContext()).inflate(getLayoutId(), container);

        // Subclass views live in the layout just inflated, so initLayout must come after the
        // inflate call.
        initLayout(userInfo);
        initSubmitButton(userInfo);
    }

    /**
     * Shows progress, then asks SignUpUtils to update the after-registration state; when the
     * listener reports the change it hides progress, closes this fragment and opens the
     * after-registration page.
     */
    private void goToAfterRegistrationScreen() {
        onEvent(new ShowProgressEvent(this));
        SignUpUtils.updateAfterRegistrationState(this, getApp(), getPerformer(), new ChangeStateListener() {
            @Override
            public void onStateChanged(String value) {
                onEvent(new HideProgressEvent(this));
                // close registration congratulations fragment
                onEvent(new CloseFragmentEvent(SignUpCongratulationsBaseViewHolder.this, false));
                SignUpUtils.openAfterRegistrationPage(
                        this,
                        SignUpCongratulationsBaseViewHolder.this.getApp(),
                        SignUpCongratulationsBaseViewHolder.this.getPerformer());
            }
        });
    }

    protected abstract void initLayout(UserInfoResponse userInfo);

    private void initSubmitButton(final UserInfoResponse infoResponse) {
        // The user info read at construction is the one passed to handleSubmitBtnClick on every
        // click.
        submitButton.setOnClickListener(view -> SignUpCongratulationsBaseViewHolder.this.handleSubmitBtnClick(infoResponse));
        submitButton.setText(getApp().getLocalizationManager().getText(getSubmitButtonTextId()));
    }

    @StringRes
    protected abstract int getSubmitButtonTextId();

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Decides from the user info whether this holder fills the shared view; it runs before any
     * view lookup.
     */
    protected abstract boolean viewHolderEnabled(UserInfoResponse userInfo);

    /**
     * Analytics are sent before either branch, so every click is tracked even when the account
     * switch closes the screen.
     */
    protected void handleSubmitBtnClick(UserInfoResponse infoResponse) {
        sendSubmitEvent();
        SwitchAccountDataHolder switchAccountDataHolder = getApp().getSharedDataHolder(SwitchAccountDataHolder.class);
        // The shared SwitchAccountDataHolder picks the path; when a switch is required the
        // after-registration update is skipped.
        if (switchAccountDataHolder.isSwitchAccountRequired()) {
            switchAccount(switchAccountDataHolder);
        } else {
            goToAfterRegistrationScreen();
        }
    }

    /**
     * Tracks three events with the same first argument: one under category R6 with action z2, then
     * two under category tc with actions z2 and S1.
     */
    private void sendSubmitEvent() {
        BaseAnalyticsManager analyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, R.string.R6, R.string.z2));

        int eventCategory = R.string.tc;
        int eventAction = R.string.z2;
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, eventCategory, eventAction));
        eventAction = R.string.S1;
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, eventCategory, eventAction));
    }

    /**
     * Closes the fragment, then stores the trading account id requested by the server in login
     * info before firing a forced switch of type REAL with its flag set, so whatever handles that
     * event can already read the new id.
     */
    private void switchAccount(SwitchAccountDataHolder switchAccountDataHolder) {
        onEvent(new CloseFragmentEvent(this, false));
        getApp().getLoginInfo().setTradingAccountId(switchAccountDataHolder.getTradingAccountIdRequestedByServer());
        onEvent(new SwitchAccountRequestedEvent(
                this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL, true
        ));
    }
}
