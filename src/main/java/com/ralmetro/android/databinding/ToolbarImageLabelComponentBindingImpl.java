/*
 * Binds four values to a toolbar layout that holds two text views, an ImageView, a shimmer loading
 * view and two ConstraintLayout containers. Each setter stores its value, sets one dirty bit and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views tied to them. visibleFlag drives the root container, labelText fills both text
 * views, and selectedFlag together with iconResId decides which of captionView and the inner
 * container is shown, while selectedFlag alone drives loadingView. The invalidateAll call in the
 * constructor makes the first pass a full bind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarImageLabelComponentBindingImpl extends ToolbarImageLabelComponentBinding {

    /**
     * Null because the layout pulls in no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the view with id R.id.Vg in slot 5 of the bindings array, so mapBindings finds that
        // view by id; the other slots are filled from layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Vg, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Inner container whose visibility depends on selectedFlag and iconResId; mboundView0 is the
     * root container.
     */
    private final ConstraintLayout mboundView2;

    // One bit per changed variable, 0x10 marks a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Builds a six-slot view array from root and passes it to the private constructor.
     */
    public ToolbarImageLabelComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarImageLabelComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (ShimmerFrameLayout) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate each bound view, then setRootTag links this
        // binding to root.
        this.labelView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.loadingView.setTag(null);
        this.captionView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so that pass updates every bound
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x10 after invalidateAll, means a pass is still owed until
        // executeBindings clears the flags.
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
            // This assigns the flags rather than ORing them in: 0x10 alone matches every mask in
            // executeBindings (0x11, 0x12, 0x1c, 0x14), so every view is rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR id to its setter: shown to setVisibleFlag, text to setLabelText, loading to
        // setSelectedFlag and iconResId to setIconResId. Unknown ids return false, and a value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.shown == variableId) {
            setVisibleFlag((java.lang.Boolean) variable);
        } else if (BR.text == variableId) {
            setLabelText((java.lang.CharSequence) variable);
        } else if (BR.loading == variableId) {
            setSelectedFlag((java.lang.Boolean) variable);
        } else if (BR.iconResId == variableId) {
            setIconResId((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabelText(java.lang.CharSequence LabelText) {
        // All four setters follow the same steps: store the value, OR in their own bit under the
        // lock (here 0x2, read by mask 0x12), notify listeners of the BR property, then schedule a
        // rebind.
        this.mLabelText = LabelText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setIconResId(java.lang.Integer IconResId) {
        this.mIconResId = IconResId;
        synchronized (this) {
            // Bit 0x8 is read only through mask 0x1c, so a new icon id also recomputes the
            // selectedFlag checks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconResId);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(java.lang.Boolean VisibleFlag) {
        this.mVisibleFlag = VisibleFlag;
        synchronized (this) {
            // Bit 0x1 falls only under mask 0x11, which updates just the root container.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shown);
        super.requestRebind();
    }

    @Override
    public void setSelectedFlag(java.lang.Boolean SelectedFlag) {
        this.mSelectedFlag = SelectedFlag;
        synchronized (this) {
            // Bit 0x4 is in both 0x1c and 0x14, so it refreshes the caption and container choice
            // as well as loadingView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (super gets a local field count of 0), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean visibleFlag = this.mVisibleFlag;
        java.lang.CharSequence labelText = this.mLabelText;
        java.lang.Boolean selectedFlag = this.mSelectedFlag;
        java.lang.Integer iconResId = this.mIconResId;
        boolean visibleFlagBoolean = false;
        boolean selectedFlagBoolean = false;
        boolean notSelectedFlagBoolean = false;
        boolean viewGoneViewVISIBLEViewGONE0 = false;
        boolean viewVISIBLEViewGONEIconResIdInt01 = false;
        int viewGoneViewVISIBLEViewGONE0100 = 0;
        int viewVISIBLEViewGONE0110 = 0;

        // safeUnbox turns a null Boolean into false and a null Integer into 0.
        if ((dirtyFlags & 0x11L) != 0) {
            // read visibleFlag
            visibleFlagBoolean = ViewDataBinding.safeUnbox(visibleFlag);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read selectedFlag
            selectedFlagBoolean = ViewDataBinding.safeUnbox(selectedFlag);
            // read !selectedFlag
            notSelectedFlagBoolean = !selectedFlagBoolean;
            // Bits 0x100 and 0x1000 are raised only when selectedFlag is false. They enable the
            // iconResId == 0 and iconResId == 1 checks below, so with selectedFlag true both
            // checks stay false.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (!selectedFlagBoolean) {
                    dirtyFlags |= 0x1100L;
                } else {
                    dirtyFlags |= 0x880L;
                }
            }
        }
        // Example: with selectedFlag false, an iconResId of 0 (or null, unboxed to 0) makes
        // viewGoneViewVISIBLEViewGONE0 true, and an iconResId of 1 makes
        // viewVISIBLEViewGONEIconResIdInt01 true. Any other value leaves both false.
        if ((dirtyFlags & 0x1100L) != 0) {
            // read iconResId
            int iconResIdInt = ViewDataBinding.safeUnbox(iconResId);
            // read iconResId == 0
            viewGoneViewVISIBLEViewGONE0 = (dirtyFlags & 0x100L) != 0 && iconResIdInt == 0;
            // read iconResId == 1
            viewVISIBLEViewGONEIconResIdInt01 = (dirtyFlags & 0x1000L) != 0 && iconResIdInt == 1;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With selectedFlag true, both results are forced false, which is what the skipped
            // icon checks would also give.
            if (!notSelectedFlagBoolean) {
                viewGoneViewVISIBLEViewGONE0 = false;
                viewVISIBLEViewGONEIconResIdInt01 = false;
            }
            dirtyFlags |= viewGoneViewVISIBLEViewGONE0 ? 0x400L : 0x200L;
            dirtyFlags |= viewVISIBLEViewGONEIconResIdInt01 ? 0x40L : 0x20L;
            // captionView gets VISIBLE only when selectedFlag is false and the icon id is 0; in
            // every other case it gets GONE.
            viewGoneViewVISIBLEViewGONE0100 = viewGoneViewVISIBLEViewGONE0 ? View.VISIBLE : View.GONE;
            // mboundView2 gets GONE unless the icon-1 check passed; otherwise the value stays 0,
            // which equals View.VISIBLE. Example: selectedFlag true with any icon id gives GONE
            // for both views.
            if (!viewVISIBLEViewGONEIconResIdInt01) {
                viewVISIBLEViewGONE0110 = View.GONE;
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The same labelText is written to both labelView and captionView.
            TextViewBindingAdapter.setText(this.labelView, labelText);
            TextViewBindingAdapter.setText(this.captionView, labelText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.mboundView0, visibleFlagBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(viewVISIBLEViewGONE0110);
            this.captionView.setVisibility(viewGoneViewVISIBLEViewGONE0100);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // loadingView follows selectedFlag directly; a change to iconResId alone (bit 0x8)
            // does not touch it.
            BindingAdapterKt.setVisibleOrGone(this.loadingView, selectedFlagBoolean);
        }
    }
}
