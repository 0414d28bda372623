/*
 * Wraps a layout whose root LinearLayout includes a buy/sell header layout, and forwards binding
 * work to that child binding. The static IncludedLayouts entry tells mapBindings to bind the
 * include under root index 0 into slot 1. The constructor then makes this binding the child's
 * parent. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass
 * through to the child, so the header is invalidated, checked, rebound and given a lifecycle
 * together with this wrapper. The five bindable values are stored by their setters but are not
 * passed to the child or to any view here.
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

public class AdvancedOrderBuySellHeaderBindingImpl extends AdvancedOrderBuySellHeaderBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 2 matches the two binding slots: the root and the included header.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] includesBuySellHeader  = {"buy_sell_header"};
        int[] includesBuySellHeaderIds  = {1};
        int[] includesBuySellHeaderLayouts  = {R.layout.buy_sell_header};
        // Index 0 is the root container, so the include sits directly under it and its binding
        // fills slot 1.
        sIncludes.setIncludes(0, includesBuySellHeader, includesBuySellHeaderIds, includesBuySellHeaderLayouts);
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * Maps the views of the layout and passes them to the private constructor.
     * @param component The bindings owner.
     * @param view The root view for finding bound View children.
     */
    public AdvancedOrderBuySellHeaderBindingImpl(@androidx.annotation.Nullable DataBindingComponent component, @androidx.annotation.NonNull View view) {
        // The resulting array holds the root LinearLayout at 0 and the included header's binding
        // at 1.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private AdvancedOrderBuySellHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // One local field slot is reserved, which onFieldChange maps to the included header.
        super(component, view, 1
            , (LinearLayout) bindings[0]
            , (BuySellHeaderBinding) bindings[1]
            );
        this.container.setTag(null);
        // Makes this binding the child's parent, so the child's rebinds are coordinated through
        // this binding.
        setContainedBinding(buySellHeader);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so callers that wait on this binding also wait on
        // the header.
        if (buySellHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64L is bit 0x40, separate from the 0x1 bit that onChangeBuySellHeader sets.
            mDirtyFlags = 64L;
        }
        // The child is invalidated as well, so a full refresh here also refreshes the header.
        buySellHeader.invalidateAll();
        requestRebind();
    }

    @Override
    // bind the executed bindings
    protected void executeBindings() {
        synchronized (this) {
            // clear flag
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass instead of waiting for the child to
        // schedule its own.
        executeBindingsOn(buySellHeader);
    }

    public void setTitleText(@androidx.annotation.Nullable String titleText) {
        // These five setters store values only and set no dirty bit, so they trigger no pass on
        // their own.
        this.titleText = titleText;
    }

    public void setIsSelected(@androidx.annotation.Nullable Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setIsHighlighted(@androidx.annotation.Nullable Boolean isHighlighted) {
        this.isHighlighted = isHighlighted;
    }

    public void setIsExpanded(@androidx.annotation.Nullable Boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setSubtitleText(@androidx.annotation.Nullable String subtitleText) {
        this.subtitleText = subtitleText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Tested in a fixed order, each id matches at most one setter; an unmatched id returns
        // false.
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
            variableSet = true;
        }
        else if (BR.titleText == variableId) {
            setTitleText((String) variable);
            variableSet = true;
        }
        else if (BR.isHighlighted == variableId) {
            setIsHighlighted((Boolean) variable);
            variableSet = true;
        }
        else if (BR.subtitleText == variableId) {
            setSubtitleText((String) variable);
            variableSet = true;
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((Boolean) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBuySellHeader((BuySellHeaderBinding) object, fieldId);
        }
        return false;
    }

    private  boolean onChangeBuySellHeader(BuySellHeaderBinding BuySellHeader, int fieldId) {
        // Only a BR._all change from the header marks bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the included header's lifecycle-aware bindings tied to the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        buySellHeader.setLifecycleOwner(lifecycleOwner);
    }
}
