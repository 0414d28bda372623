/*
 * Binds a payment provider row. It finds the root and six views by id, including an end icon, and
 * passes them to the parent binding. A dirty-flag word tracks whether a rebind is pending. setItem
 * only stores the MethodItem, and executeBindings updates no views, so each pass just clears the
 * flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class PaymentProviderSelectionItemBindingImpl extends PaymentProviderSelectionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Slot numbers for the six ids. Slot 0 stays for the root, so mapBindings is given seven
        // slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.start_icon, 1);
        viewIds.put(R.id.description_text, 2);
        viewIds.put(R.id.name_text, 3);
        viewIds.put(R.id.container, 4);
        viewIds.put(R.id.value_text, 5);
        viewIds.put(R.id.end_icon, 6);
    }

    public PaymentProviderSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private PaymentProviderSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Arguments follow the parent's parameter order: end icon slot 6,
        // start icon slot 1, root slot 0, name slot 3, description slot 2, value slot 5, container
        // slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The root's lookup tag is cleared before this binding is attached to the root view with
        // setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with the flags set to 0x2 and a rebind requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with a single bit, so hasPendingBindings
                // reports true until the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false and changes nothing.
        if (com.ralmetro.android.BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.MethodItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ua.ralnorex.cosmos.ui.payment.entity.MethodItem Item) {
        // Stores the reference only; the dirty flags are not changed here.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the same lock that hasPendingBindings reads.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
