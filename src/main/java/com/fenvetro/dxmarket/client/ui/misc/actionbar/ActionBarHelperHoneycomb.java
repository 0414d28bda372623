/*
 * Drives the activity's AppCompat support action bar, fetched afresh on each call, behind the
 * helper API. Three pieces of state link the calls. A map remembers each menu item's
 * show-as-action choice until the menu is invalidated. The current custom view lets the title
 * methods edit its R.id.S1 child. The list-navigation adapter bounds later selections.
 */
package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmetro.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionBarHelperHoneycomb extends ActionBarHelper {

    /**
     * Keyed by menu item id. setShowAsAction fills it, getShowAsAction reads it and
     * invalidateOptionsMenu empties it, so only choices made since the last invalidation are
     * reported.
     */
    private final Map<Integer, ShowAsAction> mKnownActions = new HashMap<>();
    /**
     * Built by setListNavigationCallbacks; setSelectedNavigationItem reads its count, so that call
     * must come first.
     */
    private BaseAdapter mNavigationAdapter;
    /**
     * Set by each setCustomView overload and read by the updateTitle methods, which do nothing
     * while it is null.
     */
    private View customView;

    protected ActionBarHelperHoneycomb(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void disableActionBarShowHideAnimation() {
        // getDeclaredMethod finds only methods declared on the runtime class itself and
        // setAccessible is not called, so a lookup or invoke failure drops to the field-based
        // fallback below.
        final ActionBar actionBar = mActivity.getSupportActionBar();
        try {
            final Method actionbarMethod = actionBar.getClass().getDeclaredMethod("setShowHideAnimationEnabled", boolean.class);
            actionbarMethod.invoke(actionBar, false);
        } catch (final Exception e) {
            try {
                // The fallback reads the wrapped implementation from the superclass field
                // mActionBar. It switches off the animation flag and clears the running show
                // animation. Any failure here is swallowed, so the method may end up changing
                // nothing.
                final Field actionbarField = actionBar.getClass().getSuperclass().getDeclaredField("mActionBar");
                actionbarField.setAccessible(true);
                final Object actionbarImpl = actionbarField.get(actionBar);

                final Field animationEnabledField = actionbarImpl.getClass().getDeclaredField("mShowHideAnimationEnabled");
                animationEnabledField.setAccessible(true);
                animationEnabledField.set(actionbarImpl, false);

                final Field currentShowField = actionbarImpl.getClass().getDeclaredField("mCurrentShowAnim");
                currentShowField.setAccessible(true);
                currentShowField.set(actionbarImpl, null);
            } catch (final Exception ex) {
                // Ignore.
            }
        }
    }

    @Override
    public void setCustomViewEnabled(boolean enabled) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setDisplayShowCustomEnabled(enabled);
    }

    @Override
    public ShowAsAction getShowAsAction(MenuItem item) {
        ShowAsAction showAsAction = mKnownActions.get(item.getItemId());
        if (showAsAction != null) {
            return showAsAction;
        }

        // Items never passed to setShowAsAction, or not set since the last invalidateOptionsMenu,
        // report NEVER. For example, an item set to IF_ROOM returns IF_ROOM until the next
        // invalidation, then NEVER.
        return ShowAsAction.NEVER;
    }

    @Override
    public void hide() {
        final ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.hide();
    }

    @Override
    public void show() {
        final ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.show();
    }

    @Override
    public boolean isShowing() {
        return mActivity.getSupportActionBar().isShowing();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Cleared before the rebuild so the recreated menu re-registers its choices instead of
        // keeping stale ones.
        mKnownActions.clear();
        mActivity.invalidateOptionsMenu();
    }

    @Override
    public void setActionView(MenuItem menuItem, View view, int position) {
        menuItem.setActionView(view);
    }

    @Override
    public void setShowAsAction(MenuItem item, ShowAsAction action) {
        int actionValue;

        switch (action) {
            case ALWAYS:
                actionValue = MenuItem.SHOW_AS_ACTION_ALWAYS;
                break;

            case IF_ROOM:
                actionValue = MenuItem.SHOW_AS_ACTION_IF_ROOM;
                break;

            case WITH_TEXT:
                actionValue = MenuItem.SHOW_AS_ACTION_WITH_TEXT;
                break;

            // NEVER falls through to 0, the framework value for never showing the item as an
            // action.
            default:
                actionValue = 0;
        }

        item.setShowAsAction(actionValue);

        // Stores the enum rather than the framework flag, so getShowAsAction can return it
        // unchanged.
        mKnownActions.put(item.getItemId(), action);
    }


    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setBackgroundDrawable(drawable);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean b) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(b);
    }

    @Override
    public void setDisplayShowHomeEnabled(boolean b) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setDisplayShowHomeEnabled(b);
    }

    @Override
    public void setDisplayUseLogoEnabled(boolean b) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setDisplayUseLogoEnabled(b);
    }

    @Override
    public void setCustomView(View view) {
        customView = view;
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setCustomView(view);
    }

    @Override
    public void setCustomView(View view, int width) {
        customView = view;
        ActionBar supportActionBar = mActivity.getSupportActionBar();
        // The int parameter becomes the layout width; the height always wraps its content and the
        // gravity is always centered.
        supportActionBar.setCustomView(view, new ActionBar.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    @Override
    public void updateTitleText(String title) {
        // Does nothing unless a custom view is set and its R.id.S1 child is a TextView.
        if (customView != null) {
            View titleText = customView.findViewById(R.id.S1);
            if (titleText instanceof TextView) ((TextView) titleText).setText(title);
        }
    }

    @Override
    public void updateTitleText(int titleResId) {
        if (customView != null) {
            View titleText = customView.findViewById(R.id.S1);
            if (titleText instanceof TextView) ((TextView) titleText).setText(titleResId);
        }
    }

    @Override
    public void updateTitleDrawable(int drawableRes) {
        if (customView != null) {
            View titleText = customView.findViewById(R.id.S1);
            if (titleText instanceof TextView) {
                ((TextView) titleText).setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
            } else {
                // When the R.id.S1 child is not a TextView, the drawable becomes its background
                // instead.
                titleText.setBackgroundResource(drawableRes);
            }
        }
    }

    @Override
    public void setCustomView(int resId) {
        final ActionBar supportActionBar = mActivity.getSupportActionBar();
        supportActionBar.setCustomView(resId);
        // Reads back the view the action bar inflated from resId, so the updateTitle methods can
        // search it.
        customView = supportActionBar.getCustomView();
    }

    @Override
    public void setListNavigationCallbacks(final OnNavigationListener navigationListener, List<String> navigationItems) {
        ActionBar supportActionBar = mActivity.getSupportActionBar();

        // Switches the bar to list mode before the adapter is installed. The adapter comes from
        // the application's vendor factory through newActionbarAdapter.
        supportActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        mNavigationAdapter = newActionbarAdapter(navigationItems);
        // The anonymous listener adapts the framework callback to the helper's own interface and
        // returns the caller's result unchanged.
        supportActionBar.setListNavigationCallbacks(mNavigationAdapter,
                new ActionBar.OnNavigationListener() {

                    @Override
                    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                        return navigationListener.onNavigationItemSelected(itemPosition, itemId);
                    }
                });
    }

    @Override
    public void setSelectedNavigationItem(int position) {
        // A position outside zero to count minus one is ignored. For example, with three items,
        // position 3 or -1 leaves the selection as it was.
        if (position >= 0 && mNavigationAdapter.getCount() > position) {
            ActionBar supportActionBar = mActivity.getSupportActionBar();
            supportActionBar.setSelectedNavigationItem(position);
        }
    }
}
