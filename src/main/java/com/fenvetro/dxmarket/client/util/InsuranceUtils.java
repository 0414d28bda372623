/*
 * Decides whether insurance is offered for an instrument or order and whether a position has it
 * enabled, treating null, the EMPTY instances, and non-positive times or expiry as absent. It also
 * toggles an indicator view, formats expiry dates with the device's date format, and supplies a
 * formatter that turns remaining milliseconds into a "mm:ss" string.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;

import java.util.Date;

public class InsuranceUtils {
    public static final int MILLIS_PER_SEC = 1000;
    public static final int SECS_PER_MINUTE = 60;
    public static final String EXPIRED_DATE_FORMAT = "HH:mm dd/MM/yy";

    public static final int ATTENTION_MINUTES = 5;
    /**
     * 5 × 1000 × 60 = 300000 milliseconds.
     */
    public static final int ATTENTION_TIME = ATTENTION_MINUTES * MILLIS_PER_SEC * SECS_PER_MINUTE;

    /**
     * Takes milliseconds, not seconds. Minutes are not wrapped at 60: 125000 ms gives "02:05" and
     * 3900000 ms gives "65:00".
     */
    private static final ParamFormatter DEFAULT_PARAM_FORMATTER = new ParamFormatter() {
        @Override
        public String format(long param) {
            int sec = (int) ((param / MILLIS_PER_SEC) % SECS_PER_MINUTE);
            int min = (int) ((param / MILLIS_PER_SEC) / SECS_PER_MINUTE);
            return normalize(min) + ":" + normalize(sec);
        }

        // Pads one-digit values with a leading zero, so 7 becomes "07".
        private String normalize(int number) {
            String result = String.valueOf(number);
            if (number < 10) {
                result = "0" + result;
            }
            return result;
        }
    };

    /**
     * Returns the same shared stateless instance on every call.
     */
    public static ParamFormatter getRemainingTimeFormatter() {
        return DEFAULT_PARAM_FORMATTER;
    }

    public static boolean isInsuranceAvailable(InstrumentInsuranceOfferTO instrumentInsuranceOffer) {
        // All three checks must pass; an offer whose insurance time is 0 counts as unavailable
        // even when it is not EMPTY.
        return instrumentInsuranceOffer != null && !InstrumentInsuranceOfferTO.EMPTY.equals(instrumentInsuranceOffer) &&
                instrumentInsuranceOffer.getInsuranceTime() > 0;
    }

    public static boolean isInsuranceEnabledForPosition(PositionInsuranceTO positionInsurance) {
        return positionInsurance != null && !PositionInsuranceTO.EMPTY.equals(positionInsurance) &&
                positionInsurance.getExpiredDateTime() > 0;
    }

    public static boolean isInsuranceAvailable(InstrumentTO instrument) {
        // A null instrument counts as no insurance rather than throwing.
        return instrument != null && isInsuranceAvailable(instrument.getInsuranceOffer());
    }

    public static void updateInstrumentInsuranceIndicator(ImageView ivInsuranceIndicator, InstrumentTO instrument) {
        if (ivInsuranceIndicator != null) {
            // GONE rather than INVISIBLE, so the indicator takes no layout space when insurance is
            // unavailable; a null view is skipped.
            ivInsuranceIndicator.setVisibility(isInsuranceAvailable(instrument) ? View.VISIBLE : View.GONE);
        }
    }

    public static String getFormattedDate(Context context, PositionInsuranceTO positionInsurance) {
        if (positionInsurance == null) return "";

        // Uses the date-only format of the device's locale, so the output carries no time of day.
        String expiredTime = DateFormat.getDateFormat(context).format(new Date(positionInsurance.getExpiredDateTime()));
        return expiredTime;
    }

    public static String getFormattedDate(Context context, ProtectedOrder protectedOrder) {
        // The order must be non-null; a null position insurance on it yields an empty string.
        PositionInsuranceTO positionInsurance = protectedOrder.getPositionInsurance();

        return getFormattedDate(context, positionInsurance);
    }

    public interface ParamFormatter {
        String format(long param);
    }
}
