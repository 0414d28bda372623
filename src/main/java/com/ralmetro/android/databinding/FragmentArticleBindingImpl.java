/*
 * Binds the article layout. The visible variable controls whether the frame around the content is
 * shown, and the included toolbar binding is kept in step with this one. setVisible stores the
 * value, sets bit 0x2 and requests a rebind. executeBindings takes the bits and, when 0x2 or the
 * full-refresh bit 0x4 is set, applies the visibility to the frame before running the toolbar's
 * bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentArticleBindingImpl extends FragmentArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar include sits in the root at slot 2. The web view has no expressions and is
        // mapped by id at slot 3 only so the base class can expose it.
        sIncludes.setIncludes(0, new String[]{"toolbar_section"}, new int[]{2}, new int[]{R.layout.toolbar_section});
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;

    public FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the toolbar. Its change sets bit 0x1, which no
        // expression mask uses.
        super(bindingComponent, root, 1
            , (WebView) bindings[3]
            , (ToolbarSectionBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.visible is the only variable accepted; any other id returns false.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSection(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVisible during the pass schedules another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        boolean visibleBooleanFalse
 = false;

        if ((dirtyFlags & 0x6L) != 0) {
                    // safeUnbox turns null into false: with no visible value set, the frame is
                    // gone.
                    visibleBooleanFalse
 = safeUnbox(visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setVisible(true) sets 0x2, the 0x6 mask matches and the frame becomes
            // visible. A toolbar change alone sets only 0x1 and leaves the frame untouched.
            BindingAdapterKt.setVisibleOrGone(this.mboundView1, visibleBooleanFalse
);
        }
        executeBindingsOn(toolbarSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
