/*
 * Static helpers for formatting instrument and percent values, comparing versions, checking first
 * launch and network, gating deep links and resolving theme attributes. Only shouldUpdateApp calls
 * another helper here, compareVersion, and the only state kept is the first-launch flag in the
 * user's shared preferences.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel;
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.ralnorex.cosmos.ui.myaccounts.Flags;
import ua.ralnorex.cosmos.ui.onboarding.UserUtils;
import ua.gartevan.cosmos.utils.SystemUtilsKt;

public class CosmosUtils {

    /**
     * Each prefix is matched as a substring of the fully qualified class name, so any package
     * segment named cosmos counts.
     */
    private static final String[] VALID_PREFIXES = { ".cosmos." };
    private static final String FIRST_LAUNCH = ".first-launch-flag-key";

    public static double cashConverter(long longValue) {
        // Text from LongDecimal.toString that Double cannot parse yields 0.0 instead of an
        // exception.
        double res = 0.0;
        try {
            res = Double.parseDouble(LongDecimal.toString(longValue));
        } catch (NumberFormatException ignored) {
        }

        return res;
    }

    public static String getRoundedPercentValue(long percentValueDecimal) {
        if (LongDecimal.isInfinite(percentValueDecimal) || LongDecimal.isNaN(percentValueDecimal)) {
            return String.valueOf((char)8212); // em dash
        }
        // Rounds half up to a whole number; for example, 12.5 gives 13 and 12.4 gives 12.
        return String.valueOf(Math.round(LongDecimal.toDouble(percentValueDecimal)));
    }

    public static boolean isForexInstrument(InstrumentTO instrument) {
        return instrument != null && instrument.getInstrumentType().equals(InstrumentTypeEnum.FOREX);
    }

    public static boolean isSBInstrument(InstrumentTO instrument) {
        return instrument != null && instrument.getInstrumentType().equals(InstrumentTypeEnum.SB);
    }

    public static String getInstrumentDisplayName(InstrumentTO instrumentTO) {
        if (instrumentTO == null) {
            return "";
        }
        return !TextUtils.isEmpty(instrumentTO.getDisplayName())
                ? instrumentTO.getDisplayName()
                : instrumentTO.getSymbol();
    }

    public static String getPipSize(InstrumentTO instrument) {
        // Twenty optional fraction digits keep small pips in plain decimal form; for example, a
        // pip count of 4 gives 0.0001 and 0 gives 1.
        DecimalFormat df = new DecimalFormat("#.####################");
        double pipSize = 1.0 / Math.pow(10.0, instrument.getPipCount());
        return df.format(pipSize);
    }

    public static int compareVersion(String version1, String version2) {
        String[] versions1 = version1.split("\\.");
        // Only the second version drops the text after its first space; for example, 2.3 beta
        // compares as 2.3.
        if (version2.contains(" ")) {
            version2 = version2.split(" ")[0];
        }
        String[] versions2 = version2.split("\\.");
        int i = 0;
        int l = Math.min(versions1.length, versions2.length);
        int diff = 0;
        // Each segment is compared first by length, then lexically, which orders digit-only
        // segments numerically: 1.10 against 1.9 gives +1 from the lengths. When all shared
        // segments are equal, the segment count decides, so 1.2 against 1.2.0 gives -1. Only the
        // sign is meaningful.
        while (i < l && (diff = versions1[i].length() - versions2[i].length()) == 0 &&
                (diff = versions1[i].compareTo(versions2[i])) == 0) {
            i++;
        }
        diff = diff != 0 ? diff : versions1.length - versions2.length;
        return diff;
    }

    // Test if activity belongs to cosmos application
    public static boolean isCosmosActivity(Activity activity) {
        for (String entry : VALID_PREFIXES) {
            String name = activity.getClass().getName();
            if (name.contains(entry)) {
                return true;
            }
        }

        return false;
    }

    public static boolean getFirstLoginAndReset(DXMarketApplication application) {
        SharedPreferences sp = application.getUserSharedPreferences();
        // A missing key reads as true, so the first call returns true and stores false, and every
        // later call returns false. apply writes asynchronously.
        boolean live = sp.getBoolean(FIRST_LAUNCH, true);
        if (live) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(FIRST_LAUNCH, false);
            editor.apply();
        }

        return live;
    }

    public static boolean shouldUpdateApp(Application application, String recommendedVersion) {
        String currentVersion = SystemUtilsKt.getVersionName(application);
        // An empty recommended version never asks for an update; otherwise any positive difference
        // does, for example a recommended 3.1 against an installed 3.0.
        return !TextUtils.isEmpty(recommendedVersion) && CosmosUtils.compareVersion(recommendedVersion, currentVersion) >= 1;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static String getFormattedSBProperty(String property, String... args) {
        // Only single-digit placeholders such as {0} match, and args are used in the order the
        // placeholders appear, not by their digit: {1} {0} with a, b gives a b. When args run out,
        // the error is logged before anything is appended, so that placeholder stays in the text.
        Pattern pattern = Pattern.compile("\\{\\d\\}");
        Matcher matcher = pattern.matcher(property);
        StringBuffer sb = new StringBuffer(property.length());

        int i = 0;
        while (matcher.find()) {
            try {
                matcher.appendReplacement(sb, Matcher.quoteReplacement(args[i]));
                i++;
            } catch (ArrayIndexOutOfBoundsException aioob) {
                ErrorLogger.INSTANCE.logThrowable(aioob, "DXM-DATA");
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String validateCountryCodeField(EditText editText, String validCode) {
        if (TextUtils.isEmpty(validCode)) {
            return validCode;
        }
        // Counts the leading zeros; for example, 0044 gives 44 and 000 gives an empty string.
        int nonZeroIndex = 0;
        while (nonZeroIndex < validCode.length()) {
            if (validCode.charAt(nonZeroIndex) != '0') {
                break;
            }
            nonZeroIndex++;
        }
        String trimmedCode = validCode.substring(nonZeroIndex);
        // The field is rewritten only when something was stripped, so a code without leading zeros
        // leaves the user's text as it is.
        if (validCode.charAt(0) == '0') {
            editText.setText(trimmedCode);
        }

        return trimmedCode;
    }

    public static boolean isDeepLinkApplicable(Bundle deepLinkBundle, UserInfoResponse sm, CosmosApplication application) {
        // Without deep-link parameters nothing blocks the link.
        if (deepLinkBundle == null || DeepLinkingModel.getDeepLinkParams(deepLinkBundle) == null) {
            return true;
        }

        // The source is stored as a string resource id. A value of -1 skips the check below, and
        // an id that does not resolve leaves pushName empty.
        int pushNameResId = DeepLinkingModel.getDeepLinkParams(deepLinkBundle).getInt("shortcut_source", -1);
        String pushName = "";
        try {
            pushName = application.getString(pushNameResId);
        } catch (Resources.NotFoundException ex) {
        }

        if (pushNameResId != -1 && application.getString(R.string.r2).equals(pushName)) {
            // For this source the link applies only to a fully registered user whose first-deposit
            // flag is set and whose banner action is not UPLOAD_DOCUMENTS.
            return !(sm.getStateMachine().getBannerAction().getAction() == StateMachineActionEnum.UPLOAD_DOCUMENTS ||
                    !sm.isFirstDeposit() || !UserUtils.Companion.isFullyRegistered(sm));
        }

        return true;
    }

    public static String getWhatRewardHubUrl(UserInfoResponse userInfo, String language) {
        // A partner matches either by name, compared case-insensitively, or by one of two ids. The
        // first branch that matches wins, and any other partner gets an empty string.
        long companyId = userInfo.getPartnerCompanyId();
        String companyName = userInfo.getPartnerCompanyName();
        if ("Northwind Trading Ltd".equalsIgnoreCase(companyName) || companyId == 90L || companyId == 100L) {
            return "https://www.broker.example/promo/svg-reward-hub-global/en/index.html?headfoot=none";
        } else if ("Bluefield".equalsIgnoreCase(companyName) || companyId == 48L || companyId == 50L) {
            // The language picks the page for the second partner group: es, the AR flag key, or
            // the default page for anything else.
            if (language.equalsIgnoreCase("es")) {
                return "https://www.broker.example/promo/fsca-reward-hub-global/es/index.html?headfoot=none";
            } else if (language.equalsIgnoreCase(Flags.AR.getKey())) {
                return "https://www.broker.example/promo/fsca-reward-hub-global/ar/index.html?headfoot=none";
            }

            return "https://www.broker.example/promo/fsca-reward-hub-global/en/index.html?headfoot=none";
        }
        return "";
    }


    public static int resolveDrawableIdFromAttr(Context context, int attrId) {
        int[] attrs = new int[]{attrId};
        // The TypedArray must be recycled after it is read; an unset attribute gives 0.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int resourceId = ta.getResourceId(0, 0);
        ta.recycle();
        return resourceId;
    }

    public static int resolveIntResourceFromAttr(Context context, int attr) {
        TypedValue outValue = new TypedValue();
        // Passing true for resolveRefs follows references to the final value; if the attribute
        // does not resolve, data keeps its initial 0.
        context.getTheme().resolveAttribute(attr, outValue, true);
        return outValue.data;
    }
}
