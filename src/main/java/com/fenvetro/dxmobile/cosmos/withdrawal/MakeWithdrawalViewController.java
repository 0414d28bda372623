/*
 * Details screen controller for making a withdrawal. On start it registers a one-shot listener on
 * the user info live object, and when that data first changes it fires a request for withdrawal
 * info. Info requests and submit requests are handled by its own event processor before the base
 * controller sees them. A submit runs SubmitWithdrawalAction, whose result is tracked in analytics
 * and, when there is no error, triggers a fresh info load. The controller is also the live-object
 * listener for these actions and shows or hides the default loading indication as objects go stale
 * or inactive.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalAvailableViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUnavailableViewHolder;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalInfoAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.SubmitWithdrawalAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.WithdrawalResultEvent;
import ua.ralnorex.cosmos.core.navigation.NavAssistant;
import ua.ralnorex.cosmos.manager.ui.UIConfigManager;

/**
 * View controller that loads withdrawal info and submits withdrawal requests.
 */
public class MakeWithdrawalViewController extends DetailsViewController {

    /**
     * Resolved from Koin only on the first getValue() call, not at construction.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    /**
     * Set to this controller in onStart() and nulled in onStop(), so actions built while started
     * report their results back here.
     */
    private LiveObjectListener liveObjectListener;

    /**
     * Kept so onStop() can detach the user info listener if it has not removed itself yet.
     */
    private MultiLiveObjectListener userInfoListener;

    /**
     * Both handlers return true, so onEvent() never passes these two event types on to the base
     * controller.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(final WithdrawalInfoRequestEvent event) {
            final GetWithdrawalInfoAction action = new GetWithdrawalInfoAction(new AndroidActionData(getContext(), getPerformer()), liveObjectListener);
            action.execute();
            return true;
        }

        @Override
        public boolean process(SubmitWithdrawalRequestEvent event) {
            // Fans the submit result out to the controller listener and to the listener carried by
            // the event, after running the analytics and refresh logic below.
            final MultiLiveObjectListener submitActionListener = new MultiLiveObjectListener() {

                @Override
                protected void dataChangedImpl(LiveObject lo) {
                    final SubmitWithdrawalResponse data = ((SubmitWithdrawalResponse) lo.getCurrent());
                    // Every submit result with a method is tracked, tagged with the lower-cased
                    // method type and whether the error is empty.
                    if (event.getMethod() != null) {
                        baseAnalyticsManager.getValue().trackEvent(new WithdrawalResultEvent(event.getMethod().getType().name().toLowerCase(), data.getError().isEmpty()));
                    }
                    // A successful submit fires a GetWithdrawalInfoEvent, so the screen reloads
                    // withdrawal info with updated data.
                    if (data.getError().equals(ErrorTO.EMPTY)) {
                        onEvent(new GetWithdrawalInfoEvent(this));
                    }
                }
            }.addListener(liveObjectListener).addListener(event.getLoListener());

            final SubmitWithdrawalAction action =
                    new SubmitWithdrawalAction(new AndroidActionData(getContext(), getPerformer()),
                            submitActionListener);
            action.setAccountId(event.getAccount().getAccountId());
            // When the event has no method, the action is sent without a method id.
            if (event.getMethod() != null) {
                action.setMethodId(event.getMethod().getPaymentMethodId());
            }
            action.setAmount(event.getAmount());
            action.setCurrencyCode(event.getTargetCurrencyCode());

            action.execute();
            return true;
        }
    };

    private final UIConfigManager uiConfigManager;
    private final NavAssistant navAssistant;

    /**
     * Field initializers run after super(context) returns, so getContext() is already available
     * here.
     */
    private final DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

    public MakeWithdrawalViewController(Context context, UIConfigManager uiConfigManager, NavAssistant navAssistant) {
        super(context);
        this.uiConfigManager = uiConfigManager;
        this.navAssistant = navAssistant;
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor runs first; only events it does not handle reach the base
        // controller.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        // Builds one holder for the available state and one for the unavailable state; the
        // unavailable holder also gets the UI config and navigation helpers.
        return new GenericViewHolder[] {
                new WithdrawalAvailableViewHolder(getContext(), root, this),
                new WithdrawalUnavailableViewHolder(getContext(), root, this, uiConfigManager, navAssistant)
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Hj;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Assigned before any action can be created, so actions started from the user info
        // callback get this controller as their listener.
        liveObjectListener = this;

        UserInfoLO userInfoLO = UserInfoLO.getInstance(getApp().getRegistry());
        // On its first data change the listener unregisters itself and fires
        // WithdrawalInfoRequestEvent, so the info load happens once per start. Every change is
        // also forwarded to this controller.
        userInfoLO.addLiveObjectListener(userInfoListener = new MultiLiveObjectListener() {
            @Override
            protected void dataChangedImpl(LiveObject lo) {
                UserInfoLO userLO = UserInfoLO.getInstance(getApp().getRegistry());
                userLO.removeLiveObjectListener(this);
                onEvent(new WithdrawalInfoRequestEvent(this));
            }
        }.addListener(this));
        // Asks the user info object to refresh, which produces the change that wakes the listener
        // above.
        userInfoLO.requestStateMachineUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        // The null check makes a repeated onStop() harmless; the field is nulled after removal.
        if (userInfoListener != null) {
            UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(userInfoListener);
            userInfoListener = null;
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // Checks first so an indication already on screen is not shown a second time.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // Hides only when an indication is shown, so repeated inactive callbacks do nothing.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

}
