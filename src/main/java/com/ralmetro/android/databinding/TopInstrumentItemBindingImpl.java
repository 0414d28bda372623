/*
 * Binds five variables of a list item, four strings and one boolean, onto four text views and the
 * root layout through Android data binding. Each setter stores its value in a field, sets one bit
 * in mDirtyFlags under the object's lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose bit, or the
 * invalidate-all bit 0x20, is set. The constructor maps the inflated tree into an array and then
 * calls invalidateAll, so the first pass writes every bound view.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class TopInstrumentItemBindingImpl extends TopInstrumentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 5 and 6 become the Guideline and ImageView passed to the base constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.n4, 5);
        sViewsWithIds.put(R.id.Iz, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopInstrumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills 7 slots: 0 is the root layout, 1 to 4 are the
        // bound text views and 5 to 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TopInstrumentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that marked bound views for mapping; this is done once, after
        // mapBindings has read them.
        this.symbolView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.changeView.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending single bits, because 0x20 already
                // makes every mask in executeBindings nonzero.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for a later pass instead of writing the views now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so a caller can tell that
        // the value was ignored.
        boolean variableSet = true;
        if (BR.symbol == variableId) {
            setSymbol((java.lang.String) variable);
        }
        else if (BR.highlighted == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; a null passes the
            // cast.
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (BR.change == variableId) {
            setChange((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlighted(java.lang.Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }
    @Override
    public void setSymbol(java.lang.String Symbol) {
        this.name = Symbol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.symbol);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.change = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setPrice(java.lang.String Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Override
    public void setChange(java.lang.String Change) {
        this.symbol = Change;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.change);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameView = name;
        java.lang.Boolean highlighted = this.highlighted;
        java.lang.String priceView = price;
        java.lang.String symbolView = symbol;
        java.lang.String changeView = change;

        // Each mask pairs one variable's bit with the invalidate-all bit 0x20; for example, after
        // invalidateAll the flags are 0x20, and 0x20 & 0x21, 0x22, 0x24, 0x28 and 0x30 are all
        // nonzero.
        long dirtyFlagsOr0x21 = dirtyFlags & 0x21L;
        long dirtyFlagsOr0x22 = dirtyFlags & 0x22L;
        boolean changeViewHighlighted = false;
        long dirtyFlagsOr0x24 = dirtyFlags & 0x24L;
        long dirtyFlagsOr0x28 = dirtyFlags & 0x28L;
        long dirtyFlagsOr0x30 = dirtyFlags & 0x30L;

        if ((dirtyFlagsOr0x22) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset highlighted value gives
            // changeViewHighlighted = true.
            changeViewHighlighted = !(androidx.databinding.ViewDataBinding.safeUnbox(highlighted));
        }

        if (dirtyFlagsOr0x21 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolView, nameView);
        }
        if (dirtyFlagsOr0x22 != 0) {
            // The negated flag is passed together with OpacityLevel.HIGH, and this runs only when
            // bit 0x2 or 0x20 is set.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setOpacity(this.rootLayout, changeViewHighlighted, ua.gartevan.cosmos.utils.ui.OpacityLevel.HIGH);
        }
        if (dirtyFlagsOr0x24 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, priceView);
        }
        if (dirtyFlagsOr0x30 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, changeView);
        }
        if (dirtyFlagsOr0x28 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeView, symbolView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): symbol
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): price
        flag 3 (0x8L): change
        flag 4 (0x10L): name
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
