/*
 * Wires the bonus history header layout to its typed binding: the title is located by id into slot
 * 1, and the ConstraintLayout root is kept at slot 0. No variables or expressions exist, so each
 * bind only clears the dirty flags and the title's text is left to callers.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemBonusHistoryTitleBindingImpl extends ItemBonusHistoryTitleBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.HH, 1);
    }

    // views
    @NonNull private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemBonusHistoryTitleBindingImpl(DataBindingComponent component, @NonNull View view){
        // Two slots: the root and the one id-mapped title.
        this(component, view, mapBindings(component, view, 2/* count */, includes, viewIndexes));
    }

    private ItemBonusHistoryTitleBindingImpl(
        DataBindingComponent component,
        @NonNull View view,
        @NonNull Object[] objects
    ){
        super(component, view, 0, (TextView) objects[1]//titleText
        );
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        {
            setRootTag(view);
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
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
        // requestRebind schedules executeBindings rather than running it, so the flag stays at 1
        // and hasPendingBindings reports true until the bind runs.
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
