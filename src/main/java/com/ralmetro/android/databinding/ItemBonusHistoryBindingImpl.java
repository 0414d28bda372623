/*
 * Builds the bonus history row binding from a ConstraintLayout root and, on each full bind, sets
 * the title text from a fixed string resource through setTextRes. Seven views are found by id into
 * slots 2 to 8, while the title at slot 1 is found by its binding tag, so only the title and the
 * root have their tags cleared. invalidateAll sets bit 1 and schedules executeBindings. That
 * method copies and clears the flags under the lock and applies R.string.Jt while the bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ItemBonusHistoryBindingImpl extends ItemBonusHistoryBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.dF, 2);
        viewIndexes.put(R.id.uH, 3);
        viewIndexes.put(R.id.Pe, 4);
        viewIndexes.put(R.id.sH, 5);
        viewIndexes.put(R.id.lF, 6);
        viewIndexes.put(R.id.DH, 7);
        viewIndexes.put(R.id.d8, 8);
    }

    // views
    @NonNull private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemBonusHistoryBindingImpl(DataBindingComponent component, @NonNull View view){
        // Nine slots: the root at 0, the tagged title at 1 and the seven id-mapped views.
        this(component, view, mapBindings(component, view, 9/* count */, includes, viewIndexes));
    }

    private ItemBonusHistoryBindingImpl(
        DataBindingComponent component,
        @NonNull View view,
        @NonNull Object[] objects
    ){
        super(component, view, 0, (View) objects[8],//divider
            (ImageView) objects[4],//iconImage
            (TextView) objects[2],//dateText
            (TextView) objects[6],//typeText
            (TextView) objects[1],//titleText
            (TextView) objects[5],//statusText
            (TextView) objects[3],//valueText
            (TextView) objects[7]//noteText
        );
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        {
            setRootTag(view);
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            // Flags start at -1, so the binding reports pending work before its first bind.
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
        int stringSafeUnboxStringBonusHistoryItemTitleStringBonusHistoryItemTitle0 = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        {
            // The constructor's invalidateAll leaves the flags at 1, so the first bind writes
            // R.string.Jt into titleText; a later executeBindings with flags at 0 leaves the text
            // alone.
            if((dirtyFlags & 1L) != 0){
                stringSafeUnboxStringBonusHistoryItemTitleStringBonusHistoryItemTitle0 = R.string.Jt;
            }
            if((dirtyFlags & 1L) != 0){
                BindingAdapterKt.setTextRes(titleText,
                    stringSafeUnboxStringBonusHistoryItemTitleStringBonusHistoryItemTitle0,
                    null
                );
            }
        }
    }
}
