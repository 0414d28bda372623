/*
 * Shows trading dialogs for order events and margin calls, and tracks one dialog in currentDialog,
 * which the dismiss listeners reset to null. When rate-us is requested, an order-event popup sends
 * a RateUsEvent. If no handler takes that event, it falls back to a switch-to-real prompt for demo
 * accounts with non-LIMIT orders. The margin-call popup fills three text views from the first
 * account, starts a countdown driven by the app's time tick and raises the margin-call banner
 * through a state-machine action. While the popup is open, a live-object listener keeps those
 * views current, and the dismiss listener detaches it.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.events.order.OrderEventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.EventHandleListener;
import com.fenvetro.dxmobile.cosmos.dialogs.rateus.RateUsDialogType;
import com.fenvetro.dxmobile.cosmos.events.RateUsEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class EventsDialogHandler extends DialogHandler {

    private final CosmosApplication app;
    private final UIEventListener eventListener;
    private final CosmosApplication.TimeTickListener timeTickListener;
    private final CosmosBannerDataManager bannerDataManager;

    /**
     * Holds the switch-to-real or margin-call dialog. showMCPopup refuses to open while this is
     * non-null, and dismiss listeners clear it. Popups from showEventPopup are never stored here.
     */
    private AlertDialog currentDialog;
    /**
     * Created by showMCPopup for the countdown text and null until the first margin-call popup,
     * which is why onStart checks it.
     */
    private DateTimeViewHelper dateTimeViewHelper;

    public EventsDialogHandler(CosmosApplication app,
                               Context context,
                               UIEventListener eventListener,
                               CosmosApplication.TimeTickListener timeTickListener,
                               CosmosBannerDataManager bannerDataManager) {
        super(context);
        this.app = app;
        this.eventListener = eventListener;
        this.timeTickListener = timeTickListener;
        this.bannerDataManager = bannerDataManager;
    }

    /**
     * True only for a demo account and an order whose type is not LIMIT. For example, a demo
     * account with a non-LIMIT order gives true, a real account gives false whatever the order
     * type, and a demo account with a LIMIT order gives false.
     */
    private boolean requireDisplaySwitchToRealDialog(OrderTO order) {
        boolean shouldShow = app.getLoginInfo().getCurrentCredentials().getAccountType().equals(AccountTypeEnum.DEMO_ACCOUNT);
        //We don't want to show it for take profit order
        shouldShow = shouldShow && !OrderTypeEnum.LIMIT.equals(order.getType());
        return shouldShow;
    }

    private void showSwitchToRealDialog() {
        // Shows nothing and leaves currentDialog unchanged unless display is allowed for the
        // context and the user's score level is HIGH or MEDIUM.
        if (MessageDisplayer.isDisplayAllowed(context) && isRealAccountTradeAllowed()) {
            currentDialog = app.getVendorFactory().newDefaultMessageDisplayer(context)
                    .getDialogBuilder()
                    .setTitle(R.string.Oe0)
                    .setMessage(R.string.Me0)
                    .setPositiveButtonMessage(R.string.Ne0)
                    .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting forces a switch to the real account through the UI event
                            // listener.
                            eventListener.onEvent(new SwitchAccountRequestedEvent(this, SwitchAccountRequestedEvent.ForceSwitchAction.REAL));
                        }
                    })
                    .setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.Lc))
                    .build();
            currentDialog.setOnDismissListener(d -> {
                // Clears the field only if the dismissed dialog is still the stored one, so a
                // newer dialog assigned to currentDialog is not lost.
                if (currentDialog == d) {
                    currentDialog = null;
                }
            });
            currentDialog.show();
        }
    }

    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    public boolean isRealAccountTradeAllowed() {
        // Reads the score level from the user info live object. LOW, or any level other than HIGH
        // and MEDIUM, gives false.
        MarketsScoreLevelEnum level = UserInfoLO.getInstance(app.getRegistry()).getUserInfo().getScoreLevel();
        boolean isRealAccountTradeAllowed = MarketsScoreLevelEnum.HIGH.equals(level) || MarketsScoreLevelEnum.MEDIUM.equals(level);
        return isRealAccountTradeAllowed;
    }

    @Override
    public void onStart() {
        if (dateTimeViewHelper != null) {
            dateTimeViewHelper.onStart();
        }
    }

    /**
     * Builds and shows the popup without storing it, so several can be open at once and
     * showMCPopup is not blocked by them. The message text is parsed as HTML. With showRateUs, the
     * positive button first tries the rate-us flow, and the switch-to-real check runs only when
     * the event comes back unhandled.
     */
    public void showEventPopup(DefaultCharSequenceBuilder message, DefaultCharSequenceBuilder title, OrderEventTO orderEvent, boolean showRateUs) {
        if (MessageDisplayer.isDisplayAllowed(context)) {
            final OrderTO order = orderEvent.getOrder();
            final DialogBuilder dialogBuilder = app.getVendorFactory().newDefaultMessageDisplayer(context)
                    .getDialogBuilder()
                    .setMessage(Utils.fromHtml(message.toCharSequence().toString()))
                    .setTitle(title.toCharSequence())
                    .setDefaultPositiveButton();
            if (showRateUs) {
                dialogBuilder.setPositiveButtonClickHandler((dialog, which) -> {
                    trySendRateUsEvent(order, (isHandled, rateUsEvent) -> {
                        if (!isHandled) {
                            if (requireDisplaySwitchToRealDialog(order)) {
                                showSwitchToRealDialog();
                            }
                        }
                    });

                });
            }
            AlertDialog dialog = dialogBuilder.build();
            dialog.show();

        }
    }

    public void showMCBanner(boolean show) {
        // Dismisses a showing tracked dialog only when the banner is being hidden. It then
        // publishes MARGIN_CALL or UNDEFINED as the banner action and asks the user info object to
        // update the state machine.
        if (currentDialog != null && currentDialog.isShowing() && !show) {
            currentDialog.dismiss();
        }
        StateMachineActionTO smAction = new StateMachineActionTO();
        smAction.setAction(show ? StateMachineActionEnum.MARGIN_CALL : StateMachineActionEnum.UNDEFINED);
        bannerDataManager.setCurrentAction(smAction);
        UserInfoLO.getInstance(app.getRegistry()).requestStateMachineUpdate();
    }

    public boolean showMCPopup(long timeToClose) {
        // Returns false and does nothing while a tracked dialog exists. Otherwise it returns true
        // after the popup is handed over for display.
        if (null != currentDialog) {
            return false;
        }
        final AccountLO accountLO = AccountLO.getInstance(app.getRegistry());
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.jc, null);
        final TextView mcMaintenanceMargin = view.findViewById(R.id.Vk);
        final TextView mcCurrentEquity = view.findViewById(R.id.Tk);
        final TextView mcDeposit = view.findViewById(R.id.Uk);
        final TextView mcTerms = view.findViewById(R.id.Wk);

        mcTerms.setText(Utils.fromHtml(getApp().getLocalizationManager().getMCTCText()));
        mcTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // This line and the live-object listener both read index 0 of the account list, so the
        // list must not be empty.
        final AccountTO account = (AccountTO) AccountLO.getInstance(app.getRegistry()).getAccounts().getAccounts().get(0);
        // The countdown is set from timeToClose and the tick listener is subscribed before the
        // helper starts showing the remaining time in the timer view.
        app.getTimeHandler().initCoundown(timeToClose);
        app.subscribeTimeTick(timeTickListener);
        TextView mcTimer = view.findViewById(R.id.Xk);
        dateTimeViewHelper = new DateTimeViewHelper(context, mcTimer, R.string.vH);
        dateTimeViewHelper.onStart();
        // currentDialog is still null at this point, so showMCBanner only raises the banner and
        // dismisses nothing.
        showMCBanner(true);

        mcMaintenanceMargin.setText(
                context.getString(R.string.tH,
                        account.formatCurrency(account.getMaintenanceMargin()))
        );

        mcCurrentEquity.setText(
                context.getString(R.string.sH,
                        account.formatCurrency(account.getEquity()))
        );

        // The deposit line shows the currency difference between maintenance margin and equity, as
        // the account computes it.
        mcDeposit.setText(
                context.getString(R.string.uH,
                        account.getCurrencyDiff(account.getMaintenanceMargin(), account.getEquity())));

        // Repeats the three setText calls with the latest first account whenever the account live
        // object changes, so the open popup follows margin and equity.
        LiveObjectListener listener = new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject liveObject) {
                AccountTO account = (AccountTO) ((AccountLO) liveObject).getAccounts().getAccounts().get(0);
                mcMaintenanceMargin.setText(
                        context.getString(R.string.tH,
                                account.formatCurrency(account.getMaintenanceMargin()))
                );

                mcCurrentEquity.setText(
                        context.getString(R.string.sH,
                                account.formatCurrency(account.getEquity()))
                );

                mcDeposit.setText(
                        context.getString(R.string.uH,
                                account.getCurrencyDiff(account.getMaintenanceMargin(), account.getEquity())));
            }
        };
        FullscreenChartDataHolder fullscreenChartDataHolder = DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder(getApp());

        // setCancelable(false) means the popup is left through its deposit or negative button.
        currentDialog = app.getVendorFactory().newDefaultMessageDisplayer(context)
                .getDialogBuilder()
                .setCustomDialogView(view)
                .setPositiveButtonMessage(getApp().getLocalizationManager().getText(R.string.es))
                .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eventListener.onEvent(new DepositRequestedEvent(this));
                    }
                })
                .setNegativeButtonMessage(getApp().getLocalizationManager().getText(R.string.Lc))
                .setNegativeButtonClickHandler((dialog, which) -> {
                    // Forwards the negative click to the base class's listener only when one has
                    // been set.
                    if (getDialogClickListener() != null) {
                        getDialogClickListener().onNegativeButtonClicked(dialog, DialogType.DEFAULT);
                    }
                })
                .setCancelable(false)
                .build();
        // Unlike the switch-to-real listener, this clears currentDialog unconditionally. It also
        // stops the countdown display and removes the account listener attached below.
        DialogInterface.OnDismissListener dialogListener = (dialog) -> {
            currentDialog = null;
            dateTimeViewHelper.onStop();
            accountLO.removeLiveObjectListener(listener);
        };
        // The dialog is handed, together with its dismiss listener, to the fullscreen chart data
        // holder instead of being shown with a direct show() call.
        fullscreenChartDataHolder.showAndRegisterAsBlocker(currentDialog, dialogListener);
        accountLO.addLiveObjectListener(listener);
        return true;
    }

    /**
     * LIMIT orders map to TAKE_PROFIT_POSITION_CLOSE and all other types to MANUAL_POSITION_CLOSE.
     * The handle listener rides on the event so its processor can report back whether it was
     * handled. Here order.getType() must be non-null.
     */
    public void trySendRateUsEvent(OrderTO order, EventHandleListener<RateUsEvent> handleListener) {
        RateUsEvent event = new RateUsEvent(this);
        if (order.getType().equals(OrderTypeEnum.LIMIT)) {
            event.setRateUsDialogType(RateUsDialogType.TAKE_PROFIT_POSITION_CLOSE);
        } else {
            event.setRateUsDialogType(RateUsDialogType.MANUAL_POSITION_CLOSE);
        }
        event.setHandleListener(handleListener);
        eventListener.onEvent(event);
    }

}
