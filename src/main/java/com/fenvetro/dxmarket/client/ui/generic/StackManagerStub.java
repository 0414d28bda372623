/*
 * Each method either does nothing or returns a constant, so lifecycle and navigation calls from
 * the activity leave the screen as it is.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;

/**
 * Stack manager of an activity without a stack of screens: puts nothing and has no current
 * screen.
 */
public class StackManagerStub implements AbstractActionBarActivity.StackManager {

    @Override
    public void put(GenericFragment fragment) {
    }

    @Override
    public void put(GenericFragment fragment, String backstackName) {
    }

    @Override
    public void onSaveInstanceState() {
    }

    @Override
    public GenericFragment currentFragment() {
        // With no current screen, the activity never takes a title from it or asks the helper
        // about the menu.
        return null;
    }

    @Override
    public boolean isReadyForMenu() {
        return false;
    }

    @Override
    public boolean isRootFragment() {
        // True sends every back press that no listener consumed to the helper's confirmExit.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void showFragment(String tag) {
    }

    @Override
    public void showRoot() {
    }
}
