/*
 * Shows a spread-rebate program summary for the current account and lets the user leave the
 * program. The constructor looks up the views and registers the holder on its
 * SpreadRebateDataHolder. Updates are filtered by getObjectFromUpdate and rendered through
 * setDataFromObject and updateUI. updateUI shows one of two panels, active or expired, chosen from
 * the account's expiry flag rather than from the response. The leave link opens a confirmation
 * dialog and runs SpreadRebateStatusAction; an error-free status then shows a notice whose button
 * moves the menu to customer info and closes the fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data.NavigationItemsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SpreadRebateStatusAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * The description view is shared by both panels; each other view belongs to either the active
 * container or the expired container.
 */
public class SpreadRebateViewHolder extends GenericViewHolder<SpreadRebateResponseTO> {
    private final LinearLayout itemsContainer;
    private final LinearLayout expItemsContainer;
    private final TextView description;
    private final TextView expiration;
    private final TextView joined;
    private final TextView total;
    private final TextView lastWeek;
    private final TextView curWeek;
    private final TextView termsConditions;
    private final TextView leaveProgram;
    private final TextView expExpiration;
    private final TextView expReceived;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(SpreadRebateResponseTO spreadData) {
        updateUI(spreadData);
    }

    @Override
    protected SpreadRebateResponseTO getObjectFromUpdate(Object data) {
        // Any payload of another type maps to null here instead of failing with a
        // ClassCastException.
        return (data instanceof SpreadRebateResponseTO) ? (SpreadRebateResponseTO) data : null;
    }

    public SpreadRebateViewHolder(Context context, View layoutView, UIEventListener performer) {
        super(context, layoutView, performer);

        joined = (TextView) layoutView.findViewById(R.id.rA);
        expiration = (TextView) layoutView.findViewById(R.id.pA);

        itemsContainer = (LinearLayout) layoutView.findViewById(R.id.qA);
        total = (TextView) layoutView.findViewById(R.id.wA);
        lastWeek = (TextView) layoutView.findViewById(R.id.sA);
        curWeek = (TextView) layoutView.findViewById(R.id.kA);
        description = (TextView) layoutView.findViewById(R.id.lA);
        termsConditions = (TextView) layoutView.findViewById(R.id.vA);
        leaveProgram = (TextView) layoutView.findViewById(R.id.tA);

        expItemsContainer = (LinearLayout) layoutView.findViewById(R.id.nA);
        expExpiration = (TextView) layoutView.findViewById(R.id.mA);
        expReceived = (TextView) layoutView.findViewById(R.id.oA);

        // Registration comes after every view lookup, so any update delivered to this listener
        // finds all fields assigned.
        getDataHolder().addListener(this);
    }

    /**
     * A new formatter is built on each call with the device's default locale, so month names
     * follow the system language; the pattern gives a two-digit day, the full month name, a comma
     * and a four-digit year, from epoch milliseconds.
     */
    private String getFormattedDate(long milliseconds) {
        Date date = new Date(milliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * The account is read without a null check, so one must be present when data arrives; all
     * three refund amounts are formatted in that account's currency.
     */
    private void updateActualItems (SpreadRebateResponseTO data) {
        expItemsContainer.setVisibility(View.GONE);
        itemsContainer.setVisibility(View.VISIBLE);
        final AccountTO account = getApp().getAccount();

        description.setText(getApp().getLocalizationManager().getText(R.string.I0));
        joined.setText(getFormattedDate(data.getJoinedDate()));
        expiration.setText(getFormattedDate(data.getExpirationDate()));

        total.setText(account.formatCurrency(data.getRefundTotal()));
        lastWeek.setText(account.formatCurrency(data.getRefundLastWeek()));
        curWeek.setText(account.formatCurrency(data.getRefundCurWeek()));
        termsConditions.setText(Utils.fromHtml(getApp().getLocalizationManager().getMyAccSpreadRebateSTerms()));
        // The terms arrive as HTML; LinkMovementMethod lets the link spans produced by fromHtml
        // react to taps instead of only being displayed.
        termsConditions.setMovementMethod(LinkMovementMethod.getInstance());

        // The click handler is installed again on every update; only the (di, ind) callback of the
        // confirmation dialog starts the status action.
        TextViewUtil.initClickableText(leaveProgram, getApp().getLocalizationManager().getText(R.string.wJ), (View.OnClickListener)(v) -> {
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null,
                    getApp().getLocalizationManager().getText(R.string.xJ),
                    getApp().getLocalizationManager().getText(R.string.HN),
                    getApp().getLocalizationManager().getText(R.string.Lc), (di, ind) -> {

                        //execute the action...
                        SpreadRebateStatusAction action = new SpreadRebateStatusAction(
                                getContext(), getPerformer(),
                                new SimpleLiveObjectListener() {
                                    @Override
                                    public void dataChanged(LiveObject liveObject) {
                                        // The cast assumes the action's live object holds a
                                        // SpreadRebateStatusResponseTO; an empty error string
                                        // counts as success, and a non-empty one shows nothing
                                        // here.
                                        SpreadRebateStatusResponseTO statusResponse = (SpreadRebateStatusResponseTO) liveObject.getCurrent();
                                        if (statusResponse.getError().isEmpty()) {
                                            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(null,
                                                    getApp().getLocalizationManager().getText(R.string.yJ),
                                                    getApp().getLocalizationManager().getText(R.string.HN),
                                                    null, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface subDi, int subInd) {

                                                            // The navigation holder is fetched or created from
                                                            // the application, so the selection set below
                                                            // outlives this fragment.
                                                            NavigationItemsDataHolder navHolder = DataHolderHelper.Companion.getOrCreateNavigationItemsDataHolder(getApp());

                                                            //redirect to customer info screen
                                                            if (!navHolder.isExpandItem(".account_settings")) {
                                                                //need to expand account settings
                                                                //otherwise customer info will be not visible in menu
                                                                navHolder.switchExpandItem(".account_settings");
                                                            }
                                                            navHolder.setItemId(".customer_info");
                                                            // Inside this anonymous listener, this is the
                                                            // DialogInterface.OnClickListener, so that object,
                                                            // not the view holder, becomes the event's source.
                                                            getPerformer().fireEvent(new CloseFragmentEvent(this, false));
                                                        }
                                                    }, null, null, false);
                                        }
                                    }
                                }, false);
                        // The outcome is handled in the dataChanged listener above, not here.
                        action.execute();
                    }, null, null, false);
                }
        );
    }

    /**
     * Only the expiry date and the total refund received are shown; the description is set from a
     * resource id directly rather than through the localization manager used by the active panel.
     */
    private void updateExpiredItems (SpreadRebateResponseTO data) {
        itemsContainer.setVisibility(View.GONE);
        expItemsContainer.setVisibility(View.VISIBLE);
        expExpiration.setText(getFormattedDate(data.getExpirationDate()));
        expReceived.setText(getApp().getAccount().formatCurrency(data.getRefundTotal()));
        description.setText(R.string.vJ);
    }

    private void updateUI(SpreadRebateResponseTO data) {
        // The branch reads the account's flag, not the response dates, so the panel shown depends
        // on the account being current.
        if (getApp().getAccount().isSpreadRebateExpired())
            updateExpiredItems(data);
        else
            updateActualItems(data);
    }

    public SpreadRebateDataHolder getDataHolder() {
        return getDataHolder(SpreadRebateDataHolder.class);
    }
}
