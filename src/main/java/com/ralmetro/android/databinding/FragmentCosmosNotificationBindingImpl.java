/*
 * Binds a layout with a LinearLayout root, a refresh layout and a list, none of which carries a
 * binding expression. It maps three slots, observes no fields, and its binding pass only clears
 * the flag.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentCosmosNotificationBindingImpl extends FragmentCosmosNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The refresh layout and the list are found by id into slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zr, 1);
        sViewsWithIds.put(R.id.xr, 2);
    }

    public FragmentCosmosNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentCosmosNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Here root means the constructor's View parameter, which shadows the LinearLayout field,
        // so the binding tag goes on the root view that was passed in.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x1 only keeps hasPendingBindings true until the empty pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
