/*
 * Binds the second award bottom layout to a Boolean loading value and two included bindings, a
 * button with icon and a progress layout. Setting loading or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings takes a snapshot of the bits and pushes the fixed icon
 * and text resources into the button and the description only on a full rebind. It toggles the
 * amount and title texts and the progress layout when loading or a full rebind is flagged.
 * Callbacks from either included binding only set their bits, and every pass ends by running both
 * included bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAwardBottomV2BindingImpl extends FragmentAwardBottomV2Binding {
    /**
     * Seven slots: container 0, title 1, amount 2, description 3, included button 4, included
     * progress 5, and the icon found by id at 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    // bit 0: button, bit 1: progress, bit 2: loading variable, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Parallel arrays: the button layout goes to slot 4 and the progress layout to slot 5,
        // both under the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"button_component_with_icon", "progress_component"}, new int[]{4, 5},
                new int[]{R.layout.button_component_with_icon, R.layout.progress_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.award_image, 6);
    }

    public FragmentAwardBottomV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAwardBottomV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the button binding and id 1 the progress binding.
        super(bindingComponent, root, 2, (ButtonComponentWithIconBinding) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (ProgressComponentBinding) bindings[5], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (ImageView) bindings[6]);
        setContainedBinding(primaryButton);
        amountText.setTag(null);
        descriptionText.setTag(null);
        setContainedBinding(progress);
        container.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-binding change (BR._all) sets bit 0; other field ids report false.
     */
    private boolean onChangePrimaryButton(ButtonComponentWithIconBinding primaryButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgress(ProgressComponentBinding progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or either included binding has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 3 alone; both masks in executeBindings include it, so a full rebind
            // covers every update.
            mDirtyFlags = 8L;
        }
        primaryButton.invalidateAll();
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to bit 0 and id 1 to bit 1 (value 2); any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeProgress((ProgressComponentBinding) object, fieldId);
        }
        return onChangePrimaryButton((ButtonComponentWithIconBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        progress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        // The value is stored before the lock; executeBindings reads it after taking the snapshot.
        mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean loading = mLoading;
        // 0xc is bits 2 and 3. Example: setLoading(false) gives dirtyFlags 4, so the texts are
        // shown and progress gets false, while the button and description keep what the last full
        // rebind set.
        long loadingChanged = 0xcL & dirtyFlags;
        int icon = 0;
        boolean notLoading;
        if (loadingChanged != 0L) {
            // safeUnbox maps null to false, so a null loading shows the texts.
            notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        } else {
            notLoading = false;
        }
        long fullRebind = dirtyFlags & 8L;
        int title;
        int description;
        // icon starts at 0, and title and description take 0 in the other branch, but the values
        // are only applied under the same full-rebind check below.
        if (fullRebind != 0L) {
            icon = R.drawable.award_v2_button_icon;
            title = R.string.award_v2_button;
            description = R.string.award_v2_description;
        } else {
            title = 0;
            description = 0;
        }
        if (fullRebind != 0L) {
            primaryButton.setIconResValue(icon);
            primaryButton.setTextSizeValue(title);
            BindingAdapterKt.setTextResource(descriptionText, description, null);
        }
        // The description is not in this block, so loading never hides it.
        if (loadingChanged != 0L) {
            BindingAdapterKt.setShown(amountText, notLoading);
            progress.setLoading(loading);
            BindingAdapterKt.setShown(titleText, notLoading);
        }
        // Children run after their setters so the new values land in this pass.
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(progress);
    }
}
