/*
 * Concrete binding for the portfolio action buttons component. It finds the action icon by id and
 * accepts one data variable, badgeCount, through setVariable. invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings clears the bits without updating any view, so the stored
 * badge count does not reach the icon through this class.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class PortfolioActionButtonsComponentBindingImpl extends PortfolioActionButtonsComponentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The icon takes slot 1 of the mapBindings array, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.z7, 1);
    }

    private final LinearLayout rootLayout;

    /**
     * It starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public PortfolioActionButtonsComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is 2: the root and the action icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PortfolioActionButtonsComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1]);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the value this class uses to mark a full rebind. No method here tests
            // individual bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the id BR.v2 is handled. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.v2 == variableId) {
            // The cast throws ClassCastException when the object is not an Integer. A null is
            // stored as null.
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBadgeCount(Integer BadgeCount) {
        // This only assigns the field. It neither sets a dirty bit nor requests a rebind.
        this.badgeCount = BadgeCount;
    }

    @Override
    protected boolean onFieldChange( int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated, so a rebind only resets the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
