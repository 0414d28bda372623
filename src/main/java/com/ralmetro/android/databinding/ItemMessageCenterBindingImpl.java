package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * A static message row. The binding only finds the views and never writes to them.
 */
public class ItemMessageCenterBindingImpl extends ItemMessageCenterBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the slot numbers for the constructor casts. Some field names differ from their ids:
     * titleText is message_title, bodyText is description_text and dividerView is divider.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.unread_indicator, 1);
        viewIds.put(R.id.icon_image, 2);
        viewIds.put(R.id.time_text, 3);
        viewIds.put(R.id.content_frame, 4);
        viewIds.put(R.id.close_button, 5);
        viewIds.put(R.id.loading_bar, 6);
        viewIds.put(R.id.message_title, 7);
        viewIds.put(R.id.progress_container, 8);
        viewIds.put(R.id.description_text, 9);
        viewIds.put(R.id.date_text, 10);
        viewIds.put(R.id.sender_text, 11);
        viewIds.put(R.id.divider, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    /**
     * Constructs the binding objects, gets the list of bindings, initializes the views and invalidates itself.
     *
     * @param root View of the layout, which contains this binding.
     */
    public ItemMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the twelve ids mapped above at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private ItemMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, so the slot numbers are not
        // sequential. Each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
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
        // No observable fields exist, so nothing triggers a rebind.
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
        // There are no expressions; clearing the flags ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
