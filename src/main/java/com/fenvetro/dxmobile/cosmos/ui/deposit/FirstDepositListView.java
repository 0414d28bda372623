/*
 * Shows first-deposit bonus offers as a list, remembers the index of the pressed row and passes
 * each press to at most one listener. The inner adapter creates one item holder per row. Each
 * holder fills its row from a FirstDepositBonusTO according to its deposit type. NO_BONUS and
 * UNDEFINED rows get fixed texts. Any other type gets formatted minimum and bonus amounts, and
 * MOST_POPULAR, BIGGEST_VALUE and BEST_VALUE rows also get a badge. Amounts use the currency
 * pattern of the trading account that the shared deposit-amounts data holder carries when a row
 * binds.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fullstory.FS;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class FirstDepositListView extends GenericListView<FirstDepositBonusTO> {

    /**
     * Index of the row last pressed or set. It starts at the first row and is not range-checked
     * against the item count here.
     */
    private int selectedPosition = 0;

    /**
     * Holds a single callback: setting another one replaces it, and setting null stops forwarding.
     */
    private OnItemPressedListener onItemPressedListener;

    public FirstDepositListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        // The generic list inflates each row from this layout name.
        return "first_deposit_list_item";
    }

    /**
     * Returns the item as a plain Object, so callers must cast it, as FirstDepositViewHolder does
     * to FirstDepositBonusTO.
     */
    public Object getSelectedBonus() {
        return getItemAtPosition(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Passes this view as the UI event listener, so row events come back to this list.
     */
    public GenericListAdapter<FirstDepositBonusTO> newAdapter(int resourceId) {
        return new FirstDepositListView.FirstDepositListAdapter(getContext(), resourceId, this);
    }

    @Override
    protected void onItemPressed(View view, int position) {
        // The position is stored before the listener runs, so a listener that calls
        // getSelectedBonus already sees the pressed row.
        setSelectedPosition(position);

        if (onItemPressedListener != null) {
            onItemPressedListener.onItemPressed(position);
        }
    }

    public void setOnItemPressedListener(OnItemPressedListener onItemPressedListener) {
        this.onItemPressedListener = onItemPressedListener;
    }

    /**
     * Only stores the index; it does not change the list's checked state and does not redraw any
     * rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Its only override creates a FirstDepositListItemViewHolder for each row view.
     */
    private class FirstDepositListAdapter extends GenericListAdapter<FirstDepositBonusTO> {

        public FirstDepositListAdapter(Context context, int resource, UIEventListener eventListener) {
            super(context, resource, eventListener);
        }

        @Override
        protected GenericViewHolder<? extends FirstDepositBonusTO> newViewHolder(
                Context context, View view, UIEventListener eventListener) {
            return new FirstDepositListView.FirstDepositListItemViewHolder(context, view, eventListener);
        }
    }

    private class FirstDepositListItemViewHolder extends GenericViewHolder<FirstDepositBonusTO> {
        /**
         * Layout weights for the bonus and badge containers, passed in that order to
         * UIUtils.updateWeights on typed bonus rows.
         */
        public static final double LEFT_WEIGHT = 1.8;
        public static final double RIGHT_WEIGHT = 1.1;

        private final View rootView;
        private final TextView depositTextView;
        private final LinearLayout bonusContainer;
        private final TextView bonusTextView;
        private final LinearLayout badgeContainer;
        private final TextView badgeTextView;
        private final ImageView badgeImageView;

        public FirstDepositListItemViewHolder(Context context, View view, UIEventListener eventListener) {
            super(context, view, eventListener);

            // Row views are looked up once per holder and reused on every later bind.
            rootView = view.findViewById(R.id.Ya);
            depositTextView = view.findViewById(R.id.Wa);
            bonusContainer = view.findViewById(R.id.Y2);
            bonusTextView = view.findViewById(R.id.Va);
            badgeContainer = view.findViewById(R.id.a2);
            badgeTextView = view.findViewById(R.id.Ua);
            badgeImageView = view.findViewById(R.id.Ta);
        }

        @Override
        protected CosmosApplication getApp() {
            return ((CosmosApplication) super.getApp());
        }

        @Override
        public void setDataFromObject(FirstDepositBonusTO listItem) {
            configureView(listItem);
        }

        /**
         * The checks run in order. NO_BONUS and UNDEFINED return early with fixed texts. Any other
         * type, including NORMAL, first gets its amounts from initNormalItem, and then at most one
         * badge method adds badge text and an image. For example, a MOST_POPULAR item first shows
         * its two amounts and then gets the popular badge, while a NORMAL item gets no badge setup
         * and its badge text is hidden.
         */
        private void configureView(FirstDepositBonusTO listItem) {
            if (FirstDepositTypeEnum.NO_BONUS.equals(
                    listItem.getFirstDepositType())) {
                initNoBonusItem();
                return;
            }

            if (FirstDepositTypeEnum.UNDEFINED.equals(listItem.getFirstDepositType())) {
                initOwnAmounItem();
                return;
            }

            FirstDepositTypeEnum firstDepositTypeEnum = listItem.getFirstDepositType();

            initNormalItem(firstDepositTypeEnum, listItem);

            if (FirstDepositTypeEnum.MOST_POPULAR.equals(firstDepositTypeEnum)) {
                initMostPopularItem();
                return;
            }

            if (FirstDepositTypeEnum.BIGGEST_VALUE.equals(firstDepositTypeEnum)) {
                initBiggestValueItem();
                return;
            }

            if (FirstDepositTypeEnum.BEST_VALUE.equals(firstDepositTypeEnum)) {
                initBestValueItem();
                return;
            }
        }

        /**
         * Gets the shared deposit-amounts holder, creating it if it is absent. Its trading account
         * id selects the currency format pattern.
         */
        private DepositAmountsDataHolder getDataHolder() {
            return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp());
        }

        /**
         * Each badge method sets only the badge text and image; the amounts and the badge
         * visibility come from initNormalItem, which runs first.
         */
        private void initBestValueItem() {
            FS.Resources_setImageResource(badgeImageView, R.drawable.v0);
            badgeTextView.setText(R.string.x6);
        }

        private void initBiggestValueItem() {
            badgeTextView.setText(getApp().getLocalizationManager().getText(R.string.wk0));
            FS.Resources_setImageResource(badgeImageView, R.drawable.v0);
        }

        private void initMostPopularItem() {
            badgeTextView.setText(getApp().getLocalizationManager().getText(R.string.xk0));
            FS.Resources_setImageResource(badgeImageView, R.drawable.y0);
        }

        private void initNoBonusItem() {
            depositTextView.setText(getApp().getLocalizationManager().getText(R.string.lt));
            bonusTextView.setText(getContext().getString(R.string.fu));
        }

        /**
         * Looks up one currency pattern per bind from the holder's trading account. The minimum
         * deposit goes into the deposit text and the bonus amount into the bonus text, each inside
         * its own localized template.
         */
        private void initNormalItem(FirstDepositTypeEnum firstDepositTypeEnum, FirstDepositBonusTO listItem) {
            String formatPattern = ManageAccountUtils.getCurrencyFormatPattern(getApp(), getDataHolder().getTradingAccountId());

            depositTextView.setText(getApp().getLocalizationManager().getText(R.string.zk0,
                    ValueFormatUtils.formatCurrency(listItem.getMinimumAmount(),
                            formatPattern, ValueFormatUtils.separator(getApp()))));
            bonusTextView.setText(getApp().getLocalizationManager().getText(R.string.yk0,
                    ValueFormatUtils.formatCurrency(listItem.getAmount(),
                            formatPattern, ValueFormatUtils.separator(getApp()))));

            // The badge text shows on every typed bonus row except NORMAL.
            badgeTextView.setVisibility(FirstDepositTypeEnum.NORMAL.equals(firstDepositTypeEnum)
                    ? View.GONE : View.VISIBLE);

            UIUtils.updateWeights(bonusContainer, badgeContainer, LEFT_WEIGHT, RIGHT_WEIGHT);
        }

        /**
         * Row for choosing one's own amount: it shows a fixed deposit text and the same bonus text
         * as the no-bonus row.
         */
        private void initOwnAmounItem() {
            depositTextView.setText(getContext().getString(R.string.dt));
            bonusTextView.setText(getContext().getString(R.string.fu));
        }
    }

    /**
     * Receives the pressed row's index after selectedPosition has already been updated.
     */
    public interface OnItemPressedListener {
        void onItemPressed(int position);
    }
}
