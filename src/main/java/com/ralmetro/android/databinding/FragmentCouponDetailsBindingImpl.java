/*
 * Builds the coupon details binding from an inflated view tree. mapBindings fills a 22-slot array
 * from tagged views, the included toolbar and fifteen view ids, and the constructor casts those
 * slots into the base class fields. Five text views carry layout bindings. executeBindings sets
 * their localized strings from string resources only when the invalidate-all bit 0x2 is dirty,
 * then runs the toolbar's own pending bindings. A toolbar change sets only bit 0x1, which triggers
 * a rebind pass but leaves the five texts untouched.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentCouponDetailsBindingImpl extends FragmentCouponDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root LinearLayout and slots 1 to 5 are the five bound text views. Slot 6
        // holds the toolbar included under the root, and slots 7 to 21 come from the id table
        // below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[] {"toolbar_section"}, new int[] {6}, new int[] {R.layout.toolbar_section});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.coupon_details_layout_two, 7);
        viewIds.put(R.id.coupon_details_image_three, 8);
        viewIds.put(R.id.coupon_details_image_two, 9);
        viewIds.put(R.id.coupon_details_layout_one, 10);
        viewIds.put(R.id.coupon_details_text_thirteen, 11);
        viewIds.put(R.id.coupon_details_text_twelve, 12);
        viewIds.put(R.id.coupon_details_text_three, 13);
        viewIds.put(R.id.coupon_details_image_one, 14);
        viewIds.put(R.id.coupon_details_root_layout, 15);
        viewIds.put(R.id.coupon_details_text_two, 16);
        viewIds.put(R.id.coupon_details_text_seven, 17);
        viewIds.put(R.id.coupon_details_text_eight, 18);
        viewIds.put(R.id.coupon_details_text_eleven, 19);
        viewIds.put(R.id.coupon_details_text_five, 20);
        viewIds.put(R.id.coupon_details_action_button, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCouponDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIds));
    }
    private FragmentCouponDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: textOne is slot 1 while textTwo is slot 16, so each
        // cast must keep its slot number. rootLayout comes from slot 15 by id and is not the
        // inflated root, which is the LinearLayout in slot 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[6]
            , (MaskLoadingButton) bindings[21]
            , (TextView) bindings[1]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        this.mboundView7 = (LinearLayout) bindings[0];
        this.mboundView7.setTag(null);
        // Registers this object as the toolbar's container, so a rebind the toolbar requests is
        // routed through this binding.
        setContainedBinding(toolbar);
        // Only the five text views that executeBindings fills have their binding tags cleared
        // here.
        this.textOne.setTag(null);
        this.textFour.setTag(null);
        this.textSix.setTag(null);
        this.textNine.setTag(null);
        this.textTen.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass fills the five texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ralmetro.android.databinding.ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralmetro.android.databinding.ToolbarSectionBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x2, the test passes and the texts are set. After only
        // a toolbar change they are 0x1, 0x1 & 0x2 is 0, and the texts keep their current value.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapterKt.setLocalizedText(this.textOne, R.string.coupon_details_text_one, null);
                BindingAdapterKt.setLocalizedText(this.textFour, R.string.coupon_details_text_four, null);
                BindingAdapterKt.setLocalizedText(this.textSix, R.string.coupon_details_text_six, null);
                BindingAdapterKt.setLocalizedText(this.textNine, R.string.coupon_details_text_nine, null);
                BindingAdapterKt.setLocalizedText(this.textTen, R.string.coupon_details_text_ten, null);
        }
        // Runs after the local texts on every pass, whatever bits were dirty.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

}
