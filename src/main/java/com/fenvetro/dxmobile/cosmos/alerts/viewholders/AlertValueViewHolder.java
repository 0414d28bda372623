/*
 * Drives the alert editor's type selection, type-specific value fields and submit button. An
 * AlertTypesResponse builds an ItemSelector over the offered types; picking one stores it in the
 * shared AlertDataHolder and swaps in a ViewResolver that draws that type's fields into the
 * container and receives quotes. TradingInstrumentsResponse updates feed the quote for the
 * holder's symbol into the holder and the active resolver. Holder change events keep the submit
 * button enabled only while the holder reports the alert as changed and valid, and submitting
 * sends a create or update event.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.DailyChangeViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.EmptyViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.PriceChangeViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.ReminderViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.TrendBuyViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.TrendSellViewResolver;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview.ViewResolver;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.ContentResolver;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.ItemSelector;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.ralmetro.android.R;

public class AlertValueViewHolder extends GenericViewHolder<UpdateResponse> implements OnItemSelectListener<AlertTypeEnum> {


    /**
     * Null until the first type selection; handleQuote checks for this.
     */
    private ViewResolver resolver;
    private ItemSelector<AlertTypeEnum> typeSelector;

    // Views
    private final LinearLayout container;
    private final Button submitButton;
    private final View layout;

    @Override
    protected UpdateResponse getObjectFromUpdate(final Object o) {
        // Unchecked cast; any update that is not an UpdateResponse throws ClassCastException here.
        return (UpdateResponse) o;
    }

    @Override
    public void onItemSelected(final AlertTypeEnum selectedData) {
        // Custom fields are cleared only when switching from one defined type to a different one.
        // Example: UNDEFINED to REMINDER keeps them, REMINDER to DAILY_CHANGE clears them, and
        // REMINDER to REMINDER keeps them.
        if (!isFirstSelection(selectedData) && isSelectionChanged(selectedData)) {
            getDataHolder().resetLocalCustomFields();
        }
        // The type is stored before the resolver is built, so the new resolver sees the updated
        // local data when drawing its default view.
        getDataHolder().updateAlertType(selectedData);
        resolver = newViewResolver(selectedData);
        resolver.initDefaultView(getDataHolder().getLocal());
        // Feeding the last known quote right away lets the fields show prices without waiting for
        // the next instruments update.
        resolver.handleQuote(getDataHolder().getQuote());

        // The listener is set again on every selection, replacing the previous one.
        typeSelector.setQuestionMarkClickListener(new ItemSelector.QuestionMarkClickListener<AlertTypeEnum>() {
            @Override
            public void onQuestionMarkClick(final AlertTypeEnum data, final View view) {
                onEvent(new QuestionMarkDialogEvent(this).setTitle(R.string.V3).setDescription(R.string.U3));
            }
        });
    }

    @Override
    public void setDataFromObject(final UpdateResponse o) {
        if (o instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse)o);
        } else if (o instanceof TradingInstrumentsResponse) {
            handleTradingInstrumentResponse((TradingInstrumentsResponse) o);
        }
    }


    public AlertValueViewHolder(final Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        container = (LinearLayout) view.findViewById(R.id.x8);
        submitButton = (Button) view.findViewById(R.id.aB);
        layout = view;

        initButton();

        // Subscribing routes the holder's DataHolderChangedEvent instances to onEvent, which
        // drives the submit button's enabled state.
        getDataHolder().addListener(this);
    }

    private void handleAlertTypesResponse(final AlertTypesResponse response) {
        // An empty type list builds no selector, so no type can be picked and resolver stays null.
        if (!response.getAlertTypesList().isEmpty()) {
            typeSelector = new ItemSelector<>(this, layout);
            typeSelector.setDescription(R.string.T3);
            typeSelector.setDefaultSelection(true);
            typeSelector.setResolver(new ContentResolver<AlertTypeEnum>() {
                @Override
                public int resolveTitle(final AlertTypeEnum type) {
                    // REMINDER, DAILY_CHANGE and the two sentiment types get their own titles;
                    // every other type, such as PRICE_REACH, shares the fallback title.
                    return
                        (AlertTypeEnum.REMINDER.equals(type)) ? R.string.B10            :
                        (AlertTypeEnum.DAILY_CHANGE.equals(type)) ? R.string.hq         :
                        AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(type) ? R.string.Ce0  :
                        AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(type) ? R.string.ye0   :
                                R.string.gW;
                }
            });
            AlertTypeEnum alertTypeEnum = getDataHolder().getLocal().getType();
            // An UNDEFINED stored type is passed as null, meaning no preselected item; any other
            // stored type is passed on as the initial selection.
            typeSelector.applyData(response.getAlertTypesList(), (alertTypeEnum == AlertTypeEnum.UNDEFINED) ? null : alertTypeEnum);
        }
    }

    /**
     * The quote is always stored in the holder, even before a type is chosen, so a resolver
     * created later in onItemSelected picks it up from getQuote.
     */
    private void handleQuote(final QuoteTO quoteTO) {
        getDataHolder().setQuote(quoteTO);
        if (resolver != null) {
            resolver.handleQuote(quoteTO);
        }
    }

    private void handleTradingInstrumentResponse(final TradingInstrumentsResponse response) {
        // Only the first instrument with the holder's symbol is used; without a match nothing
        // changes.
        for (TradingInstrumentItemTO instrument : (Iterable<TradingInstrumentItemTO>) response.getInstruments()) {
            if (getDataHolder().getSymbol().equals(instrument.getQuote().getInstrument().getSymbol())) {
                handleQuote(instrument.getQuote());
                break;
            }
        }
    }

    private void initButton() {
        submitButton.setText(R.string.V30);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // With no notification method chosen, a dialog is shown and nothing is submitted.
                if (getDataHolder().emptyNotificationMethods()) {
                    getApp().getVendorFactory()
                            .newDefaultMessageDisplayer(getContext())
                            .getDialogBuilder()
                            .setMessage(R.string.X30)
                            .setDefaultPositiveButton()
                            .build()
                            .show();
                } else {
                    // A remote alert that is still new is created; otherwise it is updated. The
                    // payload is built from the local, edited copy.
                    final ActionTypeEnum actionType = getDataHolder().getRemote().isNew() ? ActionTypeEnum.CREATE : ActionTypeEnum.UPDATE;
                    onEvent(new SubmitAlertEvent(this)
                            .addActionType(actionType)
                            .addSymbol(getDataHolder().getSymbol())
                            .addAlertTO(getDataHolder().getLocal().toAlertTO()));
                }

            }
        });
    }

    private boolean isFirstSelection(final AlertTypeEnum selectedData) {
        return getDataHolder().getLocal().getType().equals(AlertTypeEnum.UNDEFINED);
    }

    private boolean isSelectionChanged(final AlertTypeEnum selectedData) {
        return !getDataHolder().getLocal().getType().equals(selectedData);
    }

    /**
     * Maps each type to its resolver; UNDEFINED and any unlisted type get an EmptyViewResolver,
     * which takes only the container.
     */
    private ViewResolver newViewResolver(final AlertTypeEnum selectedData) {
        if (AlertTypeEnum.REMINDER.equals(selectedData)) {
            return new ReminderViewResolver(container, getDataHolder());
        } else if (AlertTypeEnum.PRICE_REACH.equals(selectedData)) {
            return new PriceChangeViewResolver(container, getDataHolder(), this);
        } else if (AlertTypeEnum.DAILY_CHANGE.equals(selectedData)) {
            return new DailyChangeViewResolver(container, getDataHolder(), this);
        } else if (AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(selectedData)) {
            return new TrendBuyViewResolver(container, getDataHolder(), this);
        } else if (AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(selectedData)) {
            return new TrendSellViewResolver(container, getDataHolder(), this);
        } else {
            return new EmptyViewResolver(container);
        }
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final DataHolderChangedEvent holderEvent = (DataHolderChangedEvent) event;
            if (holderEvent.getDataName().equalsIgnoreCase("alertData")) {
                // Recomputed on every "alertData" change: the button is enabled only when the
                // holder reports the alert both changed and valid.
                submitButton.setEnabled(getDataHolder().changed() && getDataHolder().valid());
            }
        }
        return super.onEvent(event);
    }
}
