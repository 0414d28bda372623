/*
 * Binds a header row that wraps an included analysis item view: the header item's analysis item is
 * handed to the nested AnalysisItemBinding, and clicks on the header layout run the header item's
 * onClick function. Setters mark bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears those bits, updates only what they cover, then runs the nested
 * binding's pending work in the same pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderItem;
import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisItem;

public class AnalysisHeaderItemBindingImpl extends AnalysisHeaderItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Slot 0 is the root, and the analysis_item layout is
        // included into it at slot 2. Slot 1 is the loading container, found by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"analysis_item"},
            new int[] {2},
            new int[] {R.layout.analysis_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_loading_container, 1);
    }
    // bit 0: contained item binding, bit 1: item, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback7;

    public AnalysisHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnalysisHeaderItemBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // One local field is counted, and onFieldChange treats local field 0 as the nested item
        // binding. When slot 1 found no view, the loading container binding passed up is null.
        super(bindingComponent, root, 1
            , (AnalysisItemBinding) bindings[2]
            , (bindings[1] != null) ? ImageLoadingContainerBinding.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.itemBinding);
        this.headerLayout.setTag(null);
        setRootTag(root);
        // OnClickListener passes source id 1 back to _internalCallbackOnClick, which ignores the
        // id because this is the only callback.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 2 alone means a full rebind, which
                // executeBindings treats as covering both the item and the click listener.
                mDirtyFlags = 0x4L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((AnalysisHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable AnalysisHeaderItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AnalysisItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the nested binding sets bit 0. Any other field id is
     * reported as not handled.
     */
    private boolean onChangeItem(AnalysisItemBinding Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalysisHeaderItem item = this.item;
        AnalysisItem itemItem = null;

        // Bit 1 (item set) or bit 2 (full rebind) pushes the item down. For example, after setItem
        // the flags are 0x2. Since 0x2 & 0x6 is non-zero, the nested binding gets the new analysis
        // item. Since 0x2 & 0x4 is zero, the click listener is left as it was. A null header item
        // passes null down.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.getItem()
                    itemItem = item.getAnalysisItem();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemBinding.setItem(itemItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerLayout.setOnClickListener(mCallback7);
        }
        // Runs the nested binding's own pending bindings now, so the item just handed to it shows
        // in this same pass.
        executeBindingsOn(itemBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AnalysisHeaderItem item = this.item;
        boolean itemJavaLangObjectNull = false;
        Function0<Unit> itemOnClick = null;

        // The header item is read once into a local. When it or its onClick is null, the click
        // does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            if (itemOnClick != null) {
                // invoke the click handler
                itemOnClick.invoke();
            }
        }
    }

}
