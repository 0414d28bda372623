/*
 * Holds the toolbar section's root toolbar and its four LinearLayoutCompat slots, which the
 * subclass in this document fills from its view lookup. The layout has no variables, so these
 * fields are all the binding offers.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class CosmosToolbarSectionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat navStart;
    @NonNull
    public final LinearLayoutCompat navCenter;
    @NonNull
    public final LinearLayoutCompat navEnd;
    @NonNull
    public final LinearLayoutCompat navExtra;
    /**
     * The toolbar is also this binding's root view.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected CosmosToolbarSectionBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull LinearLayoutCompat navStart,
            @NonNull LinearLayoutCompat navCenter,
            @NonNull LinearLayoutCompat navEnd,
            @NonNull LinearLayoutCompat navExtra,
            @NonNull MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.navStart = navStart;
        this.navCenter = navCenter;
        this.navEnd = navEnd;
        this.navExtra = navExtra;
        this.toolbar = toolbar;
    }

}
