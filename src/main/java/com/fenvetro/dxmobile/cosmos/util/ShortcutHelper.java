/*
 * Manages the app's launcher shortcuts through ShortcutManager. restoreDynamicShortcuts replaces
 * the dynamic set with three shortcuts. buildShortcut makes each one a view intent to the splash
 * screen carrying a deep-link URI, a page extra and a source extra, with a localized label and
 * icon. getShortcuts gathers mutable dynamic and pinned shortcuts without duplicates, and
 * refreshShortcuts rebuilds their labels and icons on a background task. The shortcut ids tie
 * these parts together, since label, icon and source are all chosen by id.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.StringRes;

import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Marks the class for API 25, where ShortcutManager was added; this annotation does not check the
 * device level at run time.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class ShortcutHelper {

    /**
     * Shortcut ids. The system keeps them with each shortcut, and setShortcutSource and
     * setShortcutInformation match them again, including during refresh.
     */
    private static final String MY_ACCOUNT_SHORTCUT_ID = "myAccountShortCut";
    private static final String FAVORITE_INSTRUMENTS_SHORTCUT_ID = "favoritesInstrumentsShortCut";
    private static final String OPEN_POSITIONS_SHORTCUT_ID = "openPositionsShortCut";
    /**
     * Extra key carrying the same URI string as the intent data.
     */
    private static final String PAGE = "page";
    /**
     * Query value appended for shortcuts that ask for the additional parameter.
     */
    private static final String LIVE_PLATFORM = "live";

    private final ShortcutManager shortcutManager;
    private final Context context;

    public ShortcutHelper(Context context) {
        this.context = context;
        // Looked up once here; every later method goes through this manager.
        this.shortcutManager = context.getSystemService(ShortcutManager.class);
    }

    /**
     * getUrl is called twice and builds the same URI both times: once for the intent data and once
     * for the page extra string.
     */
    private ShortcutInfo buildShortcut(String id, @StringRes int urlId, boolean isAdditionalParamRequired) {
        Intent intent = new Intent(context, CosmosSplashscreenActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(getUrl(urlId, isAdditionalParamRequired));
        intent.putExtra(PAGE, getUrl(urlId, isAdditionalParamRequired).toString());
        setShortcutSource(intent, id);
        ShortcutInfo.Builder shortcutInfoBuilder = new ShortcutInfo.Builder(context, id);
        shortcutInfoBuilder.setIntent(intent);
        setShortcutInformation(shortcutInfoBuilder, id);
        return shortcutInfoBuilder.build();
    }

    private String getLabel(@StringRes Integer stringResId) {
        return ((MarketsApplication) context.getApplicationContext()).getLocalizationManager().getText(stringResId);
    }

    private Uri getUrl(int type, boolean isAdditionalParamRequired) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(context.getString(R.string.qr)).authority(context.getString(type));
        if (isAdditionalParamRequired) {
            builder.appendQueryParameter(context.getString(R.string.Jq), LIVE_PLATFORM);
        }
        return builder.build();
    }

    /**
     * Only the account shortcut omits the live parameter. setDynamicShortcuts replaces all
     * existing dynamic shortcuts, so these three become the whole dynamic set.
     */
    private void initCosmosShortcuts() {
        ShortcutInfo myBalanceShortcutInfo = buildShortcut(MY_ACCOUNT_SHORTCUT_ID, R.string.ar, false);
        ShortcutInfo favoritesInstrumentsShortcutInfo = buildShortcut(FAVORITE_INSTRUMENTS_SHORTCUT_ID, R.string.Sq, true);
        ShortcutInfo openPositionsShortcutInfo = buildShortcut(OPEN_POSITIONS_SHORTCUT_ID, R.string.dr, true);

        shortcutManager.setDynamicShortcuts(Arrays.asList(
                myBalanceShortcutInfo,
                favoritesInstrumentsShortcutInfo,
                openPositionsShortcutInfo));
    }

    /**
     * Stores a string resource id, not text, under shortcut_source; an unrecognised id stores -1.
     */
    private void setShortcutSource(Intent intent, String id) {
        @StringRes int source;
        if (id.equals(OPEN_POSITIONS_SHORTCUT_ID)) {
            source = R.string.s2;
        } else if (id.equals(FAVORITE_INSTRUMENTS_SHORTCUT_ID)) {
            source = R.string.q2;
        } else if (id.equals(MY_ACCOUNT_SHORTCUT_ID)) {
            source = R.string.r2;
        } else {
            source = -1;
        }
        intent.putExtra("shortcut_source", source);
    }

    /**
     * Short and long labels get the same localized text. An unrecognised id leaves the builder
     * untouched.
     */
    private void setShortcutInformation(ShortcutInfo.Builder shortcutBuilder, String id) {
        if (id.equals(OPEN_POSITIONS_SHORTCUT_ID)) {
            String shortLabel = getLabel(R.string.lP);
            shortcutBuilder.setShortLabel(shortLabel);
            shortcutBuilder.setLongLabel(shortLabel);
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.Yb));
        } else if (id.equals(FAVORITE_INSTRUMENTS_SHORTCUT_ID)) {
            String shortLabel = getLabel(R.string.u9);
            shortcutBuilder.setShortLabel(shortLabel);
            shortcutBuilder.setLongLabel(shortLabel);
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.Wb));
        } else if (id.equals(MY_ACCOUNT_SHORTCUT_ID)) {
            String shortLabel = getLabel(R.string.XH);
            shortcutBuilder.setShortLabel(shortLabel);
            shortcutBuilder.setLongLabel(shortLabel);
            shortcutBuilder.setIcon(Icon.createWithResource(context, R.drawable.Xb));
        }
    }

    /**
     * Skips immutable shortcuts. Dynamic shortcuts are collected first, so a pinned shortcut whose
     * id is already present is left out. For example, a pinned openPositionsShortCut that is also
     * dynamic appears once.
     */
    @SuppressWarnings("unchecked")
    public List<ShortcutInfo> getShortcuts() {
        List shortcutsList = new ArrayList();
        Set ids = new HashSet();

        for (ShortcutInfo shortcutInfo : shortcutManager.getDynamicShortcuts()) {
            if (!shortcutInfo.isImmutable()) {
                shortcutsList.add(shortcutInfo);
                ids.add(shortcutInfo.getId());
            }
        }

        for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
            if (!shortcutInfo.isImmutable() && !ids.contains(shortcutInfo.getId())) {
                shortcutsList.add(shortcutInfo);
                ids.add(shortcutInfo.getId());
            }
        }

        return shortcutsList;
    }

    /**
     * Returns at once and runs on a background task. Labels and icons are rebuilt from the current
     * localization for each mutable shortcut, and updateShortcuts is called only when there is at
     * least one.
     */
    public void refreshShortcuts() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                List<ShortcutInfo> updatedShortcuts = new ArrayList<>();
                for (ShortcutInfo shortcutInfo : getShortcuts()) {
                    if (shortcutInfo.isImmutable()) {
                        continue;
                    }
                    // The new builder carries only the id, labels and icon.
                    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, shortcutInfo.getId());
                    setShortcutInformation(builder, shortcutInfo.getId());
                    updatedShortcuts.add(builder.build());
                }
                if (updatedShortcuts.size() > 0) {
                    shortcutManager.updateShortcuts(updatedShortcuts);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Rebuilds the three shortcuts from scratch, so their labels and URIs follow the current
     * resources.
     */
    public void restoreDynamicShortcuts() {
        initCosmosShortcuts();
    }
}
