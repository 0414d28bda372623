/*
 * Hosts a single ViewController inside a FrameLayout created in code and set as the whole content
 * view, so no layout resource is used. The controller and container are created before the base
 * onCreate runs. The controller is started in onStart and stopped in onStop, and when the activity
 * is finishing onStop also clears the app's shared holders and destroys the controller. Menu
 * preparation and item selection reach the controller first.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;

public abstract class SingleControllerActivity<T extends AbstractActivityHelper> extends AbstractActionBarActivity<T> {

    private FrameLayout mContainer;
    private ViewController mController;
    /**
     * Built by the overridable newStackManager during field initialization, which runs before any
     * subclass field is initialized.
     */
    private final StackManagerStub stackManager = newStackManager();

    /**
     * For a re-created activity this runs from onCreate and again from onRestoreInstanceState, so
     * it sees the same bundle twice.
     */
    protected void doRestoreState(Bundle savedInstanceState) {}

    @Override
    protected void doSetContent() {
        setContentView(mContainer);
    }

    @Override
    protected int getActivityLayoutId() {
        return 0;
    }

    public ViewController getController() {
        return mController;
    }

    @Override
    protected StackManager getStackManager() {
        return stackManager;
    }

    protected StackManagerStub newStackManager() {
        // The default stub always reports the menu as ready and handles a request for the root by
        // finishing this activity.
        return new StackManagerStub() {

            @Override
            public boolean isReadyForMenu() {
                return true;
            }

            @Override
            public void showRoot() {
                finish();
            }
        };
    }

    protected abstract ViewController newViewController(Context context);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mController = newViewController(this);
        // Registering the activity on the controller's performer lets it receive the controller's
        // UI events.
        mController.getPerformer().addListener(this);
        mContainer = new FrameLayout(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            doRestoreState(savedInstanceState);
        }
        getActionBarHelper().setDisplayUseLogoEnabled(false);
        getActionBarHelper().setDisplayUseLogoEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mController.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getActionBarHelper().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        super.onPrepareOptionsMenu(menu);
        mController.onPrepareOptionsMenu(menu);
        // Returning true keeps the menu shown whatever the base class or the controller did with
        // it.
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        doRestoreState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mController.start(mContainer);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mController.stop(mContainer);
        if (isFinishing()) {
            getApp().clearSharedHolders();
            mController.onDestroy();
        }
    }

}
