/*
 * Wires the bonus details layout to its typed binding. Views are located by id into a four-slot
 * array: slot 0 is kept as the LinearLayout root, and slots 1 to 3 go to the parent as title,
 * value and divider. There are no variables or expressions, so a bind only clears the dirty flags
 * and the text is left to callers.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemBonusDetailsBindingImpl extends ItemBonusDetailsBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Each id maps to its slot in the objects array; these three entries plus the root account
        // for the count of 4.
        viewIndexes.put(R.id.FG, 1);
        viewIndexes.put(R.id.OH, 2);
        viewIndexes.put(R.id.d8, 3);
    }

    // views
    @NonNull private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemBonusDetailsBindingImpl(DataBindingComponent component, @NonNull View view){
        this(component, view, mapBindings(component, view, 4/* count */, includes, viewIndexes));
    }

    private ItemBonusDetailsBindingImpl(
        DataBindingComponent component,
        @NonNull View view,
        @NonNull Object[] objects
    ){
        super(component, view, 0, (View) objects[3],//divider
            (TextView) objects[1],//titleText
            (TextView) objects[2]//valueText
        );
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        {
            setRootTag(view);
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // Non-zero flags, including the starting -1, report a bind still owed; invalidateAll
            // sets 1 and executeBindings resets the flags to 0.
            if(dirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        // flags
        synchronized (this){
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index){
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        {
            return variableSet;
        }
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
