/*
 * Binds the trading-instruments list, a bottom chart view and an empty-state panel in one layout,
 * and keeps them in step with the shared my-trading data holder it subscribes to. Data-holder
 * change events reach onEvent, which passes them to an inner processor. On a "Scroll" change that
 * processor scrolls to the checked row, and on every change it refreshes the empty state. A
 * data-set observer on the adapter re-checks the row whose symbol matches the holder's current
 * instrument. When the list is empty, the holder's filter chooses what the empty-state panel
 * shows.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fullstory.FS;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class TradingInstrumentsListViewHolder extends SimpleViewHolder {
    private final TextView emptyStateMainTextView;
    private final ImageView emptyStateMainImageView;
    private final TextView emptyStateDescriptionTextView;
    private final View emptyStateView;
    /**
     * Returns true for each DataHolderChangedEvent, so onEvent never passes those to super;
     * listView is read only when an event arrives, after the constructor has set it.
     */
    private UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            if (event.getDataName().equals("Scroll")) {
                int checkedPosition = listView.getCheckedItemPosition();
                // A negative position means no row is checked, so no scroll is made.
                if (checkedPosition >= 0) {
                    listView.smoothScrollToPosition(checkedPosition);
                }
            }
            checkEmptyState();
            return true;
        }
    };
    private final TradingInstrumentsListView listView;
    private final View bottomChartView;


    public TradingInstrumentsListViewHolder(Context context, View layout, UIEventListener listener) {
        super(context, layout, listener);
        listView = (TradingInstrumentsListView) layout.findViewById(R.id.Jl);
        bottomChartView = layout.findViewById(R.id.m3);
        emptyStateView = layout.findViewById(R.id.q9);
        emptyStateMainTextView = (TextView) layout.findViewById(R.id.u9);
        emptyStateDescriptionTextView = (TextView) layout.findViewById(R.id.r9);
        emptyStateMainImageView = (ImageView) layout.findViewById(R.id.s9);
        listView.getPerformer().addListener(listener);
        // After each data change the checked row may point at a different item, so the current
        // symbol is searched for again.
        listView.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // The search runs only when the checked row is wrong, and it stops at the first
                // match, ignoring case; if nothing matches, the checked state is left unchanged.
                if (currentNotChecked()) {
                    for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                        if (listView.getAdapter().getItem(i).getQuote().getInstrument().getSymbol()
                                .equalsIgnoreCase(getCurrentSymbol())) {
                            listView.setItemChecked(i, true);
                            return;
                        }
                    }
                }
            }
        });
        // Subscribes only after all views are found, because the handlers use them.
        DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).addListener(this);
    }

    private void checkEmptyState() {
        if (listView.getAdapter().isEmpty()) {
            showEmptyStateView(DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getFilter());
        } else {
            emptyStateView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            bottomChartView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the adapter is empty, the checked position is out of range (such as -1 with
     * nothing checked), or the checked item's symbol differs from the current one, ignoring case.
     */
    private boolean currentNotChecked() {
        GenericListAdapter<TradingInstrumentItemTO> adapter = listView.getAdapter();
        return adapter.isEmpty() ||
            (listView.getCheckedItemPosition() < 0) || (listView.getCheckedItemPosition() >= adapter.getCount()) ||
            !adapter.getItem(listView.getCheckedItemPosition()).getQuote().getInstrument().getSymbol()
                .equalsIgnoreCase(getCurrentSymbol());
    }

    private String getCurrentSymbol() {
        return DataHolderHelper.Companion.getOrCreateMyTradingDataHolder(getApp()).getInstrument().getSymbol();
    }

    private void showEmptyStateView(int filterType) {
        switch (filterType) {
            // Filter 0 changes no visibility, so an empty list stays shown as it was.
            case 0:
                break;


            // Any nonzero filter hides the list and chart, but only 1, 2 and 3 set new text and an
            // image; other values show the panel with whatever it held before.
            default:
                listView.setVisibility(View.GONE);
                bottomChartView.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.VISIBLE);
                String description = "";
                int titleId = -1;
                int drawableId = -1;
                switch (filterType) {
                    case 3:
                        description = getContext().getString(R.string.Sv);
                        titleId = R.string.Tv;
                        drawableId = R.drawable.K0;
                        break;
                    case 2:
                        description = getContext().getString(R.string.Uv);
                        titleId = R.string.Vv;
                        drawableId = R.drawable.L0;
                        break;
                    case 1:
                        description = getContext().getString(R.string.Wv);
                        titleId = R.string.Xv;
                        drawableId = R.drawable.M0;
                        break;
                }
                // The -1 and empty defaults skip this for unmapped filters, leaving the previous
                // contents.
                if (!TextUtils.isEmpty(description) && (titleId != -1) && (drawableId != -1)) {
                    emptyStateMainTextView.setText(titleId);
                    emptyStateDescriptionTextView.setText(description);
                    FS.Resources_setImageResource(emptyStateMainImageView, drawableId);
                }
                // Filter 3 appends two spaces and places an icon span over the last one, so the
                // icon follows the text after a gap; for example, "abc" becomes length 5 with the
                // span at [4,5).
                if (filterType == 3) {
                    int resId = CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.T0);
                    ImageSpan imageSpan = new ImageSpan(getContext(), resId);
                    SpannableString spannnableString = new SpannableString(emptyStateDescriptionTextView.getText().toString() + "  ");
                    spannnableString.setSpan(imageSpan, spannnableString.length() - 1, spannnableString.length(), 0);
                    emptyStateDescriptionTextView.setText(spannnableString);
                }
        }
    }

    /**
     * With the processor null, onEvent returns false for every later event, including ones super
     * would have handled.
     */
    public void onDestroy() {
        processor = null;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // A local copy makes the null check and the call use the same reference.
        UIEventProcessor processor = this.processor;
        return (processor != null) &&
            (event.processBy(processor) || super.onEvent(event));
    }

    /**
     * Refreshes the adapter first, so the empty-state check sees the new item count.
     */
    public void updateListView() {
        ((TradingInstrumentsListAdapter) listView.getAdapter()).notifyDataSetChangedInternal();
        checkEmptyState();
    }
}
