/*
 * Binds an article list item whose only data lives in two included sections, header and
 * instrument. It stores no variables and forwards lifecycle, invalidation and execution to those
 * child bindings. The constructor maps six slots, passes them up, registers both children and
 * requests a full rebind. The children report whole-binding changes through onFieldChange, which
 * sets one dirty bit each. executeBindings clears the bits and runs the header's bindings before
 * the instrument's.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TcArticleListItemBindingImpl extends TcArticleListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes fill slots 1 and 2 in listed order, header first and instrument second, which
        // is why the constructor reads headerSection from slot 1 and instrumentSection from slot
        // 2.
        sIncludes.setIncludes(0, new String[] {"tc_article_header_section", "tc_article_instrument_section"},
            new int[] {1, 2},
            new int[] {R.layout.wh, R.layout.xh});
        // The remaining views come by id in slots 3 to 5, so mapBindings sees six slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z1, 3);
        sViewsWithIds.put(R.id.nq, 4);
        sViewsWithIds.put(R.id.A1, 5);
    }

    // bit 0: header section changed, bit 1: instrument section changed, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TcArticleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcArticleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the header child and id 1 the instrument child, as dispatched
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ralmetro.android.databinding.TcArticleHeaderSectionBinding) bindings[1]
            , (com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Without this registration a change in a child would never reach onFieldChange here.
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
                // Full rebind is bit 0x4, and writing it replaces any child bits already pending,
                // which the full pass covers anyway.
                mDirtyFlags = 0x4L;
        }
        headerSection.invalidateAll();
        instrumentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag word is read under the lock, while the children are asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (instrumentSection.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        instrumentSection.setLifecycleOwner(lifecycleOwner);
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
        // Bit 0x1 marks the header, set only for BR._all; other ids return false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onInstrumentSectionChanged(com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding InstrumentSection, int fieldId) {
        // Same rule for the instrument child, recorded in bit 0x2.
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
            // No view here depends on the dirty bits, so they are cleared unread and the pass just
            // runs each child's pending bindings, header first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerSection);
        executeBindingsOn(instrumentSection);
    }
}
