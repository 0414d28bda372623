package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.utils.CurrencyFormatter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * General helpers: HTML text, decimal formatting, bundles kept as strings and small collection
 * helpers.
 */
public class Utils {

    public interface Predicate<T> {
        boolean apply(T value);
    }

    public interface Transformator<A, B> {
        B transform(A input);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Decimal-encoded values (int) share the LongDecimal encoding, so both print the same way.
     */
    public static String formatDecimalValue(int value) {
        return LongDecimal.toString(value);
    }

    public static String formatDecimalValue(long value) {
        return LongDecimal.toString(value);
    }

    public static String formatDecimalValue(int value, String suffix) {
        return formatDecimalValue(value) + suffix;
    }

    /**
     * A null prefix adds nothing.
     */
    public static String formatDecimalValue(String prefix, int value) {
        return formatDecimalValue(prefix, (long) value);
    }

    public static String formatDecimalValue(String prefix, long value) {
        return (prefix != null ? prefix : "") + formatDecimalValue(value);
    }

    public static String formatDecimalPercentageValue(String prefix, int value, String suffix) {
        return formatDecimalPercentageValue(prefix, (long) value, suffix);
    }

    /**
     * The percentage is shown with two fraction digits; NaN and infinities keep their text.
     */
    public static String formatDecimalPercentageValue(String prefix, long value, String suffix) {
        String number = LongDecimal.isNaN(value) || LongDecimal.isInfinite(value)
                ? LongDecimal.toString(value)
                : String.format(Locale.US, "%.2f", LongDecimal.toDouble(value));
        return (prefix != null ? prefix : "") + number + suffix;
    }

    /**
     * Cuts the fraction of text to the fraction length of the formatted value; text that is no
     * plain number is replaced by the formatted value.
     */
    public static String patchDecimal(String text, String formatted) {
        if (!text.matches("\\d*\\.?\\d*") || text.isEmpty()) {
            return formatted;
        }
        int formattedPoint = formatted.indexOf('.');
        int fractionLength = formattedPoint < 0 ? 0 : formatted.length() - formattedPoint - 1;
        int point = text.indexOf('.');
        if (point < 0 || text.length() - point - 1 <= fractionLength) {
            return formatted;
        }
        return fractionLength == 0 ? text.substring(0, point) : text.substring(0, point + 1 + fractionLength);
    }

    public static double parseDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Formats with the currency pattern of the current trading account.
     */
    public static CurrencyFormatter newCurrencyFormatter(final DXMarketApplication app) {
        return new CurrencyFormatter() {
            @Override
            public String formatCurrency(long value) {
                ListTO accounts = AccountLO.getInstance(app.getRegistry()).getAccounts().getAccounts();
                AccountTO account = accounts.isEmpty() ? AccountTO.EMPTY : (AccountTO) accounts.get(0);
                return account.formatCurrency(value);
            }
        };
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        return md5(text, false);
    }

    /**
     * Hex MD5 of the UTF-8 text, in upper case when asked.
     */
    public static String md5(String text, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int[] concat(int[] first, int[] second) {
        int[] result = new int[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <A, B> ArrayList<B> transform(Collection<? extends A> source, Transformator<A, B> transformator) {
        ArrayList<B> result = new ArrayList<>(source.size());
        for (A item : source) {
            result.add(transformator.transform(item));
        }
        return result;
    }

    public static boolean isAccelerometerRotationAllowed(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * A null bundle gives the default.
     */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle == null ? defaultValue : bundle.getString(key, defaultValue);
    }

    /**
     * The bundle parcelled and Base64-encoded, so it can be kept in preferences.
     */
    public static String bundleToString(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The reverse of bundleToString; null or empty text gives null.
     */
    public static Bundle stringToBundle(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(Utils.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
