/*
 * Keeps one container of an activity filled with a single fragment, and each placement is a
 * replace transaction added to the back stack. onCreate must run once before the other calls. It
 * fixes the container id and, when the back stack is empty, pushes the default fragment under the
 * DEFAULT name, which showRoot later pops back to. put ignores a fragment whose class equals the
 * current one.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.ralmetro.android.R;

public abstract class DefaultFragmentStackManager implements AbstractActionBarActivity.StackManager {

    protected AbstractActionBarActivity<?> activity;
    /**
     * Stays zero until onCreate sets it. currentFragment and put rely on it being set.
     */
    private int viewGroupId;
    public static final String DEFAULT = "default";

    @Override
    public void put(GenericFragment fragment) {
        if (!checkEquals(fragment)) {
            putImpl(fragment, fragment.getBackStackName());
        }
    }

    @Override
    public void put(GenericFragment fragment, String backstackName) {
        if (!checkEquals(fragment)) {
            putImpl(fragment, backstackName);
        }
    }

    @Override
    public void onSaveInstanceState() {
    }

    public DefaultFragmentStackManager(AbstractActionBarActivity<?> activity) {
        this.activity = activity;
    }

    private void putImpl(GenericFragment fragment, String backstackName) {
        FragmentManager fm = activity.getSupportFragmentManager();

        final GenericFragment curr = currentFragment();
        // When the current fragment's addToBackstack() is false, its entry is popped first so that
        // back navigation never returns to it.
        if (isAddToBackstack(curr)) {
            fm.popBackStack();
        }

        // An inclusive pop by name removes an earlier entry with the same name and everything
        // above it. For example, putting DEFAULT again leaves only the new default.
        if (backstackName != null) {
            fm.popBackStack(backstackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction t = fm.beginTransaction();

        prepareAnimations(t);

        // commitAllowingStateLoss lets this run after state has been saved. The back stack name
        // also becomes the fragment tag that isDefault checks.
        t.replace(viewGroupId, fragment, backstackName).addToBackStack(backstackName).commitAllowingStateLoss();
    }

    public boolean isAddToBackstack(GenericFragment curr) {
        return curr != null && !curr.addToBackstack();
    }

    protected void prepareAnimations(FragmentTransaction t) {
        t.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    @Override
    public GenericFragment currentFragment() {
        return (GenericFragment) activity.getSupportFragmentManager().findFragmentById(viewGroupId);
    }

    @Override
    public boolean isReadyForMenu() {
        return currentFragment() != null;
    }

    /**
     * Equality is by class only, so a new instance of the shown class is ignored even if its
     * arguments differ.
     */
    protected boolean checkEquals(GenericFragment fragment) {
        GenericFragment current = currentFragment();
        return current != null
                && current.getClass().equals(fragment.getClass());
    }

    public boolean isDefault() {
        // Throws NullPointerException when the container holds no fragment.
        return DEFAULT.equals(currentFragment().getTag());
    }

    @Override
    public boolean isRootFragment() {
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (viewGroupId != 0) {
            // Guards against a second onCreate on the same manager.
            throw new IllegalStateException("Dashboard stack manager is already initialized!");
        }
        viewGroupId = R.id.v6;
        // On recreation the fragment manager restores its own stack, so the default is added only
        // when the stack is empty.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            putDefault();
        }
    }

    @Override
    public void showFragment(String tag) {
        // Flag 0 pops down to the entry named tag but keeps that entry.
        activity.getSupportFragmentManager().popBackStack(tag, 0);
    }

    @Override
    public void showRoot() {
        activity.getSupportFragmentManager().popBackStack(DEFAULT, 0);
    }

    protected abstract GenericFragment newDefaultFragment();

    public void putDefault() {
        put(activity.getActivityHelper().listenTo(newDefaultFragment()), DEFAULT);
    }
}
