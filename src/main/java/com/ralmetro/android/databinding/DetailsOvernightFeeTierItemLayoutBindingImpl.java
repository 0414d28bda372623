/*
 * Binds an overnight-fee tier row in a ConstraintLayout. A BackgroundRes drives the root's
 * drawable and tint, an included dots layout runs as a child binding, and the first and third
 * value views get fixed string resources. dirtyFlags bits: 0x1 for a dots child change, 0x2 for
 * background, 0x4 for full invalidation. The fixed strings are written only when bit 0x4 is set,
 * while the background is written when mask 0x6 hits. The other four value views are stored but
 * not set by this binding.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsOvernightFeeTierItemLayoutBindingImpl extends DetailsOvernightFeeTierItemLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        // The dots layout is included in the root and takes slot 3.
        sIncludes.setIncludes(0, new String[]{"horizontal_dots_layout"}, new int[]{3}, new int[]{R.layout.k9});
        // Four id-mapped views take slots 4 to 7. Slots 1 and 2 are resolved without ids, and
        // their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gC, 4);
        sViewsWithIds.put(R.id.fC, 5);
        sViewsWithIds.put(R.id.ek, 6);
        sViewsWithIds.put(R.id.nu, 7);
    }

    private final ConstraintLayout root;

    // bits of bindings that still have to be executed
    private long dirtyFlags = -1;

    public DetailsOvernightFeeTierItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root) {
        // Eight slots: root, two views found without ids, one include and four id-mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailsOvernightFeeTierItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] objects) {
        // Slots map to fields as follows: 1 to firstValue, 6 to secondValue, 2 to thirdValue, 7 to
        // fourthValue, 5 to fifthValue, 4 to sixthValue and 3 to horizontalDots. A local field
        // count of 1 is the dots child.
        super(dataBindingComponent, root, 1, (TextView) objects[1], (TextView) objects[6], (TextView) objects[2], (TextView) objects[7], (TextView) objects[5], (TextView) objects[4], (HorizontalDotsLayoutBinding) objects[3]);

        this.firstValue.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.thirdValue.setTag(null);
        setContainedBinding(this.horizontalDots);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work also counts as pending here.
        if (horizontalDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Besides covering the background, this bit is the only trigger for writing the fixed
            // strings.
            dirtyFlags = 0x4L;
        }
        horizontalDots.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHorizontalDots((HorizontalDotsLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHorizontalDots(HorizontalDotsLayoutBinding HorizontalDots, int fieldId) {
        // Only a change of all fields marks bit 0x1; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.horizontalDots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int rootBgTint;
        int firstValueTextRes;
        int thirdValueTextRes;
        int rootBgDrawable;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        rootBgDrawable = 0;
        rootBgTint = 0;
        firstValueTextRes = 0;
        thirdValueTextRes = 0;
        // No variable feeds these strings, so a background-only change (0x2) does not rewrite
        // them. They are set once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            firstValueTextRes = R.string.wS;
            thirdValueTextRes = R.string.xS;
        }
        // Mask 0x6 is background (0x2) OR invalidation (0x4). A null background sends 0 for both
        // the tint and the drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            if (background != null) {
                rootBgTint = background.getBgTint();
                rootBgDrawable = background.getBgRes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the first and third values receive text here; the extra arguments are all
            // passed as null.
            BindingAdapterKt.setTextRes(this.firstValue, firstValueTextRes,
                    null, null, null, null);
            BindingAdapterKt.setTextRes(this.thirdValue, thirdValueTextRes,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setBackgroundDrawableRes(this.root, rootBgDrawable);
            BindingAdapterKt.setBackgroundTintAttr(this.root, rootBgTint);
        }
        // The child runs on every pass, so its own pending changes apply even when this binding's
        // flags were 0.
        executeBindingsOn(horizontalDots);
    }
}
