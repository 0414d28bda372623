package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.List;

public class InstrumentUtils {
    /** Return string containing ratio in format 5000:1 etc */
    public static String getLeverageRatio(long leverage) {
        // Example: 0.5 first yields 0/1, then a=2 yields 1/2, giving "1:2". A value of 100 returns
        // "100:1" on the first step.
        double value = LongDecimal.toDouble(leverage);
        // Relative tolerance of one millionth of the value. Zero returns "0:1" at once.
        double epsilon = 0.000001 * value;
        double leverageD = value;
        double prev_n = 0.0; // n[-2]
        double prev_d = 1.0; // d[-2]
        double d = 0.0; // d[-1]
        double n = 1.0; // n[-1]
        // continued fraction expansion until the convergent n/d is close enough to the value
        for (;;) {
            double a = Math.floor(leverageD);
            double n_old = n;
            double d_old = d;
            n = a * n_old + prev_n; // a[k] n[k-1] + n[k-2]
            d = a * d_old + prev_d; // a[k] d[k-1] + d[k-2]
            if (Math.abs(value - n / d) > epsilon) {
                leverageD = 1.0 / (leverageD - a);
                prev_n = n_old;
                prev_d = d_old;
            } else {
                return LongDecimal.toString(LongDecimal.compose(n,0,0)) + ":" + LongDecimal.toString(LongDecimal.compose(d,0,0));
            }
        }
    }

    /**
     * Checks whether {@link InstrumentTO} contains in {@link List}
     * @return true if {@link List} holds {@link InstrumentTO}, otherwise false
     */
    public static boolean instrumentInList(List<InstrumentTO> allInstruments, InstrumentTO instrument) {
        // Symbols are matched ignoring case. An empty list gives false.
        for (InstrumentTO ins: allInstruments) {
            if (ins.getSymbol().equalsIgnoreCase(instrument.getSymbol())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if we can trade {@link InstrumentTO} after creating an order
     * @param isBuy - if true - check possibility of placing the buy order, otherwise check sell order
     */
    public static boolean isInstrumentCanTrade(final InstrumentTO instrument, final boolean isBuy) {
        // The session must be open, or the instrument must allow out-of-hours trading. The status
        // must permit the side: OPENED allows both, BUY_ONLY only buys and SELL_ONLY only sells.
        return (instrument.isTradingOpened() || isOutOfTradingHours(instrument)) &&
                (InstrumentTradingStatusEnum.OPENED.equals(instrument.getTradingStatus()) ||
                        (InstrumentTradingStatusEnum.BUY_ONLY.equals(instrument.getTradingStatus()) && isBuy) ||
                        (InstrumentTradingStatusEnum.SELL_ONLY.equals(instrument.getTradingStatus()) && !isBuy));
    }

    /** Check is the {@link InstrumentTO} is tradable and whether you can perform a specific {@param isBuy} operation */
    public static boolean isInstrumentIsTradable(final InstrumentTO instrument, final boolean isBuy) {
        // Unlike isInstrumentCanTrade, this requires an open session; out-of-hours availability
        // does not count.
        return instrument.isTradingOpened() && (InstrumentTradingStatusEnum.OPENED.equals(instrument.getTradingStatus()) ||
                        (InstrumentTradingStatusEnum.BUY_ONLY.equals(instrument.getTradingStatus()) && isBuy) ||
                        (InstrumentTradingStatusEnum.SELL_ONLY.equals(instrument.getTradingStatus()) && !isBuy));
    }

    /** Check if we can trade instrument out of trading hours*/
    public static boolean isOutOfTradingHours(final InstrumentTO instrument) {
        // Can be true only while the trading session is closed.
        return !instrument.isTradingOpened() && instrument.isAvailableOutOfTradingHours();
    }

}
