/*
 * Drives the sign-up leverage step. On start it requests the leverage list with ratio 0 and passes
 * each good response, together with the current user info, to both page holders. An error
 * response, an empty list or a leverage the data holder reports as updated on the server ends by
 * closing this screen and opening the deposit screen. Every UI event goes first through the inner
 * processor, which runs a LeverageAction for each LeverageRequestEvent and turns an
 * "ApplyLeverageEvent" data-holder change into a second request carrying the user's chosen ratio.
 * The data holder is the shared state: it supplies the chosen ratio and the first-launch and
 * server-update flags, and it stores the active item's value. The controller listens to it only
 * between onStart and onStop.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public class SignUpLeverageViewController extends DetailsViewController implements OnBackPressedListener {
    /**
     * Both handlers return true, so every LeverageRequestEvent and every DataHolderChangedEvent,
     * whatever its name, stops here and never reaches super.onEvent.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(final LeverageRequestEvent event) {
            // Each request builds and runs a fresh action with the event's ratio. The start-up
            // request passes 0.
            final LeverageAction action = new LeverageAction(getContext(), getPerformer(), new SimpleIndicationActionListener(){

                @Override
                public void dataChanged(LiveObject lo) {
                    final LeverageResponseTO data = (LeverageResponseTO)lo.getCurrent();
                    // An error response, or a good response with an empty leverage list, goes
                    // straight to deposit without touching the holders.
                    if (ErrorTO.EMPTY.equals(data.getError())) {
                        if (data.getLeverageList().isEmpty()) {
                            SignUpLeverageViewController.navigateToDeposit(SignUpLeverageViewController.this);
                            return;
                        }
                        // Each holder gets the response first and then the user info, which is
                        // read from the registry at this moment.
                        for (GenericViewHolder viewHolder: SignUpLeverageViewController.this.getViewHolders()) {
                            viewHolder.setDataFromObject(data);
                            viewHolder.setDataFromObject(UserInfoLO.getInstance(SignUpLeverageViewController.this.getApp().getRegistry()).getUserInfo());
                        }
                        // A request that carries its own listener, such as the apply request,
                        // hands the result on and stays on this screen. Without a listener it
                        // leaves for deposit only when the data holder reports the leverage
                        // already updated on the server.
                        if (event.getListener() != null) {
                            event.getListener().dataChanged(lo);
                        } else if (SignUpLeverageViewController.this.getDataHolder().isLeverageUpdatedOnServer()) {
                                SignUpLeverageViewController.navigateToDeposit(SignUpLeverageViewController.this);
                        }
                    } else {
                        SignUpLeverageViewController.navigateToDeposit(SignUpLeverageViewController.this);
                    }
                }
            }, event.getLeverageRatio());

            action.execute();
            return true;
        }

        @Override
        public boolean process(final DataHolderChangedEvent event) {
            // Only a change with this name acts. Other names are swallowed without effect. The
            // indication shown here is cleared by the listener below once a good response arrives.
            if ("ApplyLeverageEvent".equals(event.getDataName())) {
                showDefaultIndication();
                SignUpLeverageViewController.this.onEvent(new LeverageRequestEvent(this, SignUpLeverageViewController.this.getDataHolder().getUserSelectedRatio(), new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject lo) {
                        LeverageResponseTO data = (LeverageResponseTO)lo.getCurrent();
                        if (!ErrorTO.EMPTY.equals(data.getError())) {
                            return;
                        }
                        ListTO leverageList = data.getLeverageList();
                        // Picks the first active item. If none is active, i stays 0 and the first
                        // item's value is stored. Example: with items a (inactive), b (active) and
                        // c (active), the loop stops at j = 1 and b's value is stored.
                        int i = 0;
                        for (int j=0; j < leverageList.size();j++) {
                            LeverageItemTO leverageItem = (LeverageItemTO)leverageList.get(j);
                            if (leverageItem.isActive()) {
                                i = j;
                                break;
                            }
                        }
                        String userSelectedRatio = ((LeverageItemTO)leverageList.get(i)).getValue();
                        SignUpLeverageViewController.this.getDataHolder().setLeverageResponse(userSelectedRatio);
                        // Refreshes the holders a second time after the outer listener already
                        // did, then clears the indication shown before the request.
                        for (i = 0; i < SignUpLeverageViewController.this.getViewHolders().length; i++) {
                            SignUpLeverageViewController.this.getViewHolders()[i].setDataFromObject(data);
                            SignUpLeverageViewController.this.getViewHolders()[i].setDataFromObject(UserInfoLO.getInstance(SignUpLeverageViewController.this.getApp().getRegistry()).getUserInfo());
                        }
                        SignUpLeverageViewController.this.hideDefaultIndication();
                    }
                }));
            }
            return true;
        }
    };
    
    /**
     * Returns true without doing anything else, so each back press on this screen is reported as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    public SignUpLeverageViewController(Context context) {
        super(context);
        // Built here, before any show or hide call can happen, because both indication overrides
        // below consult this manager.
        this.mIndicationManager = new DefaultIndicationManagerImpl(context, (IndicationViewController)this);
    }

    
    @Override
    protected GenericViewHolder[] newViewHolders(View view) {

        return new GenericViewHolder[]{new SignUpLeverageSelectionPageViewHolder(this.getContext(), view, this),
                new SignUpLeverageDonePageViewHolder(this.getContext(), view, this)};
    }

    
    @Override
    protected int getLayoutId() {
        return R.layout.Vf;
    }

    
    @Override
    protected IndicationManager getIndicationManager() {
        return this.mIndicationManager;
    }

    
    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets the first chance. super.onEvent runs only when processBy returns
        // false.
        return event.processBy(this.processor) || super.onEvent(event);
    }

    /**
     * Every exit to deposit from the response listener passes through here.
     */
    static void navigateToDeposit(SignUpLeverageViewController controller) {
        controller.openFirstDepositScreen();
    }
    
    private void openFirstDepositScreen() {
        // Closes this screen with the flag true first, then requests the deposit screen. Both
        // events go through this controller's own routing.
        this.onEvent(new CloseFragmentEvent((Object)this, true));
        this.onEvent(new DepositRequestedEvent((Object)this));
    }

    
    public SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        // Stale data shows the indication only while the data holder marks a first launch. onStop
        // sets that mark back to true.
        if (getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // Goes through the guarded override, so an indication that is not shown is left alone.
        hideDefaultIndication();
    }

    @Override
    protected void hideDefaultIndication() {
        // Hides only when something is shown. The apply path and the live-object callbacks can
        // both toggle the indication, and this guard keeps repeated calls from doubling up.
        if (this.mIndicationManager.isIndicationShown()) {
            super.hideDefaultIndication();
        }
    }

    @Override
    protected void showDefaultIndication() {
        // Shows only when nothing is shown yet, so a second show call adds no further indication.
        if (!this.mIndicationManager.isIndicationShown()) {
            super.showDefaultIndication();
        }
    }

    
    @Override
    protected void onStart() {
        super.onStart();
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
        // The selection page's confirm reaches this controller through the data holder.
        getDataHolder().addListener(this);
        // The initial request with ratio 0 fills the pages when the screen starts.
        onEvent(new LeverageRequestEvent(this, 0L));
    }

    
    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
        getDataHolder().removeListener(this);
        // Resets the first-launch mark so the next start shows the indication again on stale data.
        getDataHolder().setFirstLaunch(true);
    }

    /**
     * Assigned once in the constructor and read by both indication overrides and by
     * getIndicationManager.
     */
    private final IndicationManager mIndicationManager;
}
