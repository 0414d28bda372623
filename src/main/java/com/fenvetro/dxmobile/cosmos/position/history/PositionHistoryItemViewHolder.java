/*
 * Binds one position record to a history list row, or turns the row into a loading indicator when
 * the adapter's placeholder object is passed. setDataFromObject fills the symbol, side, P/L label
 * and amount, and then updateInsurance may replace the amount and choose an insurance icon, so the
 * final amount text depends on that call order. The date is shown either as a fixed today string
 * or as a formatted time followed by the current zone offset.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;

public class PositionHistoryItemViewHolder extends GenericViewHolder<PositionTO> {

    private final View dataView;
    private final View loadingView;

    private final TextView symbol;
    private final TextView plLabel;
    private final TextView direction;

    private final TextView fpl;
    private final ImageView insurance;
    private final TextView date;

    /**
     * Built in a field initializer, which runs after the super constructor returns, so
     * getContext() is already available here; the constructor then sets its time zone to GMT.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat(getContext().getString(R.string.uq), Locale.ENGLISH);

    @Override
    protected CosmosApplication getApp() { return (CosmosApplication) super.getApp(); }
    @Override
    public void setDataFromObject(PositionTO object) {
        // The placeholder item is shown as a loading row while more positions are requested
        if (object == PositionHistoryAdapter.REQUEST_MORE_POSITIONS) {
            // The placeholder is matched by identity, not equals. INVISIBLE rather than GONE keeps
            // both layers taking up space while only one is visible.
            dataView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            dataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);

            symbol.setText(CosmosUtils.getInstrumentDisplayName(object.getInstrument()));
            if (getApp().getProperties().isGrossNetPnLEnabled(getApp()))
                plLabel.setText(getApp().getLocalizationManager().getText(R.string.ZK));
            else
                plLabel.setText(getApp().getLocalizationManager().getText(R.string.gJ));
            // Only the first account's currency pattern is used. With an empty list, this call
            // leaves the amount text unchanged.
            ListTO accounts = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();
            if (accounts.size() > 0) {
                AccountTO acc = (AccountTO) accounts.get(0);
                fpl.setText(ValueFormatUtils.formatCurrency(object.getFpl(), acc.getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp())));
            }
            // This call must follow the amount text set above, because updateInsurance may
            // overwrite that text with zero. The colour set next is still derived from the raw fpl
            // value.
            updateInsurance(object.getFpl(), object.getChangeTime(), object.getInsurance().getExpiredDateTime());
            fpl.setTextColor(PositionUtils.getFplColor(getContext(), object.getFpl()));

            direction.setText(PositionUtils.getSideString(getContext(), object));

            // The converted millisecond value is printed by the GMT formatter, so the formatter
            // adds no further offset. isToday, by contrast, tests the unconverted change time.
            Date date = new Date(TimeZoneUtils.
                    Companion.toLocalTime(getApp(), object.getChangeTime()));
            CharSequence displayDate = DateUtils.isToday(object.getChangeTime()) ?
                    getContext().getString(R.string.Sa0) :
                    buildDisplayDate(date);
            this.date.setText(displayDate);
        }
    }

    public PositionHistoryItemViewHolder(Context context, View holderView, UIEventListener listener) {
        super(context, holderView, listener);
        formatter.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));

        dataView = holderView.findViewById(R.id.B6);
        loadingView = holderView.findViewById(R.id.tq);

        symbol = (TextView) holderView.findViewById(R.id.vd);
        plLabel = (TextView) holderView.findViewById(R.id.Zo);
        direction = (TextView) holderView.findViewById(R.id.Ep);

        fpl = (TextView) holderView.findViewById(R.id.Fp);
        insurance = (ImageView)holderView.findViewById(R.id.HE);
        date = (TextView) holderView.findViewById(R.id.Dp);
    }

    /**
     * Fills the string resource's two arguments with the formatted date and the formatted offset
     * of the time zone loaded from the app.
     */
    private CharSequence buildDisplayDate(Date date) {
        return getContext().getString(R.string.Ja0, formatter.format(date),
                TimeZoneUtils.Companion.formatZoneOffset(TimeZoneUtils.Companion.loadCurrentTimeZone(getApp())));
    }

    /**
     * A zero expiration time hides the icon. Otherwise there are three cases: a change before
     * expiration with negative P/L, a change before expiration with zero or positive P/L, and a
     * change at or after expiration. For example, expiration 1000, change 900 and a negative fpl
     * give the first case, and the amount is then shown as zero.
     */
    private void updateInsurance(long fpl, long positionChangeTime, long dateOfExpiration) {
        if (dateOfExpiration != 0) {
            insurance.setVisibility(View.VISIBLE);
            if (positionChangeTime < dateOfExpiration) {
                if (LongDecimal.toDouble(fpl) < 0) {
                    FS.Resources_setImageResource(insurance, R.drawable.Mf);

                    ListTO accounts = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();
                    if (accounts.size() > 0) {
                        // Overwrites the amount set in setDataFromObject with zero in the first
                        // account's currency format. This is skipped when there are no accounts.
                        this.fpl.setText(((AccountTO) accounts.get(0)).formatCurrency(LongDecimal.compose(0.0)));
                    }
                } else {
                    FS.Resources_setImageResource(insurance, R.drawable.If);
                }
            } else {
                FS.Resources_setImageResource(insurance, R.drawable.Lf);
            }
        } else {
            insurance.setVisibility(View.GONE);
        }
    }
}
