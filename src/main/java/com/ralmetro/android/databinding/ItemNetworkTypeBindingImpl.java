package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem;

/**
 * Shows a CryptoNetItem's name and passes its selected flag to choose the row background.
 */
public class ItemNetworkTypeBindingImpl extends ItemNetworkTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only network_icon is looked up by id. The name text (slot 1) and the root (slot 0) are found
     * by their layout tags.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.network_icon, 2);
    }
    private final android.widget.TextView nameText;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The initial -1 stays pending until the
     * constructor sets 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * Constructs the binding objects, gets the list of bindings, initializes the views and invalidates itself.
     *
     * @param root View of the layout, which contains this binding.
     */
    public ItemNetworkTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ItemNetworkTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        // rootLayout was assigned by the super constructor, so its tag can be cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Checks whether this binding has pending bindings.
     *
     * @return Is there any binding pending.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0;
            }
    }
    /**
     * Invalidates and resets all binding stuff.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Processes and checks pending bindings.
     * @param localFieldId bind variable ID.
     * @param object variable new value, which generated event.
     * @param fieldId Bind variable system number.
     * @return Whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Callback method for variables, which are set from code.
     * @param variableId The ID of the variable.
     * @param variableValue The value of the variable.
     * @return Has binding any variable with specified id.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setItem(ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem Item) {
        // The item is stored before the dirty bit is set, so the next pass reads the new item.
        this.networkItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Executes bindings and update UI.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setItem during the pass marks
        // the binding dirty again for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemSelected = false;
        CryptoNetItem item = this.networkItem;
        int defaultBackground = 0;
        int selectedBackground = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both drawables are fixed; only the selected flag varies between passes.
                defaultBackground = R.drawable.bg_network;
                selectedBackground = R.drawable.bg_network_selected;

                // With a null item the name is cleared and the flag passed below stays false.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            // Passes the flag with both drawables, the selected one first and then the default.
            BindingAdapterKt.setBackgroundByState(this.rootLayout, itemSelected, selectedBackground, defaultBackground);
        }
    }

}
