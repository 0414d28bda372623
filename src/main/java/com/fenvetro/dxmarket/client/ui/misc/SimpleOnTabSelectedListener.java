/*
 * Empty implementation of all three TabLayout.OnTabSelectedListener callbacks, letting a subclass
 * override only the ones it needs.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class SimpleOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // nothing to process
    }
}
