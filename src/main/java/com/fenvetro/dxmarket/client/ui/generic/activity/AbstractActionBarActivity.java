/*
 * Subclasses supply the activity helper, the stack manager and the layout, and onCreate sets them
 * up in a fixed order. Screens opened through open send their events to the activity, which hands
 * each one to the helper's processor. Back press, search and options menu callbacks consult the
 * helper, the stack manager and the action bar helper before the framework's default. Every back
 * stack change refreshes both the options menu and the title.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;

/**
 * Activity of the generic UI: shows its screens through a stack manager and lets its activity
 * helper process the events of those screens.
 *
 * @param <T> the activity helper
 */
public abstract class AbstractActionBarActivity<T extends AbstractActivityHelper> extends AppCompatActivity
        implements AbstractActivityHelper.Container, FragmentManager.OnBackStackChangedListener {

    /**
     * Keeps the screens of the activity.
     */
    public interface StackManager {
        void put(GenericFragment fragment);

        void put(GenericFragment fragment, String backstackName);

        void onSaveInstanceState();

        GenericFragment currentFragment();

        boolean isReadyForMenu();

        boolean isRootFragment();

        void onCreate(Bundle savedInstanceState);

        void showFragment(String tag);

        void showRoot();
    }

    /**
     * Built when the activity object is constructed, so it exists before onCreate passes it the
     * saved state.
     */
    private final ActionBarHelper actionBarHelper = ActionBarHelper.createInstance(this);
    private T activityHelper;

    protected abstract T newActivityHelper();

    protected abstract StackManager getStackManager();

    protected abstract int getActivityLayoutId();

    protected DXMarketApplication getApp() {
        return (DXMarketApplication) getApplicationContext();
    }

    public T getActivityHelper() {
        return activityHelper;
    }

    public ActionBarHelper getActionBarHelper() {
        return actionBarHelper;
    }

    protected void doSetContent() {
        setContentView(getActivityLayoutId());
    }

    protected void initProgressDialog() {
    }

    /**
     * The helper exists before the stack manager puts the first screen, which it listens to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = newActivityHelper();
        actionBarHelper.onCreate(savedInstanceState);
        doSetContent();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // A listener of its own: a subclass's onBackStackChanged need not call this class's.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateTitle);
        // Comes after both back stack listeners are added, so back stack changes made while the
        // stack manager restores or puts its first screen already refresh the menu and title.
        getStackManager().onCreate(savedInstanceState);
        initProgressDialog();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarHelper.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityHelper.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unregisters onBackStackChanged before the helper is torn down.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        activityHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getStackManager().onSaveInstanceState();
    }

    /**
     * Events of the screens are processed by the helper.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        // A null event is reported as not handled instead of being passed on.
        return event != null && event.processBy(activityHelper.getProcessor());
    }

    protected void open(GenericFragment fragment) {
        // The fragment gets the activity as a listener before the stack manager receives it.
        getStackManager().put(activityHelper.listenTo(fragment));
    }

    protected void popFragment() {
        // The pop runs later, and both back stack listeners fire once it is done.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void closeSingleScreen() {
        popFragment();
    }

    @Override
    public void clearCurrentStack() {
        // Closing the whole stack means going back to the root screen.
        getStackManager().showRoot();
    }

    /**
     * The title follows the screen on top, the first one included.
     */
    private void updateTitle() {
        GenericFragment fragment = getStackManager().currentFragment();
        if (fragment != null) {
            String title = fragment.getTitle();
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // Rebuilds the menu so that onPrepareOptionsMenu works with the new top screen.
        invalidateOptionsMenu();
    }

    /**
     * Registered listeners come first; on the root screen the helper is asked to leave.
     */
    @Override
    public void onBackPressed() {
        if (activityHelper.dispatchBackPressed()) {
            return;
        }
        if (getStackManager().isRootFragment()) {
            activityHelper.confirmExit();
            return;
        }
        // Default handling, which pops the fragment back stack or else finishes the activity.
        super.onBackPressed();
    }

    @Override
    public boolean onSearchRequested() {
        // The framework's search runs only when the helper returns false.
        return activityHelper.onSearchRequested() || super.onSearchRequested();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The non-short-circuit | runs the activity's own menu creation even when the action bar
        // helper returns true; the menu shows if either returns true.
        return actionBarHelper.onCreateOptionsMenu(menu) | super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        GenericFragment fragment = getStackManager().currentFragment();
        // The helper adjusts the menu only once the stack manager reports it ready, while the
        // action bar helper always does.
        if (fragment != null && getStackManager().isReadyForMenu()) {
            activityHelper.onPrepareOptionsMenu(fragment, menu);
        }
        actionBarHelper.onPrepareOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        GenericFragment fragment = getStackManager().currentFragment();
        // Items the helper does not handle, and all items while no screen is current, go to the
        // default handling.
        if (fragment != null && activityHelper.onOptionsItemSelected(fragment, item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
