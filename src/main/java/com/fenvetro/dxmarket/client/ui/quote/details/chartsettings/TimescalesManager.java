/*
 * Keeps an ordered list of favourite chart timescales, each a candle period plus range pair, for
 * the current login, stored in default shared preferences. The constructor loads the list, and it
 * is loaded again whenever the authentication state bits change. The preferences key comes from
 * the login name, or from a fixed preview key while login info is not filled. Each add or remove
 * changes the in-memory list, then saves it. Weakly held listeners are notified on every load and
 * save. Entries are stored as "PERIOD / RANGE" enum names in a bundle serialized to one string.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;
import com.fenvetro.dxmarket.client.application.LoginInfo;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.WeakAppStateListenerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class TimescalesManager implements ApplicationStateListener {

    private static final String FAVORITES_BUNDLE_KEY = "FAVORITES";
    private static final String TIMESCALES_SUFFIX = "_TIMESCALES";
    private static final String PREVIEW_KEY = "$$preview$$";

    /**
     * Weak references let a registered listener be garbage collected without unregistering;
     * cleared references are dropped the next time listeners are fired.
     */
    private final Set<WeakReference<TimescalesListener>> listeners = new HashSet<WeakReference<TimescalesListener>>();

    /**
     * Newest additions sit at the front; getFavorites hands out this same list, so callers see
     * later changes and a reload replaces it with a new instance.
     */
    private LinkedList<ChartParamsPair> favorites;

    private final DXMarketApplication app;

    public TimescalesManager(DXMarketApplication app) {
        this.app = app;
        // Registration must come after app is assigned, because loadFavorites reads state and
        // preferences through it.
        app.getState().addStateListener(new WeakAppStateListenerWrapper(app, this));
        loadFavorites();
    }

    private void fireTimescalesChanged() {
        // An explicit iterator lets dead references be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<WeakReference<TimescalesListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            TimescalesListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
                continue;
            }
            listener.onTimescalesChanged(this);
        }
    }

    private void loadFavorites() {
        LoginInfo loginInfo = app.getState().getLoginInfo();
        // With login "user1" the stored key is "user1_TIMESCALES"; without filled login info it is
        // "$$preview$$_TIMESCALES", so each account keeps its own list.
        String key = PREVIEW_KEY;
        if (loginInfo.isFilled()) {
            key = loginInfo.getCurrentCredentials().getLogin();
        }
        SharedPreferences preferences = app.getDefaultSharedPreferences();

        String data = preferences.getString(key + TIMESCALES_SUFFIX, null);
        // With nothing stored yet, the vendor defaults are copied into a fresh LinkedList, so
        // later adds and removes leave the default collection untouched; nothing is written until
        // the first change.
        if (data == null) {
            favorites = new LinkedList<ChartParamsPair>(
                    app.getVendorFactory().getDefaultFavorites(app));
            fireTimescalesChanged();
            return;
        }

        Bundle bundle = Utils.stringToBundle(data);
        ArrayList<String> timescalesStr = bundle.getStringArrayList(FAVORITES_BUNDLE_KEY);

        favorites = new LinkedList<ChartParamsPair>(Utils
                .transform(timescalesStr, new Utils.Transformator<String, ChartParamsPair>() {
                    @Override
                    public ChartParamsPair transform(String input) {
                        // Reverses the save format; valueOf throws IllegalArgumentException if a
                        // stored name no longer matches an enum constant.
                        String tmp[] = input.split(" / ");
                        ChartParamsPair timescale = new ChartParamsPair(
                                ChartAggregationPeriodEnum.valueOf(tmp[0]), ChartRangeEnum.valueOf(tmp[1]),
                                app.getVendorFactory().newChartParamsStringProvider(app));
                        return timescale;
                    }
                }));
        fireTimescalesChanged();
    }

    private void saveFavorites() {
        // Listeners are told before the write, and they read the in-memory list rather than
        // preferences.
        fireTimescalesChanged();
        LoginInfo loginInfo = app.getState().getLoginInfo();
        SharedPreferences defaultSharedPreferences = app.getDefaultSharedPreferences();
        String key = PREVIEW_KEY;
        if (loginInfo.isFilled()) {
            key = loginInfo.getCurrentCredentials().getLogin();
        }

        ArrayList<String> timescalesStr = Utils.transform(favorites, new Utils.Transformator<ChartParamsPair, String>() {
            @Override
            public String transform(ChartParamsPair input) {
                return input.getCandlePeriod().name() + " / " + input.getChartRange().name();
            }
        });
        Bundle timescales = new Bundle();
        timescales.putStringArrayList(FAVORITES_BUNDLE_KEY, timescalesStr);

        // commit writes synchronously on the calling thread.
        defaultSharedPreferences.edit().putString(key + TIMESCALES_SUFFIX, Utils.bundleToString(timescales)).commit();
    }

    public void removeFavorite(ChartParamsPair favoriteTimescale) {
        // Removal goes by equals; if nothing matches, the list is unchanged but it is still saved
        // and listeners still fire.
        favorites.remove(favoriteTimescale);
        saveFavorites();
    }

    public void removeFavorite(int index) {
        // An out-of-range index throws before anything is saved.
        favorites.remove(index);
        saveFavorites();
    }

    public void addFavorite(ChartParamsPair favoriteTimescale) {
        // Duplicates return early without saving or notifying.
        if (favorites.contains(favoriteTimescale)) {
            return;
        }
        // The check runs before adding, so the list can reach 21 entries: at size 20 the add goes
        // through, and at 21 it is refused silently.
        if (favorites.size() > 20) {
            return;
        }
        favorites.addFirst(favoriteTimescale);
        saveFavorites();
    }

    public void addListener(TimescalesListener listener) {
        listeners.add(new WeakReference<TimescalesListener>(listener));
    }

    public List<ChartParamsPair> getFavorites() {
        return favorites;
    }

    /**
     * If currentScale is already a favourite, the live list itself is returned; otherwise a new
     * list with currentScale first, followed by the favourites.
     */
    public List<ChartParamsPair> getFavoritesWithCurrent(ChartParamsPair currentScale) {
        if (favorites.contains(currentScale)) {
            return favorites;
        }
        List<ChartParamsPair> result = new LinkedList<ChartParamsPair>();
        result.add(currentScale);
        result.addAll(favorites);
        return result;
    }

    public boolean isFavorite(ChartParamsPair chartParams) {
        return favorites.contains(chartParams);
    }

    @Override
    public void stateChanged(int oldBits, int newBits) {
        // Reloads only on a change of authentication state, so a login or logout switches to that
        // account's key and other state bits cause no reread.
        if (ApplicationStateHolder.getAuthState(oldBits) != ApplicationStateHolder.getAuthState(newBits)) {
            loadFavorites();
        }
    }

    public static interface TimescalesListener {

        public void onTimescalesChanged(TimescalesManager model);
    }

}
