/*
 * Binds one row of a trading list: a header describing an instrument's quote, plus a stack of
 * child rows for that instrument's open positions and pending orders. setDataFromObject first
 * tries to load the account, then fills the header. It then grows or hides child rows to match the
 * count that the shared MyTradingDataHolder filter asks for, and fills positions into the front
 * slots and orders after them. Whether the buy, sell, edit, close and cancel controls are enabled
 * is worked out from the bound instrument's trading flags and status. So instrumentTO must be set
 * before any child row is filled, and the click handlers read whatever instrument was bound last.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.util.InsuranceUtils;
import com.fenvetro.dxmarket.client.util.MultiTouchDelegate;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent;
import com.fenvetro.dxmobile.cosmos.insurance.InstrumentInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.PositionIndicatorHelper;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.util.LinkedList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GACancelOrderEvent;
import ua.ralnorex.cosmos.analytics.events.GAModifyPositionEvent;
import ua.ralnorex.cosmos.ui.account.AccountHelperKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class TradingInstrumentViewHolder extends GenericViewHolder<TradingInstrumentItemTO> {

    public static final float SUB_VIEW_HEIGHT_DIP = 36;
    /**
     * Instrument of the currently bound row, taken from the quote in setDataFromObject; it stays
     * null until the first bind, and every enablement check and click handler reads it.
     */
    private InstrumentTO instrumentTO;

    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager;

    private final LinearLayout assets;
    private final TextView ticker;
    private final TextView symbol;
    private final TextView percentChangeView;
    private final TextView detailsPercentChangeView;
    private final TextView ask;
    private final TextView bid;
    private final ImageView alertIndicator;
    private final ImageView favoritesIcon;
    private final View arrowIcon;
    private final View sellButton;
    private final View buyButton;
    private final TextView descriptionText;
    private final PriceTextHelper colorHelper;
    private final View sentimentIcon;
    private final View sentimentLayout;

    private final View basketInstrumentsLayout;
    private final InstrumentInsuranceViewStateStateHolder insuranceViewHolder;
    private final ImageView insuranceIndicator;

    /**
     * Child rows are created on demand and kept across rebinds; the list only grows, and surplus
     * entries are hidden rather than removed so their views can be reused.
     */
    private final List<TradingInstrumentItemViewHolder> tradingInstrumentItemViewHolders = new LinkedList<>();

    private final MyTradingDataHolder tradingDataHolder;
    /**
     * Starts as the EMPTY value so checkAccount knows it still has to look up an account;
     * fillPosition formats P/L with this account's currency pattern.
     */
    private AccountTO accountTO = AccountTO.EMPTY;

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public TradingInstrumentViewHolder(Context context, View v, UIEventListener performer) {
        super(context, v, performer);
        // Resolved through Koin as a Lazy; getValue is called only inside click handlers, so the
        // manager is obtained on the first tracked click.
        baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);
        colorHelper = getApp().getVendorFactory().newPriceTextHelper(context);
        assets = (LinearLayout) v.findViewById(R.id.K1);
        symbol = (TextView) v.findViewById(R.id.jB);
        ticker = (TextView) v.findViewById(R.id.eC);
        percentChangeView = (TextView) v.findViewById(R.id.Eo);
        ask = (TextView) v.findViewById(R.id.D1);
        bid = (TextView) v.findViewById(R.id.U2);
        favoritesIcon = (ImageView) v.findViewById(R.id.ma);
        alertIndicator = (ImageView) v.findViewById(R.id.W0);
        arrowIcon = v.findViewById(R.id.t1);
        sellButton = v.findViewById(R.id.P3);
        buyButton = v.findViewById(R.id.M3);
        descriptionText = (TextView) v.findViewById(R.id.kB);
        detailsPercentChangeView = (TextView) v.findViewById(R.id.dd);
        sentimentIcon = v.findViewById(R.id.ud);
        sentimentLayout = v.findViewById(R.id.du);
        basketInstrumentsLayout = v.findViewById(R.id.H2);
        LinearLayout insuranceView = (LinearLayout) v.findViewById(R.id.Bd);
        insuranceViewHolder = new InstrumentInsuranceViewStateStateHolder(insuranceView, getContext(), getApp());
        insuranceIndicator = v.findViewById(R.id.id);
        // Must run after alertIndicator is assigned, since it installs the listener and makes the
        // icon non-clickable until a bind.
        initAlertIndicator();
        favoritesIcon.setOnClickListener(v1 -> {
        });
        // The listener is attached only if the arrow is visible when the holder is built; a row
        // whose arrow starts hidden never gets this handler, even if the arrow is shown later.
        if (arrowIcon != null && arrowIcon.getVisibility() == View.VISIBLE) {
            arrowIcon.setOnClickListener(v1 ->
                    getPerformer().fireEvent(new OpenQuotesDetailsEvent(TradingInstrumentViewHolder.this, instrumentTO)));
        }
        sellButton.setOnClickListener(v1 -> {
        });
        buyButton.setOnClickListener(v1 -> {
        });
        // The expanded hit areas are computed later, on a posted callback, because the child
        // bounds are not laid out yet at construction.
        expandTouchArea(v);
        tradingDataHolder = DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp());
        // May leave the account EMPTY if no accounts are loaded yet; setDataFromObject repeats the
        // lookup on every bind.
        checkAccount();
    }

    /**
     * Order i goes into slot getOrderStartIndex + i; with both kinds shown, 2 positions and 3
     * orders put the orders in slots 2, 3 and 4. This relies on setDataFromObject having created
     * enough slots first.
     */
    private void addOrders(TradingInstrumentItemTO to) {
        for (int i = 0; i < to.getOrders().size(); i++) {
            final TradingInstrumentItemViewHolder tradingViewHolder = tradingInstrumentItemViewHolders.get(getOrderStartIndex(to) + i);
            final OrderTO order = (OrderTO) to.getOrders().get(i);
            fillOrder(tradingViewHolder, order);
            UIUtils.show(tradingViewHolder.view);
        }
    }

    /**
     * Positions always start at slot 0, whichever filter is active.
     */
    private void addPositions(TradingInstrumentItemTO to) {
        for (int i = 0; i < to.getPositions().size(); i++) {
            final TradingInstrumentItemViewHolder tradingViewHolder = tradingInstrumentItemViewHolders.get(i);
            final PositionTO position = (PositionTO) to.getPositions().get(i);
            fillPosition(tradingViewHolder, position);
            UIUtils.show(tradingViewHolder.view);
        }
    }

    private void expandTouchArea(View v) {
        // A view holds a single TouchDelegate, so the enlarged areas of all the controls are
        // combined into one MultiTouchDelegate set on the row.
        v.post(() -> {
                    MultiTouchDelegate mtd = new MultiTouchDelegate(v);
                    mtd.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(favoritesIcon, v, 30), favoritesIcon));
                    // Some layouts have no arrow, so its delegate is optional; the favourites,
                    // sell and buy views are assumed present.
                    if (arrowIcon != null) {
                        mtd.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(arrowIcon, v, 40, 80, 40, 80), arrowIcon));
                    }
                    mtd.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(sellButton, v, 0, 10, 0, 10), sellButton));
                    mtd.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(buyButton, v, 0, 10, 0, 10), buyButton));
                    v.setTouchDelegate(mtd);
                }
        );
    }

    private void fillOrder(TradingInstrumentItemViewHolder viewHolder, OrderTO order) {
        // Clear the position-only views, since this slot may have shown a position before.
        viewHolder.name.setText("");
        viewHolder.guard.setVisibility(View.GONE);
        viewHolder.changeQuantityPercentage.setVisibility(View.GONE);

        // An order shows its limit price in a fixed colour, where a position shows its P/L
        // coloured by sign.
        viewHolder.price.setText(LongDecimal.toString(order.getPrice()));
        viewHolder.price.setTextColor(ContextCompat.getColor(getContext(), R.color.w1));

        viewHolder.edit.setOnClickListener(v -> {
                }
        );

        viewHolder.close.setText(getApp().getLocalizationManager().getText(R.string.Lc));

        viewHolder.close.setOnClickListener(v -> {
            // Offline, a message is shown and the cancel event is not tracked.
            if (!CosmosUtils.isNetworkAvailable(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.vF);
                return;
            }
            baseAnalyticsManager.getValue().trackEvent(GACancelOrderEvent.INSTANCE);
        });

        // Enablement is evaluated against instrumentTO at bind time, not when the button is
        // pressed.
        viewHolder.edit.setEnabled(isEditEnabled());
        viewHolder.close.setEnabled(isCancelEnabled());

        // The displayed quantity is lot size times the absolute order size, rebuilt as a
        // LongDecimal. For example, lot size 100 and size -2 gives 200, so sell orders show a
        // positive amount.
        final long listLotSize = LongDecimal.compose(LongDecimal.toDouble(order.getInstrument().getLotSize()) *
                Math.abs(LongDecimal.toDouble(order.getSize())));

        viewHolder.quantityValue.setText(ValueFormatUtils.formatLongAsDouble(listLotSize, order.getSizePrecision(),
                ValueFormatUtils.separator(getApp())));
    }

    @Override
    public void setDataFromObject(TradingInstrumentItemTO to) {
        // Retried here because accounts may not have been loaded when the holder was constructed.
        checkAccount();
        // Must come first: the enablement checks and alert state below all read instrumentTO.
        instrumentTO = to.getQuote().getInstrument();
        QuoteTO quote = to.getQuote();
        symbol.setText(CosmosUtils.getInstrumentDisplayName(quote.getInstrument()));
        if (sentimentIcon != null) {
            sentimentIcon.setVisibility(SentimentUtils.isVisibleForInstrument(instrumentTO) ? View.VISIBLE : View.GONE);
        }
        InsuranceUtils.updateInstrumentInsuranceIndicator(insuranceIndicator, instrumentTO);
        if (ticker != null) {
            // An empty or null ticker hides the view and clears its text, so a recycled row shows
            // nothing stale.
            ticker.setVisibility(!TextUtils.isEmpty(quote.getInstrument().getTicker()) ? View.VISIBLE : View.GONE);
            ticker.setText(!TextUtils.isEmpty(quote.getInstrument().getTicker()) ? quote.getInstrument().getTicker() : "");
        }
        if (descriptionText != null) {
            descriptionText.setText(quote.getInstrument().getDescription());
        }
        // The same change value is shown twice; the detail view puts the direction icon at the
        // end, the list view at the start.
        updatePercentChangeView(quote, detailsPercentChangeView, false);
        updatePercentChangeView(quote, percentChangeView, true);
        colorHelper.updateQuote(ask, PriceTextHelper.QuoteValue.ASK, quote);
        colorHelper.updateQuote(bid, PriceTextHelper.QuoteValue.BID, quote);

        if (alertIndicator != null) {
            alertIndicator.setVisibility(getAlertVisibility());
            alertIndicator.setSelected(instrumentTO.isAlertsConfigured());
            // Made clickable only after a bind, because initAlertIndicator disabled clicks until
            // an instrument is set.
            alertIndicator.setClickable(true);
        }

        // Buy is allowed for OPENED or BUY_ONLY status and sell for OPENED or SELL_ONLY, each
        // under the trading-hours conditions in isOpened and its siblings.
        buyButton.setEnabled(isOpened() || isBuyOnly());
        sellButton.setEnabled(isOpened() || isSellOnly());

        // Layouts without the assets container show only the header; the sentiment, basket,
        // insurance and child-row sections are skipped.
        if (assets == null) {
            return;
        }

        // Number of slots still missing. It is zero or negative when enough exist, and then the
        // loop adds nothing; for example, 3 existing slots and 5 needed adds 2.
        final int viewHoldersCount = getItemChildCount(to) - tradingInstrumentItemViewHolders.size();

        for (int i = 0; i < viewHoldersCount; i++) {
            final TradingInstrumentItemViewHolder tradingInstrumentItemViewHolder = new TradingInstrumentItemViewHolder(getContext());
            tradingInstrumentItemViewHolders.add(tradingInstrumentItemViewHolder);
            assets.addView(tradingInstrumentItemViewHolder.view);
        }

        // Slots beyond the needed count are hidden; for example, 5 slots with 2 needed hides slots
        // 2 to 4. The slots in range are shown again by addPositions and addOrders.
        for (int i = getItemChildCount(to); i < tradingInstrumentItemViewHolders.size(); i++) {
            final TradingInstrumentItemViewHolder tradingInstrumentItemViewHolder = tradingInstrumentItemViewHolders.get(i);
            UIUtils.hide(tradingInstrumentItemViewHolder.view);
        }

        SentimentUtils.initSentimentLayout(sentimentLayout, instrumentTO, getApp());
        BasketInstrumentsUtils.initBasketInstrumentsLayout(basketInstrumentsLayout, instrumentTO, getApp());
        insuranceViewHolder.setInsuranceOffer(instrumentTO.getInsuranceOffer());

        // Filter 1 means positions only, 2 means orders only, and any other value means both.
        // getItemChildCount and getOrderStartIndex use the same mapping, so all three must change
        // together.
        switch (tradingDataHolder.getFilter()) {
            case 1:
                addPositions(to);
                break;
            case 2:
                addOrders(to);
                break;
            default:
                addPositions(to);
                addOrders(to);
        }

    }

    private int getOrderStartIndex(TradingInstrumentItemTO to) {
        // With the orders-only filter, orders start at slot 0; otherwise they follow all the
        // positions.
        return tradingDataHolder.getFilter() == 2 ? 0 : to.getPositions().size();
    }

    private int getItemChildCount(TradingInstrumentItemTO to) {
        switch (tradingDataHolder.getFilter()) {
            case 1:
                return to.getPositions().size();
            case 2:
                return to.getOrders().size();

            default:
                // In the default case both lists share the slots; for example, 2 positions and 3
                // orders need 5 slots.
                return to.getPositions().size() + to.getOrders().size();
        }
    }

    private void fillPosition(TradingInstrumentItemViewHolder holder, PositionTO position) {
        holder.name.setText(getContext().getString(R.string.mV) + ": " + PositionUtils.getSideString(getContext(), position));
        new PositionIndicatorHelper(getApp(), getContext()).updateView(holder.guard, position);
        // When the gross/net property is on, gross P/L is used instead of fpl; the same value
        // drives both the text and its colour.
        long fpl = getApp().getProperties().isGrossNetPnLEnabled(getApp()) ? position.getGrossPL() : position.getFpl();
        holder.price.setText(PriceUtils.formatCurrency(fpl, accountTO.getCurrencyFormatPattern()));
        holder.price.setTextColor(PositionUtils.getFplColor(getContext(), fpl));
        // The feature flag is read on every fill, so toggling it takes effect on the next bind.
        final boolean isChangePositionPrice = DataHolderHelper.Companion.getOrCreatePropertiesDataHolder(getApp()).isFeatureEnabled("open.position.change.price.enabled");
        if (isChangePositionPrice) {
            holder.changeQuantityPercentage.setVisibility(View.VISIBLE);
            PositionUtils.updateView(holder.changeQuantityPercentage, position);
        } else {
            holder.changeQuantityPercentage.setVisibility(View.GONE);
        }

        // Listeners are replaced on each fill because a slot that showed an order earlier may now
        // show a position.
        holder.edit.setOnClickListener(v -> {
            baseAnalyticsManager.getValue().trackEvent(GAModifyPositionEvent.INSTANCE);
        }
        );

        // Positions get a close label, whereas orders get a cancel label in fillOrder.
        holder.close.setText(R.string.rV);

        holder.close.setOnClickListener(v -> {
                    if (!CosmosUtils.isNetworkAvailable(getContext())) {
                        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.vF);
                    }
                }
        );

        holder.edit.setEnabled(isEditEnabled());
        holder.close.setEnabled(isCloseEnabled());

        // Despite its name, this holds the quantity: lot size times the absolute position
        // quantity. For example, lot size 10 and quantity -3 shows 30.
        final long price = LongDecimal.compose(LongDecimal.toDouble(position.getInstrument().getLotSize()) *
                Math.abs(LongDecimal.toDouble(position.getQuantity())));

        holder.quantityValue.setText(ValueFormatUtils.formatLongAsDouble(price, position.getQuantityPrecision(),
                ValueFormatUtils.separator(getApp())));
    }

    private void initAlertIndicator() {
        if (alertIndicator == null) {
            return;
        }

        alertIndicator.setClickable(false);
        // The listener reads instrumentTO at click time, so the event carries the instrument from
        // the latest bind.
        alertIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(
                        new AlertIndicatorClickEvent(this)
                                .setInstrument(instrumentTO));
            }
        });
    }

    /**
     * Always true outside trading hours; within them it matches isCloseEnabled.
     */
    private boolean isEditEnabled() {
        return InstrumentUtils.isOutOfTradingHours(instrumentTO) || isCloseEnabled();
    }

    /**
     * Requires trading hours plus a status of OPENED, CLOSE_ONLY, BUY_ONLY or SELL_ONLY.
     */
    private boolean isCloseEnabled() {
        return !InstrumentUtils.isOutOfTradingHours(instrumentTO)
                && (isOpened() || isCloseOnly() || isBuyOnly() || isSellOnly());
    }

    /**
     * Unlike close, cancel ignores trading hours and depends only on the status checks.
     */
    private boolean isCancelEnabled() {
        return isOpened()
                || isCloseOnly()
                || isBuyOnly()
                || isSellOnly();
    }

    private void updatePercentChangeView(QuoteTO quote, TextView view, boolean setLeftDrawable) {

        if (view != null) {
            view.setText(Utils.formatDecimalValue(quote.getPercentChange(), "%"));
            // A negative change picks one icon, and zero or positive the other; the icon is placed
            // at the start or end depending on setLeftDrawable.
            int drawableRes = Decimal.sign(quote.getPercentChange()) < 0 ?
                    R.drawable.wc :
                    R.drawable.xc;
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(setLeftDrawable ? drawableRes : 0,
                    0, setLeftDrawable ? 0 : drawableRes, 0);
        }
    }

    /**
     * The lookup happens only while the account is still EMPTY, and it takes the first account
     * from the registry. Once set, the account is not looked up again; with no accounts, it stays
     * EMPTY.
     */
    protected void checkAccount() {
        if (accountTO.equals(AccountTO.EMPTY)) {
            ListTO accounts = AccountLO.getInstance(getApp().getRegistry()).
                    getAccounts().getAccounts();
            if (accounts.size() > 0) {
                accountTO = (AccountTO) accounts.get(0);
            }
        }
    }

    public int getAlertVisibility() {
        // Visible only when the price-alerts feature is enabled and the current account is a real
        // one.
        return getApp().getProperties().isFeatureEnabled("pricealerts.enabled")
                && AccountHelperKt.isRealAccount(getApp()) ?
                View.VISIBLE : View.GONE;
    }

    public boolean isOpened() {
        // True for OPENED status when trading is open or the instrument is available outside
        // trading hours.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.OPENED.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.OPENED.equals(instrumentTO.getTradingStatus());
    }

    private boolean isCloseOnly() {
        // Unlike the other status checks, CLOSE_ONLY does not accept availability outside trading
        // hours.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.CLOSE_ONLY.equals(instrumentTO.getTradingStatus());
    }

    private boolean isSellOnly() {
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus());
    }

    private boolean isBuyOnly() {
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus());
    }

    @Override
    protected TradingInstrumentItemTO getObjectFromUpdate(Object update) {
        // A SymbolDetailsResultTO is wrapped into a read-only item holding only its quote; a
        // TradingInstrumentItemTO passes through unchanged, and any other type yields null.
        TradingInstrumentItemTO item = null;
        if (update instanceof SymbolDetailsResultTO) {
            SymbolDetailsResultTO symbolDetailsResultTO = (SymbolDetailsResultTO) update;
            QuoteTO quoteTO = symbolDetailsResultTO.getQuote();
            item = new TradingInstrumentItemTO();
            item.setQuote(quoteTO);
            item.setReadOnly();
        } else if (update instanceof TradingInstrumentItemTO) {
            item = (TradingInstrumentItemTO) update;
        }
        return item;
    }

    /**
     * Views of one position or order slot, filled by fillPosition or fillOrder depending on which
     * list it currently serves.
     */
    private static class TradingInstrumentItemViewHolder {

        public View view;
        public ImageView guard;
        public TextView timer;

        public TextView name;
        public TextView price;
        private final TextView changeQuantityPercentage;
        public View edit;
        public TextView close;
        public TextView amountValue;
        public TextView quantityValue;

        public TradingInstrumentItemViewHolder(Context context) {
            // Inflated without a parent; setDataFromObject attaches it to the assets container.
            view = LayoutInflater.from(context).inflate(R.layout.b0, null);
            guard = (ImageView) view.findViewById(R.id.id);
            timer = (TextView) view.findViewById(R.id.jd);
            name = (TextView) view.findViewById(R.id.H1);
            price = (TextView) view.findViewById(R.id.I1);
            changeQuantityPercentage = (TextView) view.findViewById(R.id.F1);
            edit = view.findViewById(R.id.A8);
            close = (TextView) view.findViewById(R.id.K5);
            amountValue = (TextView) view.findViewById(R.id.E1);
            quantityValue = (TextView) view.findViewById(R.id.J1);

        }
    }
}
