/*
 * Binds the simple chart settings panel. On a full invalidation it writes fixed string resources
 * into the reset button, the title and three included item bindings, then lets each item run its
 * own bindings. It observes no model: its only dirty bits come from invalidateAll and from the
 * item bindings. Every call that reaches the items forwards to all three.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentSimpleChartSettingsBindingImpl extends FragmentSimpleChartSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * The root layout is kept only in this class and is taken from bindings index 0.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x4 track the three items and 0x8 marks a full invalidation; the field is
     * guarded by synchronized(this).
     */
    private long dirtyFlags;

    public FragmentSimpleChartSettingsBindingImpl (@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects six views: the root at index 0, the title at 1, the reset button at 2, and the
        // three includes at 3 to 5.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 6, FragmentSimpleChartSettingsBindingImpl.includedLayouts, FragmentSimpleChartSettingsBindingImpl.viewIds));
    }

    private FragmentSimpleChartSettingsBindingImpl (@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Index 3, the first include, becomes thirdItemBinding, while 4 and 5 become
        // firstItemBinding and secondItemBinding. The 3 is the number of observer slots dispatched
        // in onFieldChange.
        super (bindingComponent, root, 3, (Button) bindings [2], (SimpleChartSettingsItemBinding) bindings [4], (SimpleChartSettingsItemBinding) bindings [5], (SimpleChartSettingsItemBinding) bindings [3], (TextView) bindings [1]);
        dirtyFlags = -1L;
        resetButton.setTag (null);
        (rootLayout = (ConstraintLayout) bindings [0]).setTag (null);
        setContainedBinding (firstItemBinding);
        setContainedBinding (secondItemBinding);
        setContainedBinding (thirdItemBinding);
        titleView.setTag (null);
        setRootTag (root);
        invalidateAll ();
    }

    /**
     * Slots 0 to 2 map to the first, second and third item, and each handler sets its bit only for
     * BR._all. executeBindings tests only 0x8, so these bits just make hasPendingBindings report
     * work.
     */
    private boolean onFirstItemChanged (final SimpleChartSettingsItemBinding observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSimpleChartSettingsBindingImpl.this) {dirtyFlags |= 0x1L;}
            return true;
        }
        return false;
    }

    private boolean onSecondItemChanged (final SimpleChartSettingsItemBinding observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSimpleChartSettingsBindingImpl.this) {dirtyFlags |= 0x2L;}
            return true;
        }
        return false;
    }

    private boolean onThirdItemChanged (final SimpleChartSettingsItemBinding observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSimpleChartSettingsBindingImpl.this) {dirtyFlags |= 0x4L;}
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange (final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstItemChanged ((SimpleChartSettingsItemBinding) object, fieldId);
            case 1 :
                return onSecondItemChanged ((SimpleChartSettingsItemBinding) object, fieldId);
            case 2 :
                return onThirdItemChanged ((SimpleChartSettingsItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner (@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner (lifecycleOwner);
        thirdItemBinding.setLifecycleOwner (lifecycleOwner);
        firstItemBinding.setLifecycleOwner (lifecycleOwner);
        secondItemBinding.setLifecycleOwner (lifecycleOwner);
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // 0x8 is the only bit executeBindings acts on, so a full invalidation is the only way
            // the strings get pushed.
            dirtyFlags = 0x8L;
        }
        thirdItemBinding.invalidateAll ();
        firstItemBinding.invalidateAll ();
        secondItemBinding.invalidateAll ();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {if (dirtyFlags != 0) return true;
        }
        if (thirdItemBinding.hasPendingBindings ()) return true;
        if (firstItemBinding.hasPendingBindings ()) return true;
        if (secondItemBinding.hasPendingBindings ()) return true;
        return false;
    }

    /**
     * Returns true for every id and stores nothing; executeBindings reads no variable.
     */
    @Override
    public boolean setVariable (final int localFieldId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings () {
        long dirtyFlags;
        int resetResId = 0, title = 0, firstTitle = 0, middleTitle = 0, bottomTitle = 0;
        // Copies the bits and clears them under the lock before they are used.
        synchronized (this) {
            dirtyFlags = FragmentSimpleChartSettingsBindingImpl.this.dirtyFlags;
            FragmentSimpleChartSettingsBindingImpl.this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {resetResId = R.string.simple_chart_settings_reset;
            title = R.string.simple_chart_settings_title;
            firstTitle = R.string.simple_chart_settings_first_option;
            middleTitle = R.string.simple_chart_settings_second_option;
            bottomTitle = R.string.simple_chart_settings_third_option;
        }
        if ((dirtyFlags & 0x8L) != 0) {BindingAdapterKt.setButtonText (resetButton, resetResId, null, null, null, null);
            // The item titles are set as child variables before the children execute below, so the
            // titles appear in this same pass.
            firstItemBinding.setTitleRes (firstTitle);
            secondItemBinding.setTitleRes (middleTitle);
            thirdItemBinding.setTitleRes (bottomTitle);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes (titleView, title, null);}
        // The children run in the same order that invalidateAll and setLifecycleOwner use: third,
        // first, second.
        ViewDataBinding.executeBindingsOn (thirdItemBinding);
        ViewDataBinding.executeBindingsOn (firstItemBinding);
        ViewDataBinding.executeBindingsOn (secondItemBinding);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts (6);
        // Index 0, the root, holds three includes of the same item layout at indices 3, 4 and 5.
        includedLayouts.setIncludes (0, new String[] {"simple_chart_settings_item", "simple_chart_settings_item", "simple_chart_settings_item"}, new int[] {3, 4, 5}, new int[] {R.layout.simple_chart_settings_item, R.layout.simple_chart_settings_item, R.layout.simple_chart_settings_item});
        // No views are looked up by id alone; all six are found through tags or includes.
        viewIds = null;
    }

}
