/*
 * Creates the coupon list dialog binding. mapBindings fills twelve slots, the included button
 * component lands in slot 4, and its changes are observed as local field 0. Dirty bit 0x1 marks a
 * button change and 0x4 is the invalidate-all bit. Only bit 0x4 makes executeBindings configure
 * the button's icon, visibility, text size and label and fill the two unnamed text views with
 * localized strings. A view model given through setVariable or setViewModel is only stored, and
 * executeBindings does not read it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel;

public class FragmentCouponDialogListBindingImpl extends FragmentCouponDialogListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 1 is a LinearLayout containing the button
        // include, which is stored in slot 4. Slots 2 and 3 are bound text views, and slots 5 to
        // 11 come from the ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(1, new String[] {"button_component"}, new int[] {4}, new int[] {R.layout.button_component});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.coupon_list_layout_two, 5);
        viewIds.put(R.id.coupon_list_close_button, 6);
        viewIds.put(R.id.coupon_list_layout_one, 7);
        viewIds.put(R.id.coupon_list_recycler_view, 8);
        viewIds.put(R.id.coupon_list_layout_three, 9);
        viewIds.put(R.id.coupon_list_image_view, 10);
        viewIds.put(R.id.coupon_list_progress_bar, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCouponDialogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }
    private FragmentCouponDialogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[0]
            );
        // Makes this binding the container of the button component, so rebinds the button requests
        // are routed through here.
        setContainedBinding(buttonComponent);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // layoutFour is the root view from slot 0, and its binding tag is cleared like those of
        // the other bound views.
        this.layoutFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, the bit executeBindings tests before configuring the button and
            // texts.
            mDirtyFlags = 4;
        }
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButton((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButton(com.ralmetro.android.databinding.ButtonComponentBinding Button, int fieldId) {
        // Only a whole-object change of the button binding marks this binding dirty. A change of a
        // single property id returns false and is ignored here.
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
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for every id except BR.viewModel, telling the caller the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags of 0x1 after a button change give 0x1 & 0x4 = 0, so the button setters and texts
        // are skipped and only the button's own pending bindings run below.
        if ((dirtyFlags & 0x4L) != 0) {
                // The button receives resource and theme attribute ids rather than resolved
                // values.
                buttonComponent.setIconRes(R.drawable.coupon_list_button_icon);
                buttonComponent.setVisibilityValue(R.attr.couponListButtonVisibility);
                buttonComponent.setTextSizeValue(R.attr.couponListButtonTextSize);
                buttonComponent.setTextRes(R.string.coupon_list_button_label);
                BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView2, R.string.coupon_list_label_one, null, null, null, null);
                BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView3, R.string.coupon_list_label_two, null, null, null, null);
        }
        ViewDataBinding.executeBindingsOn(buttonComponent);
    }

}
