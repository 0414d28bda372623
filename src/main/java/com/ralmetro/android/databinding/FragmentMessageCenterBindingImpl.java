/*
 * Binds the message center layout, whose only own content is a localized title, and drives the
 * included notification banner binding alongside it. The constructor maps 8 slots, including the
 * banner include, registers the banner as a contained binding and requests a full rebind. Each
 * executeBindings writes the title only on a full rebind (bit 0x2) and then always runs the
 * banner's own bindings. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the banner, so both bindings stay in step.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentMessageCenterBindingImpl extends FragmentMessageCenterBinding  {

    /**
     * The size 8 matches the bindings array length passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sparseViewIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootContainer;

    static {
        // Inside root slot 0, the include with the given layout name fills slot 2 with a
        // LayoutNotificationBannerBinding for R.layout.ub.
        includedLayouts.setIncludes(0, new String[] {"layout_notification_banner"}, new int[] {2}, new int[] {R.layout.ub});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.kE, 3);
        sparseViewIds.put(R.id.hf, 4);
        sparseViewIds.put(R.id.jg, 5);
        sparseViewIds.put(R.id.uB, 6);
        sparseViewIds.put(R.id.VM, 7);
    }

    public FragmentMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }
    private FragmentMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setContainedBinding uses for the banner.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (LayoutNotificationBannerBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Registers the banner as field 0, so a change in the banner comes back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.bannerBinding);
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the banner registered in the constructor.
                return onBannerChanged((LayoutNotificationBannerBinding) variable, variableId);
        }
        return false;
    }
    private boolean onBannerChanged(LayoutNotificationBannerBinding banner, int fieldId) {
        // Only BR._all marks bit 0x1, and the title pass checks bit 0x2 only, so the banner's own
        // executeBindingsOn call is what refreshes it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The id is not checked and value is not stored, so the method returns true for every id.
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
        // The title's text depends on nothing that changes, so it is written only after
        // invalidateAll has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, R.string.GI, null, null, null, null);

        }
        // Runs outside any flag check, so the banner's pending bindings are applied on every pass
        // of this binding.
        ViewDataBinding.executeBindingsOn(bannerBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also pending while the banner has unapplied changes, even when this binding's
        // own flags are clear.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed since 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the banner too means its content is rebuilt in the same pass as the title.
        bannerBinding.invalidateAll();
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the banner keeps any lifecycle-aware data inside it bound to the
        // same screen lifecycle.
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
