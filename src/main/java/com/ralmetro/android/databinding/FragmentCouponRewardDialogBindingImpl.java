/*
 * Builds the coupon reward dialog binding from a layout with no includes. mapBindings fills ten
 * slots, and the constructor passes them to the base class with no observed fields. A single dirty
 * bit, 0x1, drives the only expression, which sets a localized string on the third text view
 * during executeBindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentCouponRewardDialogBindingImpl extends FragmentCouponRewardDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // There are no included layouts. Slot 0 is the root, slot 1 is the bound text view, and
        // slots 2 to 9 come from the ids below.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.coupon_reward_layout_one, 2);
        viewIds.put(R.id.coupon_reward_image_two, 3);
        viewIds.put(R.id.coupon_reward_text_two, 4);
        viewIds.put(R.id.recycler_view, 5);
        viewIds.put(R.id.coupon_reward_radius_layout, 6);
        viewIds.put(R.id.coupon_reward_text_one, 7);
        viewIds.put(R.id.coupon_reward_image_three, 8);
        viewIds.put(R.id.coupon_reward_image_one, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCouponRewardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }
    private FragmentCouponRewardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange has nothing to observe and returns false
        // for any id.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (RadiusLinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Without nested bindings, pending state depends only on this object's flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit this binding tests.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags start at -1 and invalidateAll sets them to 1. The first pass sees 1 & 1 = 1 and
        // sets the text; a pass with no bit set skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.setLocalizedTextWithArgs(this.textThree, R.string.coupon_reward_text_three, null, null, null, null);
        }
    }

}
