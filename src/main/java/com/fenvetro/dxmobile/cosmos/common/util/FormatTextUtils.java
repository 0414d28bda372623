/*
 * Static helpers for a feed screen. Two methods format and parse dates in GMT using patterns read
 * from string resources, and a new formatter is built on each call. Two methods put text into a
 * TextView found under a given view, either through the application's LocalizationManager or from
 * a ready string. The rest are a parse-as-int check, newline removal and one regex constant.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil;
import com.ralmetro.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FormatTextUtils {

    /**
     * A regex character class: used with replaceAll it matches one listed character at a time, and
     * the brackets are escaped so they count as literal characters.
     */
    public static String RISK_WARNING_IGNORE_SYMBOLS = "[\"'#%^&{}\\[\\]/~|?.<]";

    public static String formatFeedDate(Date date, Context context) {
        // SimpleDateFormat(String) uses the default locale, and the pattern comes from a resource
        // rather than a constant.
        DateFormat df = new SimpleDateFormat(context.getString(R.string.ub));

        // The formatter is pinned to GMT, so the same millis give the same text whatever the
        // device time zone.
        df.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));
        return df.format(date);
    }

    public static void initTextForView(View view, int textViewResId, int resTextId, String... args) {
        // This cast throws ClassCastException unless the application context is a
        // DXMarketApplication.
        LocalizationManager localizationManager =
                ((DXMarketApplication) view.getContext().getApplicationContext()).getLocalizationManager();
        // findViewById returns null when the id is not under this view, and the next line would
        // then throw.
        TextView textView = view.findViewById(textViewResId);
        textView.setText(localizationManager.getText(resTextId, args));
    }

    public static String formatFeedDate(long millis, Context context) {
        return formatFeedDate(new Date(millis), context);
    }

    public static void initTextForView(View view, int textViewResId, String resultOfLocalization) {
        TextView textView = view.findViewById(textViewResId);
        textView.setText(resultOfLocalization);
    }

    /**
     * Returns true only when Integer.parseInt accepts the text: "-12" gives true, while "1.5", ""
     * and "3000000000" (beyond int range) give false, and so does null.
     */
    public static boolean isDecimal(String number) {
        try {
            Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static Date parseFeedDate(String dateString, Context context) {
        DateFormat df = new SimpleDateFormat(context.getString(R.string.vb));

        df.setTimeZone(TimeZone.getTimeZone(TimeZoneUtil.GMT));
        try {
            // Parsing is done in GMT with the resource pattern, which mirrors formatFeedDate when
            // both resources hold the same pattern.
            return df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so bad input gives the current time rather than
        // null.
        return new Date();
    }

    /**
     * Null gives "" rather than null; otherwise every line feed is dropped, so "a\nb" becomes
     * "ab".
     */
    public static String removeForbiddenCharacters(String value) {
        String result = "";
        if (value != null) {
            result = value.replaceAll("\n", "");
        }

        return result;
    }
}
