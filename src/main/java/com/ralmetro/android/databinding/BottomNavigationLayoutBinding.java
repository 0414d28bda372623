/*
 * Exposes a single bottom navigation view, which is also the layout's root, as a final field set
 * once by the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavigationLayoutBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigationView;

    /**
     * Receives the view the subclass has already found.
     */
    protected BottomNavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BottomNavigationView bottomNavigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
    }
}
