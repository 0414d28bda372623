/*
 * Binds a bottom sheet's views and two nested bindings, a tips layout and an icon button
 * component, to a title string, and tracks what must be redrawn in a bit set of dirty flags. The
 * constructor maps the inflated view tree into a seven-slot array, hands the typed views to the
 * superclass, registers the nested bindings, and then invalidates everything so the first pass
 * runs. Setters and nested-binding change callbacks set bits and request a rebind. executeBindings
 * later takes the bits, writes the button resources only on a full invalidation and the subtitle
 * when the title or full bit is set, then runs the nested bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BottomSheetAccountSnapshotBindingImpl extends BottomSheetAccountSnapshotBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 and 2 are views whose tags the constructor clears, 3
        // and 4 are the nested bindings, and 5 and 6 are views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under slot 2, the content layout, and fill slots 3 and 4 from the two
        // named layouts in that order.
        sIncludes.setIncludes(2, new String[]{"bonus_tips_layout", "button_component_with_icon"},
                new int[]{3, 4}, new int[]{R.layout.bonus_tips_layout, R.layout.button_component_with_icon});
        sViewsWithIds = new SparseIntArray();
        // These views carry no bound values; mapping them by id gives them slots 5 and 6 so the
        // constructor can pass them to the superclass.
        sViewsWithIds.put(R.id.accountSnapshotButton, 5);
        sViewsWithIds.put(R.id.accountSnapshotList, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;

    public BottomSheetAccountSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills the array, and the private constructor then casts
        // each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetAccountSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: the two nested bindings, which
        // onFieldChange sees as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ralmetro.android.databinding.BonusTipsLayoutBinding) bindings[3]
            , (com.ralmetro.android.databinding.ButtonComponentWithIconBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Registering the nested bindings ties their changes and rebinds to this binding.
        setContainedBinding(this.tipsLayout);
        setContainedBinding(this.actionButton);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each view carried while mapping located it.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit set, so the first executeBindings writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        tipsLayout.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipsLayout.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tipsLayout.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setEnabled(java.lang.Boolean enabled) {
        this.visible = enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionButton((com.ralmetro.android.databinding.ButtonComponentWithIconBinding) object, fieldId);
            case 1 :
                return onChangeTipsLayout((com.ralmetro.android.databinding.BonusTipsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipsLayout(com.ralmetro.android.databinding.BonusTipsLayoutBinding tipsLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Changes to single properties inside
        // the nested binding return false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(com.ralmetro.android.databinding.ButtonComponentWithIconBinding actionButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 stands for the action button, while the tips layout uses 0x2.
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
            // Copies and zeroes the flags in one locked step, so a setter that runs during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int buttonTextRes = 0;
        int buttonIconRes = 0;

        // Example: after setTitle alone the flags are 0x8, so this block and the button block are
        // skipped, but 0x8 & 0x18 is nonzero and the subtitle is set. After invalidateAll the
        // flags are 0x10 and all three writes run.
        if ((dirtyFlags & 0x10L) != 0) {


                buttonTextRes = R.string.account_snapshot_button;
                buttonIconRes = R.drawable.button_icon;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setIconResValue(buttonIconRes);
            this.actionButton.setTextSizeValue(buttonTextRes);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        // The nested bindings apply their own pending work after this binding's values are set.
        ViewDataBinding.executeBindingsOn(this.tipsLayout);
        ViewDataBinding.executeBindingsOn(this.actionButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
