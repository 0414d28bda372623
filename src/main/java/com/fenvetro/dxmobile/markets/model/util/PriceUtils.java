/*
 * Turns numbers into display strings. formatCurrency renders a LongDecimal in US grouping and puts
 * it into a pattern at its "%priceValue%" placeholder. getCurrencySymbol takes the same kind of
 * pattern and keeps only the text around the placeholder.
 */
package com.fenvetro.dxmobile.markets.model.util;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.mobtr.api.LongDecimal;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class PriceUtils {
    public static String formatCurrency(long value, String pattern) {
        // Infinite or NaN values short-circuit to a one-character placeholder string rather than a
        // number.
        if (LongDecimal.isInfinite(value) || LongDecimal.isNaN(value)) {
            return new String(new char[]{8212});
        }

        // The sign is split off so it can go before the prefix: a negative 1234.5 with pattern
        // "$%priceValue%" gives "-$1,234.5".
        boolean isNegative = value < 0;
        value = LongDecimal.abs(value);

        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        String price = numberFormat.format(LongDecimal.toDouble(value));

        String priceValuePattern = "%priceValue%";
        int priceValueIndex = pattern.indexOf(priceValuePattern);
        // Without the placeholder, the result is only the formatted absolute value.
        if (priceValueIndex < 0) return price;

        String sign = isNegative ? "-" : "";
        String prefix = pattern.substring(0, priceValueIndex);
        String suffix = pattern.substring(priceValueIndex + priceValuePattern.length());
        price = sign + prefix + price + suffix;

        return price;
    }

    public static String formatNumberToString(double number, int decimalScale) {
        // Pattern "0" turns off grouping, and rounding is half-even with trailing zeros dropped,
        // so 3.14159 at scale 2 gives "3.14".
        DecimalFormat decimalFormat = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setMaximumFractionDigits(decimalScale);
        return decimalFormat.format(number);
    }

    public static String getCurrencySymbol(AccountTO account) {
        String originalCurrencyFormat = account.getCurrencyFormatPattern();
        String priceValuePattern = "%priceValue%";
        int priceValueIndex = originalCurrencyFormat.indexOf(priceValuePattern);
        // With pattern "$%priceValue%" the result is "$"; a pattern without the placeholder yields
        // "".
        if (priceValueIndex < 0) return "";

        String prefix = originalCurrencyFormat.substring(0, priceValueIndex);
        String suffix = originalCurrencyFormat.substring(priceValueIndex + priceValuePattern.length());
        String currencySymbol = prefix + suffix;
        return currencySymbol;
    }
}
