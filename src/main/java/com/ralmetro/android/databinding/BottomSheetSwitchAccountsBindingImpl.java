/*
 * Binds a bottom-sheet layout that holds a title, an account list and an included progress
 * component to a single Boolean variable. The value arrives through setVariable under the
 * showLoading id or through setEnabled directly; either path stores it, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll instead sets bit 0x2 and also invalidates the included progress
 * binding. executeBindings takes and clears the bits under the lock, then updates the list
 * visibility and the progress component, sets the title only on a full invalidation, and finally
 * runs the included binding's own pending work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class BottomSheetSwitchAccountsBindingImpl extends BottomSheetSwitchAccountsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at slot 2 includes the progress layout, and that layout's binding goes into
        // slot 4 of the five-slot array that mapBindings fills.
        sIncludes.setIncludes(2, new String[] {"progress_component"}, new int[] {4}, new int[] {R.layout.te});
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mboundView0;
    private final ConstraintLayout progressContainer;
    /**
     * The child binding for the included progress layout. setContainedBinding in the constructor
     * attaches it, and invalidateAll, hasPendingBindings and setLifecycleOwner each forward to it
     * by hand.
     */
    private final ProgressComponentBinding mboundView2;

    public BottomSheetSwitchAccountsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetSwitchAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tag the inflated layout left on each bound view once that view has
        // been mapped into its field.
        this.accountsList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressContainer = (ConstraintLayout) bindings[2];
        this.progressContainer.setTag(null);
        this.mboundView2 = (ProgressComponentBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Both masks in executeBindings include it, so the
                // title, the list visibility and the loading state are all refreshed.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included progress binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The showLoading id is routed to setEnabled. Any other id returns false, which tells the
        // caller the variable was not accepted.
        if (BR.showLoading == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x1 marks only the flag as changed. The next pass updates the list and the
            // progress component and leaves the title untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so that its observers follow the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them inside the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        int titleTextId = 0;
        boolean listVisible = false;

        // A null flag unboxes to false, so the list stays visible. For example, setEnabled(true)
        // sets bit 0x1, 0x1 & 0x3 is non-zero, and listVisible becomes false.
        if ((dirtyFlags & 0x3L) != 0) {
            // the list is shown only while the flag is off
            listVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(enabled)));
        }
        // The title resource is chosen only when bit 0x2 is set, which happens on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            titleTextId = R.string.l90;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setVisibleOrInvisible(this.accountsList, listVisible);
            this.mboundView2.setLoading(enabled);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleTextId, null, null, null, null);
        }
        // Runs after setLoading above, so the included binding applies the new loading value in
        // this same pass.
        ViewDataBinding.executeBindingsOn(mboundView2);
    }
}
