/*
 * Binds a list item whose only data lives in two included section bindings, instrument and header.
 * It keeps no variables of its own and passes lifecycle, invalidation and execution on to those
 * two children. The constructor maps the view tree into six slots, hands them to the superclass,
 * registers both children and asks for a first full rebind. A change reported by a child sets a
 * dirty bit here through onFieldChange. executeBindings then clears the bits and runs the
 * children's bindings, instrument first and then header.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TcArticleListEuItemBindingImpl extends TcArticleListEuItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its includes fill slots 1 and 2 in the order listed, so the
        // instrument section lands in slot 1 and the header section in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"tc_article_instrument_section", "tc_article_header_section"},
            new int[] {1, 2},
            new int[] {R.layout.xh, R.layout.wh});
        // Views found by id take slots 3 to 5, which with the root and the two includes makes the
        // six slots given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z1, 3);
        sViewsWithIds.put(R.id.nq, 4);
        sViewsWithIds.put(R.id.A1, 5);
    }

    // bit 0: header section changed, bit 1: instrument section changed, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TcArticleListEuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcArticleListEuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per child binding, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ralmetro.android.databinding.TcArticleHeaderSectionBinding) bindings[2]
            , (com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Registering each child is what lets its changes come back to this binding through
        // onFieldChange.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.instrumentSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending child bits are replaced by the
                // full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind of this item also re-runs every
        // binding inside the sections.
        instrumentSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; a child with pending work also makes this
            // return true while this binding is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (instrumentSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so both included sections observe the same lifecycle as this
        // item.
        super.setLifecycleOwner(lifecycleOwner);
        instrumentSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderSectionChanged((com.ralmetro.android.databinding.TcArticleHeaderSectionBinding) object, fieldId);
            case 1 :
                return onInstrumentSectionChanged((com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderSectionChanged(com.ralmetro.android.databinding.TcArticleHeaderSectionBinding HeaderSection, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id returns false and
        // requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInstrumentSectionChanged(com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding InstrumentSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view of this item is bound
            // directly and all work is delegated to the children below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(instrumentSection);
        executeBindingsOn(headerSection);
    }
}
