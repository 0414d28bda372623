/*
 * Binds a LinearLayout root that includes three section layouts, each with its own child binding,
 * and binds no expressions of its own. The child bindings come from mapBindings at slots 1 to 3
 * and are registered as contained bindings, so invalidation, lifecycle owner and rebinding are
 * passed on to them. A change reported by a child sets that child's bit in dirtyFlags.
 * executeBindings then clears the flags and runs all three children, whichever bit was set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BannerSectionBindingImpl extends BannerSectionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Four binding slots: slot 0 is the root, and its includes fill slots 1, 2 and 3 with the
        // layouts listed in the same order as the names.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(
                0,
                new String[]{"image_banners_section", "banner_info_section", "banner_bonus_section"},
                new int[]{1, 2, 3},
                new int[]{R.layout.l9, R.layout.f0, R.layout.e0});
        viewIds = null;
    }

    private final LinearLayout rootLayout;
    // Bits 0-2 track the included sections; bit 3 forces a full rebind.
    private long dirtyFlags;

    public BannerSectionBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIds));
    }

    private BannerSectionBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 3, one for each child that onFieldChange can report. Slot 3
        // holds the bonus section, slot 2 the info section and slot 1 the image banners.
        super(component, root, 3, (BannerBonusSectionBinding) bindings[3], (BannerInfoSectionBinding) bindings[2], (ImageBannersSectionBinding) bindings[1]);
        // Marks every bit dirty until invalidateAll below narrows the flags to the full-rebind
        // bit.
        dirtyFlags = -1L;
        // Registering each child routes a rebind the child requests through this binding.
        setContainedBinding(bonusSection);
        setContainedBinding(infoSection);
        setContainedBinding(imageBannersSection);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear, but pending work may still sit in a child, so each child is asked
        // in turn and the first positive answer wins.
        if (imageBannersSection.hasPendingBindings()) {
            return true;
        }
        if (infoSection.hasPendingBindings()) {
            return true;
        }
        if (bonusSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any section bits, since a full rebind covers them.
            dirtyFlags = 8;
        }
        imageBannersSection.invalidateAll();
        infoSection.invalidateAll();
        bonusSection.invalidateAll();
        requestRebind();
    }

    private boolean onBonusSectionChanged(BannerBonusSectionBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id is left unhandled
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInfoSectionChanged(BannerInfoSectionBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageBannersChanged(ImageBannersSectionBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object changedObject, int fieldId) {
        // Local field 0 is the bonus section, 1 the image banners and 2 the info section; any
        // other id returns false.
        switch (localFieldId) {
            case 0: {
                return onBonusSectionChanged((BannerBonusSectionBinding) changedObject, fieldId);
            }
            case 1: {
                return onImageBannersChanged((ImageBannersSectionBinding) changedObject, fieldId);
            }
            case 2: {
                return onInfoSectionChanged((BannerInfoSectionBinding) changedObject, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageBannersSection.setLifecycleOwner(lifecycleOwner);
        infoSection.setLifecycleOwner(lifecycleOwner);
        bonusSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int propertyId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read; every child is handed to executeBindingsOn
            // whatever bit was set.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(imageBannersSection);
        ViewDataBinding.executeBindingsOn(infoSection);
        ViewDataBinding.executeBindingsOn(bonusSection);
    }
}
