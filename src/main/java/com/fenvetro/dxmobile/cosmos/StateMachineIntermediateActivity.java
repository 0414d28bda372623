/*
 * Runs the state machine steps in a single portrait activity. onCreate installs a fragment stack
 * manager that never adds to the back stack and shows an empty placeholder, registers the activity
 * as a listener on the application's state machine performer and requests the first step. Steps
 * then reach StateMachineActivityHelper as events, and it opens fragments here or calls
 * tryNextStepOrFinish and finishWithResult. Each exit path in this class removes the activity from
 * the performer's listeners before calling finish.
 */
package com.fenvetro.dxmobile.cosmos;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.web.DefaultWebFragment;
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.old.features.connectors.helpers.CosmosDefaultFragmentStackManager;

public class StateMachineIntermediateActivity extends AbstractActionBarActivity<StateMachineActivityHelper> {

    /**
     * Assigned in onCreate before super.onCreate; getStackManager returns null before that point.
     */
    private StackManager stackManager;

    /**
     * Default placeholder fragment with no title id (0) and a blank view, shown when no step
     * fragment is open.
     */
    public static class EmptyFragment extends GenericFragment {

        @Override
        protected int getActionBarTitleId() {
            return 0;
        }

        @Override
        protected View onCreateViewImpl(
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

    }

    /**
     * Detaches from the performer when one exists, then sets the result code and finishes.
     */
    protected void finishWithResult(int resultCode) {
        StateMachineActionPerformer stateMachineActionPerformer =
                getApp().getStateMachineActionPerformer();
        if (stateMachineActionPerformer != null) {
            stateMachineActionPerformer.getPerformer().removeListener(this);
        }

        setResult(resultCode);
        finish();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) getApplicationContext();
    }

    @Override
    protected StateMachineActivityHelper newActivityHelper() {
        return new StateMachineActivityHelper(this);
    }

    protected void finishWithResult(int resultCode, Intent intent) {
        StateMachineActionPerformer stateMachineActionPerformer =
                getApp().getStateMachineActionPerformer();
        if (stateMachineActionPerformer != null) {
            stateMachineActionPerformer.getPerformer().removeListener(this);
        }

        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void closeSingleScreen() {
        // A web page on top is popped instead of closing the activity; any other fragment closes
        // the whole activity after detaching from the performer.
        if (getStackManager().currentFragment() instanceof DefaultWebFragment) {
            popFragment();
        } else {
            detachFromPerformer();
            finish();
        }
    }

    private void detachFromPerformer() {
        StateMachineActionPerformer stateMachineActionPerformer =
                getApp().getStateMachineActionPerformer();
        if (stateMachineActionPerformer != null) {
            stateMachineActionPerformer.getPerformer().removeListener(this);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_state_machine_intermediate;
    }

    @Override
    protected StackManager getStackManager() {
        return stackManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the stack manager already exists while the base class
        // runs its own setup.
        stackManager = new CosmosDefaultFragmentStackManager(this) {

            @Override
            public boolean isAddToBackstack(GenericFragment fragment) {
                // Step fragments are never added to the back stack.
                return false;
            }

            @Override
            protected GenericFragment newDefaultFragment() {
                return new EmptyFragment();
            }
        };
        super.onCreate(savedInstanceState);
        getApp()
                .getVendorFactory()
                .getAnalyticsManager()
                .getFirebaseAnalyticsBuilder()
                .setActivity(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentDescription(null);
        setSupportActionBar(toolbar);
        getActionBarHelper().setDisplayHomeAsUpEnabled(true);
        // The activity is locked to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        StateMachineActionPerformer stateMachineActionPerformer =
                getApp().getStateMachineActionPerformer();
        // Without a performer there is no flow to run, so the activity finishes at once and never
        // registers as a listener.
        if (stateMachineActionPerformer == null) {
            finish();
            return;
        }
        // The listener is registered before doNextStep, so events from the first step reach this
        // activity.
        stateMachineActionPerformer.getPerformer().addListener(this);
        stateMachineActionPerformer.doNextStep();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current fragment gets the first chance at the item; the home button then detaches
        // and finishes, and any other item goes to the base class.
        if (getActivityHelper().onOptionsItemSelected(getStackManager().currentFragment(), item)) {
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            detachFromPerformer();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before pausing so it does not stay open over the next screen.
        getApp().hideKeyboard(getWindow().getDecorView());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void open(GenericFragment fragment) {
        super.open(fragment);
    }

    protected void tryNextStepOrFinish() {
        StateMachineActionPerformer stateMachineActionPerformer =
                getApp().getStateMachineActionPerformer();
        // When doNextStep returns false, no step remains: the activity detaches, reports result
        // 8193 and finishes.
        if (!stateMachineActionPerformer.doNextStep()) {
            stateMachineActionPerformer.getPerformer().removeListener(this);
            setResult(8193);
            finish();
        }
    }
}
