package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * A static row. Its views are looked up once and never written by the binding.
 */
public class ItemManagePaymentMethodsBindingImpl extends ItemManagePaymentMethodsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers follow this map, not the field order: value_text is 1, title_text is 2,
     * subtitle_text is 3.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.value_text, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.subtitle_text, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    /**
     * Constructs the binding objects, gets the list of bindings, initializes the views and invalidates itself.
     *
     * @param root View of the layout, which contains this binding.
     */
    public ItemManagePaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ItemManagePaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (title, subtitle, value), so slots 2, 3
        // and 1 are passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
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
        // There are no observable fields, so field changes never request a rebind.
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
        // There are no expressions to evaluate; only the pending state is cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
