/*
 * Holds the basket information map keyed by instrument symbol and renders one instrument's basket
 * onto a view. setBasketInstruments replaces the whole map, and isVisibleForInstrument tells
 * whether a symbol has an entry. updateBasketInstrumentsView reads that entry to draw a bar of
 * coloured segments sized by weight, a grid legend of weight and name, and the basket's start date
 * and start price. BasketInstrumentsUtils checks isVisibleForInstrument first, since
 * updateBasketInstrumentsView uses the entry without a null check.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.order.BasketInfoItemTO;
import com.fenvetro.dxmarket.api.order.BasketInfoTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.DateTOUtils;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.basket.BasketItem;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.basket.BasketItemAdapter;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BasketInstrumentsDataHolder extends DataHolder {

    /**
     * Placed between the formatted weight and the item's display name in each legend label.
     */
    private static final String PERCENT = "% ";

    /**
     * Starts as MapTO.EMPTY rather than null, so lookups work before any basket data arrives.
     */
    private MapTO basketInstrumentsMap = MapTO.EMPTY;

    protected CosmosApplication getApp() { return (CosmosApplication) super.getApp(); }

    public BasketInstrumentsDataHolder(DXMarketApplication application) {
        super(application);
    }

    public MapTO getBasketInstrumentsMap() {
        return basketInstrumentsMap;
    }

    public boolean isVisibleForInstrument(String symbol) {
        // A symbol counts as visible only when the map holds a non-null value for it.
        return basketInstrumentsMap.get(symbol) != null;
    }

    public void setBasketInstruments(MapTO basketInstrumentsMap) {
        this.basketInstrumentsMap = basketInstrumentsMap;
    }

    void updateBasketInstrumentsView(Context context, View root, String instrument) {
        // With no entry for the symbol, info is null and the next line throws
        // NullPointerException, hence the visibility check done before calling.
        BasketInfoTO info = (BasketInfoTO) basketInstrumentsMap.get(instrument);
        ListTO list = info.getBasketInfoItemsList();
        // Colours for the first segments come from this resource array, one per index.
        int[] colorList = context.getResources().getIntArray(R.array.a);
        int numBars = colorList.length;
        List<BasketItem> basketItemList = new ArrayList<>();
        StringBuilder builder = new StringBuilder(0);

        LinearLayout basketInstrumentsDisplayContainer = root.findViewById(R.id.E2);

        for (int i = 0; i < list.size(); i++) {
            BasketInfoItemTO item = (BasketInfoItemTO) list.get(i);
            double weightDouble = LongDecimal.toDouble(item.getWeight());

            View view = new View(context);
            // Width 0 plus a layout weight makes each segment's width proportional to its weight:
            // weights 60 and 40 become 0.6 and 0.4, giving a 60/40 split of the container.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, basketInstrumentsDisplayContainer.getContext().getResources().
                                                            getDimensionPixelSize(R.dimen.c0));
            view.setLayoutParams(params);
            params.weight = (float)(weightDouble / 100);

            // Items beyond the array's length get random colours; with 5 colours, the sixth item
            // gets UIUtils.getRandomColor. The same colour is reused for its legend entry.
            int color = (i < numBars) ? colorList[i] : UIUtils.getRandomColor();
            view.setBackgroundColor(color);
            basketInstrumentsDisplayContainer.addView(view);

            // Whole weights print without a decimal part: 25.0 becomes "25", while 12.5 stays
            // "12.5". The label then reads "25% " followed by the display name.
            @SuppressLint("DefaultLocale")
            String weight = (weightDouble == (long) weightDouble) ?
                    String.format(Locale.US, "%d", (long) weightDouble) :
                    String.format("%s", weightDouble);
            builder.append(weight);
            builder.append(PERCENT);
            builder.append(item.getDisplayName());
            basketItemList.add(new BasketItem(color, builder.toString()));
            // Clearing the builder lets one StringBuilder be reused for every item's label.
            builder.setLength(0);
        }
        // The start date is formatted with a pattern taken from a string resource, then inserted
        // into the surrounding label text.
        String openedOnDate = context.getString(R.string.t6, DateTOUtils.getFormattedDate(info.getStartDate(),
                context.getString(R.string.tq)));
        ((TextView) root.findViewById(R.id.K2)).setText(openedOnDate);
        // The start price is formatted in the current account's currency before going into its
        // label.
        String openedAtPrice = context.getString(R.string.u6, getApp().getAccount().formatCurrency(info.getStartPrice()));
        ((TextView) root.findViewById(R.id.L2)).setText(openedAtPrice );

        RecyclerView recyclerView = root.findViewById(R.id.D2);
        // The legend entries are laid out in a grid of three per row.
        final int columns = 3;
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, columns);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(new BasketItemAdapter(basketItemList));
    }
}
