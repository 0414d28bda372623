package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.List;

/**
 * Per-activity wrapper around the action bar. Lifecycle hooks default to no-ops; subclasses supply
 * the action bar calls.
 */
public abstract class ActionBarHelper {

    protected AppCompatActivity mActivity;

    /**
     * The subclass maps these to MenuItem show-as-action flags, with NEVER becoming 0.
     */
    public enum ShowAsAction {
        NEVER,
        ALWAYS,
        IF_ROOM,
        WITH_TEXT
    }


    public interface OnNavigationListener {
        boolean onNavigationItemSelected(int itemPosition, long itemId);
    }

    /**
     * Factory method for creating {@link ActionBarHelper} objects for a given activity. Always returns an
     * {@link ActionBarHelperHoneycomb}.
     *
     * @param activity the activity whose action bar you want to control.
     */
    public static ActionBarHelper createInstance(AppCompatActivity activity) {
        return new ActionBarHelperHoneycomb(activity);
    }

    protected ActionBarHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns a {@link MenuInflater} for use when inflating menus. By default
     * the given inflater is returned unchanged.
     */
    public MenuInflater getMenuInflater(MenuInflater superMenuInflater) {
        return superMenuInflater;
    }

    /**
     * Action bar helper code to be run in {@link android.app.Activity#onCreate(android.os.Bundle)}.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Action bar helper code to be run in {@link android.app.Activity#onPostCreate(android.os.Bundle)}.
     */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    /**
     * Action bar helper code to be run in {@link android.app.Activity#onTitleChanged(CharSequence, int)}.
     */
    protected void onTitleChanged(CharSequence title, int color) {
    }

    /**
     * Action bar helper code to be run in {@link android.app.Activity#onCreateOptionsMenu(android.view.Menu)}.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so a caller passing this result back from its own menu creation still has
        // its menu shown.
        return true;
    }

    public abstract ShowAsAction getShowAsAction(MenuItem item);

    /**
     * Action bar helper code to be run in {@link android.app.Activity#invalidateOptionsMenu()}.
     */
    public abstract void invalidateOptionsMenu();


    /**
     * Action bar helper code to be run in
     * {@link android.app.Activity#onPrepareOptionsMenu(android.view.Menu)}.
     */
    public void onPrepareOptionsMenu(Menu menu) {
    }

    public abstract void setShowAsAction(MenuItem item, ShowAsAction action);

    public abstract void setActionView(MenuItem menuItem, View view, int position);

    /**
     * The vendor factory from the application builds the adapter, so list navigation looks the
     * same wherever this helper is used.
     */
    protected BaseAdapter newActionbarAdapter(List<String> list) {
        final DXMarketApplication app = getApp();
        return app.getVendorFactory().newActionbarAdapter(mActivity, list);
    }

    public abstract void hide();

    public abstract void show();

    public abstract boolean isShowing();

    public abstract void setDisplayHomeAsUpEnabled(boolean b);

    public abstract void setDisplayShowHomeEnabled(boolean b);

    public abstract void setDisplayUseLogoEnabled(boolean b);

    public abstract void setBackgroundDrawable(Drawable drawable);

    public abstract void setCustomView(View view);

    public abstract void setCustomView(View view, int gravity);

    public abstract void updateTitleText(String title);

    public abstract void updateTitleText(int titleResId);

    public abstract void updateTitleDrawable(int drawableResId);

    public abstract void setCustomView(int resId);

    public abstract void setListNavigationCallbacks(OnNavigationListener navigationListener, List<String> navigationItems);

    public abstract void setSelectedNavigationItem(int position);

    public abstract void disableActionBarShowHideAnimation();

    public abstract void setCustomViewEnabled(boolean enabled);

    /**
     * Requires the activity's application to be a DXMarketApplication; any other application class
     * fails the cast with ClassCastException.
     */
    protected DXMarketApplication getApp() {
        return (DXMarketApplication) mActivity.getApplication();
    }

}
