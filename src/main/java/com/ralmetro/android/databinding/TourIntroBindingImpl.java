/*
 * Binding for a fixed intro screen with no variables; only the invalidate-all bit 0x1 exists. The
 * constructor maps eight views and invalidates. The single pass then applies a color filter to two
 * images and sets three texts from fixed string resources. Because nothing ever sets the bit
 * again, after construction only an explicit invalidateAll repeats that pass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.R;

public class TourIntroBindingImpl extends TourIntroBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two panels have ids but no expressions; they take slots 6 and 7.
        sViewsWithIds.put(R.id.BA, 6);
        sViewsWithIds.put(R.id.B9, 7);
    }

    public TourIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 8 slots. Slot 0, the root, is the BlurView itself, which is why it goes straight to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TourIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags on every bound view; the id-only panels in slots 6 and 7 are
        // left as they are.
        this.blurView.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.iconBadge.setTag(null);
        this.bodyText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The resource ids start at 0, but they are used only under the same mask that assigns
        // them, so 0 is never passed.
        int captionTextRes = 0;
        int bodyTextRes = 0;
        int titleTextRes = 0;

        long dirtyFlagsOr0x1 = dirtyFlags & 0x1L;

        // The string resource ids are chosen only when the invalidate-all bit is set.
        if ((dirtyFlagsOr0x1) != 0) {
            titleTextRes = R.string.Cb0;
            bodyTextRes = R.string.Bb0;
            captionTextRes = R.string.Db0;
        }

        if ((dirtyFlagsOr0x1) != 0) {
            // Applies the color filter with true to both images, then sets the three texts, each
            // with four null arguments.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.icon, true);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleTextRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageColorFilter(this.iconBadge, true);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.bodyText, bodyTextRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.captionText, captionTextRes, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
