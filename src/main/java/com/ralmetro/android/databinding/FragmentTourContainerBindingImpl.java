/*
 * Binds the tour container layout, whose root includes tour_overlay and tour_intro at slots 1 and
 * 2 and whose id-only views sit at slots 3–6. Both includes are contained bindings and are
 * observed as local fields 0 and 1. A whole-binding change in either one sets its own dirty bit
 * and schedules a rebind. The layout binds no expressions, so invalidateAll, setLifecycleOwner,
 * hasPendingBindings and executeBindings mainly pass the same call to both includes, overlay first
 * and intro second.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentTourContainerBindingImpl extends FragmentTourContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under root slot 0. The arrays line up by index, so tour_overlay fills
        // slot 1 and tour_intro fills slot 2.
        sIncludes.setIncludes(0, new String[]{"tour_overlay", "tour_intro"}, new int[]{1, 2}, new int[]{R.layout.tour_overlay, R.layout.tour_intro});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.navigation_bar, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
    }

    private final ConstraintLayout mboundView0;

    // 0x1: overlay changed, 0x2: intro changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public FragmentTourContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTourContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the overlay is variableId 0 and the intro is 1, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
                , (TourOverlayBinding) bindings[1]
                , (TourIntroBinding) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[3]
                , (ViewPager2) bindings[4]
        );
        // The includes are registered before invalidateAll so they are linked to this binding when
        // the first rebind runs.
        setContainedBinding(this.overlayBinding);
        setContainedBinding(this.introBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Check for pending updates within this Binding
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check short-circuits: when the overlay is pending, the intro is not asked.
        return (this.overlayBinding.hasPendingBindings())
                || (this.introBinding.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x4 replaces any earlier bits; both includes are then invalidated so all
            // three bindings rebind together.
            this.mDirtyFlags = 0x4;
        }
        this.overlayBinding.invalidateAll();
        this.introBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.overlayBinding.setLifecycleOwner(lifecycleOwner);
        this.introBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Any variableId other than 0 or 1 is ignored and returns false.
        switch (variableId) {
            case 0:
                return onChangeOverlay((com.ralmetro.android.databinding.TourOverlayBinding) variable, fieldId);
            case 1:
                return onChangeIntro((com.ralmetro.android.databinding.TourIntroBinding) variable, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all counts as a change, setting 0x1; other field ids return false.
     */
    private boolean onChangeOverlay(com.ralmetro.android.databinding.TourOverlayBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This mirrors onChangeOverlay, but sets 0x2 for the intro.
     */
    private boolean onChangeIntro(com.ralmetro.android.databinding.TourIntroBinding sectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        // Each include runs its own pending bindings in this order; this layout itself has nothing
        // to write.
        ViewDataBinding.executeBindingsOn(this.overlayBinding);
        ViewDataBinding.executeBindingsOn(this.introBinding);
    }
}
