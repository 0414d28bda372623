package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * A static reward row. Its views are found once and not written by the binding.
 */
public class ItemMyRewardsContentBindingImpl extends ItemMyRewardsContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Field names differ from their ids here: labelText is title_text, valueText is reward_value,
     * dateText is description_text and statusText is value_text.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title_text, 1);
        viewIds.put(R.id.reward_value, 2);
        viewIds.put(R.id.amount_text, 3);
        viewIds.put(R.id.description_text, 4);
        viewIds.put(R.id.value_text, 5);
        viewIds.put(R.id.divider, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    /**
     * Constructs the binding objects, gets the list of bindings, initializes the views and invalidates itself.
     *
     * @param root View of the layout, which contains this binding.
     */
    public ItemMyRewardsContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ItemMyRewardsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: the divider at 6 first, then 1 to 5.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // One bit stands for a full invalidation.
                dirtyFlags = 0x1L;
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
        // There are no observable fields, so no field change requests a rebind.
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
        return variableSet;
    }
    /**
     * Executes bindings and update UI.
     */
    @Override
    protected void executeBindings() {
        // There are no expressions; only the pending flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
