/*
 * Shows a two-column grid of deposit amounts with a leverage-based description, and turns a tapped
 * amount into a deposit request. setDataFromObject takes a LeverageResponseTO, picks the first
 * active leverage item and fills in the description, or hides the description when the account
 * does not support leverage. Each tap goes through onClick, which records the choice in the
 * deposit-amounts data holder and sends analytics. It then either asks CosmosDepositUrlAction for
 * a deposit URL or, for an empty tag with the dialog feature on, closes this screen and opens the
 * custom amount one. Account id, default amount and last selection are read from the data holder
 * on every call.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.OpenCustomAmountFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldDepositAmountSelectEvent;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class DepositAmountsViewHolder extends GenericViewHolder<LeverageResponseTO> implements View.OnClickListener {
    /**
     * Koin resolves this only when getValue is first called, which happens in sendAnalyticsEvent
     * on a tap.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
    /**
     * Built in the constructor from the caller's data provider; onClick shows its default
     * indication before any request or navigation starts.
     */
    private final IndicationManager indicationManager;
    private final RecyclerView depositAmountsGridView;
    private final TextView depositAmountsDesc;
    private final DepositAmountsRVAdapter adapter;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected LeverageResponseTO getObjectFromUpdate(Object value) {
        // Any update that is not a LeverageResponseTO maps to null instead of failing on a cast.
        return value instanceof LeverageResponseTO ? (LeverageResponseTO) value : null;
    }

    @Override
    public void setDataFromObject(LeverageResponseTO data) {
        // When leverage does not apply, the description is hidden and the method returns before
        // reading the leverage list, so data is not touched on that path.
        if (!isLeverageSupported()) {
            depositAmountsDesc.setVisibility(View.GONE);
            return;
        }
        int defaultAmount = getDataHolder().getDefaultAmount();
        String accountAmount = ValueFormatUtils.formatCurrency(LongDecimal.compose(defaultAmount),
                ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                ValueFormatUtils.separator(getApp()));
        // Defaults for when no item in the list is active: the leveraged amount then becomes zero
        // and the leverage text stays empty.
        long leverage = 0;
        String leverageValue = "";
        // Only the first active item counts; the break skips any later active items.
        for (int i = 0; i < data.getLeverageList().size(); i++) {
            LeverageItemTO item = (LeverageItemTO) data.getLeverageList().get(i);
            if (item.isActive()) {
                leverage = item.getRatio();
                leverageValue = item.getValue();
                break;
            }
        }
        // The leveraged amount is the default amount times the ratio, computed as a long. For
        // example, a default of 250 with an active ratio of 30 gives 7500, formatted with the same
        // currency pattern as the plain amount.
        String formattedPrice = ValueFormatUtils.formatCurrency(LongDecimal.compose(defaultAmount * leverage),
                ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId()),
                ValueFormatUtils.separator(getApp()));
        // With the linear-view feature on, a localized text replaces the formatted string, so the
        // two amounts and the leverage text computed above go unused on that path.
        String desc = getApp().getProperties().isFeatureEnabled("dynamic.registration.linear.view.enabled")
                ? getApp().getLocalizationManager().getText(R.string.Pb)
                : getContext().getString(R.string.ss, accountAmount, formattedPrice, leverageValue);
        depositAmountsDesc.setText(desc);
        depositAmountsDesc.setVisibility(View.VISIBLE);
    }

    public DepositAmountsViewHolder(Context context, View view, UIEventListener eventListener, IndicationManager.IndicationDataProvider indicationDataProvider) {
        super(context, view, eventListener);
        indicationManager = new DefaultIndicationManagerImpl(context, indicationDataProvider);
        depositAmountsGridView = (RecyclerView) view.findViewById(R.id.F7);
        depositAmountsDesc = (TextView) view.findViewById(R.id.E7);
        // Lays the amounts out two per row; the adapter is handed this holder along with the app
        // and context.
        depositAmountsGridView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DepositAmountsRVAdapter(getApp(), context, this);
        depositAmountsGridView.setAdapter(adapter);
    }

    /**
     * Looked up or created through the helper on each call, so every method reads the current
     * default amount, account id and instrument type rather than a cached copy.
     */
    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp());
    }

    private boolean isLeverageSupported() {
        TradingAccountInstrumentTypeEnum type = getDataHolder().getTradingAccountInstrumentTypeEnum();
        // A null instrument type falls back to the current account: non-margin accounts get no
        // leverage, and any other account counts as supporting it. A known type is judged by
        // ManageAccountUtils alone.
        if (type == null) {
            boolean isNonMargin = ManageAccountUtils.isCurrentAccountNonMargin(getApp());
            if (isNonMargin) {
                return false;
            }
        }
        return type == null || ManageAccountUtils.isLeverageSupportedAccountInstrumentType(type);
    }

    private void logFirebaseAddFundsEvent(String value) {
        // An empty value, as sent for the custom amount choice, is replaced by a fixed string
        // resource, so the event always carries a value next to the account currency code.
        String firebaseValue = TextUtils.isEmpty(value) ? getContext().getString(R.string.Aw) : value;
        getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                .withName(R.string.ow).withParam("value", firebaseValue)
                .withParam("currency", getApp().getAccount().getCurrencyCode())
                .logEvent();
    }

    /**
     * Logs the add-funds event first, then runs the URL action for the holder's trading account
     * with the given amount; the null and false arguments are fixed.
     */
    private void requestURL(String openAmount) {
        logFirebaseAddFundsEvent(openAmount);
        new CosmosDepositUrlAction(getContext(),
                null,
                openAmount,
                false,
                getDataHolder().getTradingAccountId(),
                new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        // On a result the screen is closed before DepositRequestedEvent carries
                        // the deposit URL onward; that event's source is the anonymous listener,
                        // not the holder.
                        DepositUrlResponseTO depositUrlTO = (DepositUrlResponseTO) liveObject.getCurrent();
                        onEvent(new CloseFragmentEvent(DepositAmountsViewHolder.this, true));
                        onEvent(new DepositRequestedEvent(this, depositUrlTO.getDepositUrl()));
                    }
                }).execute();
    }

    private void sendAnalyticsEvent(String selectedAmount) {
        boolean isFirstDeposit = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().isFirstDeposit();
        // An empty selection is tracked as "other", together with whether the user is flagged as
        // making a first deposit.
        baseAnalyticsManager.getValue().trackEvent(new OldDepositAmountSelectEvent(com.fenvetro.dxmarket.client.util.TextUtils.isEmpty(selectedAmount) ? "other" : selectedAmount, isFirstDeposit));
    }

    @Override
    public void onClick(View view) {
        indicationManager.showDefaultIndication();
        // Every clicked view must carry a non-null tag. Its string is the amount, and an empty
        // string stands for the custom choice.
        String selectedAmount = view.getTag().toString();
        // The raw tag string is stored as the last selection before any branching, including the
        // empty custom choice.
        getDataHolder().setLastSelectedPosition(selectedAmount);
        String openAmount = String.valueOf(getDataHolder().getDefaultAmount());
        sendAnalyticsEvent(selectedAmount);
        // There are three outcomes: a tagged amount is requested directly; an empty tag with the
        // dialog feature on opens the custom amount screen; an empty tag with the feature off
        // requests the default amount, so 250 is sent as "250".
        if (!com.fenvetro.dxmarket.client.util.TextUtils.isEmpty(selectedAmount)) {
            requestURL(selectedAmount);
        } else {
            if (com.fenvetro.dxmarket.client.util.TextUtils.isEmpty(selectedAmount) && getApp().getProperties().isFeatureEnabled("deposit.other.specify.amount.dialog.enabled")) {
                logFirebaseAddFundsEvent("");
                // This path closes the current screen first and then opens the custom amount
                // screen, without requesting any URL here.
                onEvent(new CloseFragmentEvent(this, true));
                onEvent(new OpenCustomAmountFragmentEvent(this));
            } else {
                requestURL(openAmount);
            }
        }
    }
}
