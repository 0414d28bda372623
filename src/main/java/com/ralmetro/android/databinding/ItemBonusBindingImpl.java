/*
 * Builds the bonus item binding from a LinearLayout root and fills three of its text views with
 * fixed string resources on each full bind. The constructor maps fourteen slots: ten views are
 * found by id through viewIndexes and three by binding tag, and all thirteen non-root views go to
 * the parent. invalidateAll sets bit 1. executeBindings copies and clears the flags under the lock
 * and applies the three strings only while that bit is set. Dirty bits come only from the field's
 * initial value and from invalidateAll, since the binding has no variables and watches no
 * observables.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ItemBonusBindingImpl extends ItemBonusBinding{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 4 to 13 are views located by id; slots 1 to 3 are left for the tagged views that
        // receive bound text.
        viewIndexes.put(R.id.te, 4);
        viewIndexes.put(R.id.NH, 5);
        viewIndexes.put(R.id.kG, 6);
        viewIndexes.put(R.id.vi, 7);
        viewIndexes.put(R.id.yF, 8);
        viewIndexes.put(R.id.zF, 9);
        viewIndexes.put(R.id.nq, 10);
        viewIndexes.put(R.id.Wd, 11);
        viewIndexes.put(R.id.wF, 12);
        viewIndexes.put(R.id.xF, 13);
    }

    // views
    @NonNull private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemBonusBindingImpl(DataBindingComponent component, @NonNull View view){
        // The count of 14 is the root at slot 0 plus the thirteen views handed to the parent.
        this(component, view, mapBindings(component, view, 14/* count */, includes, viewIndexes));
    }

    private ItemBonusBindingImpl(
        DataBindingComponent component,
        @NonNull View view,
        @NonNull Object[] objects
    ){
        super(component, view, 0, (ImageView) objects[11],//badgeImage
            (ImageView) objects[4],//arrowImage
            (RelativeLayout) objects[7],//headerLayout
            (ProgressBar) objects[10],//progressBar
            (TextView) objects[3],//titleText
            (TextView) objects[12],//dateText
            (TextView) objects[13],//valueText
            (View) objects[8],//divider
            (TextView) objects[2],//descriptionText
            (TextView) objects[9],//subtitleText
            (TextView) objects[6],//noteText
            (TextView) objects[5],//detailText
            (TextView) objects[1]//statusText
        );
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        // The three views that receive text were found by tag, so their markers are cleared just
        // as the root's was.
        titleText.setTag(null);
        descriptionText.setTag(null);
        statusText.setTag(null);
        {
            setRootTag(view);
            invalidateAll();
        }
    }

    @Override
    public boolean hasPendingBindings(){
        // Non-zero flags, including the initial -1, mean a bind is still owed.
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
        int stringSafeUnboxGetStringetBadgeStausTypeViewItemCanceledStringViewItemCanceled0 = 0;
        int stringSafeUnboxGetStringStatusStringViewItemCanceledStringViewItemCanceled0 = 0;
        int stringSafeUnboxGetStringTitleStringViewItemCanceledStringViewItemCanceled0 = 0;
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        {
            // After invalidateAll the flags hold 1, so titleText gets R.string.KL, descriptionText
            // gets R.string.q7 and statusText gets R.string.r7; with flags at 0, nothing is
            // reapplied.
            if((dirtyFlags & 1L) != 0){
                stringSafeUnboxGetStringStatusStringViewItemCanceledStringViewItemCanceled0 =
                    R.string.r7;
                stringSafeUnboxGetStringetBadgeStausTypeViewItemCanceledStringViewItemCanceled0 =
                    R.string.q7;
                stringSafeUnboxGetStringTitleStringViewItemCanceledStringViewItemCanceled0 =
                    R.string.KL;
            }
            if((dirtyFlags & 1L) != 0){
                BindingAdapterKt.setStringRes(titleText,
                    stringSafeUnboxGetStringTitleStringViewItemCanceledStringViewItemCanceled0,
                    null,
                    null,
                    null,
                    null
                );
                BindingAdapterKt.setStringRes(descriptionText,
                    stringSafeUnboxGetStringetBadgeStausTypeViewItemCanceledStringViewItemCanceled0,
                    null,
                    null,
                    null,
                    null
                );
                BindingAdapterKt.setStringRes(statusText,
                    stringSafeUnboxGetStringStatusStringViewItemCanceledStringViewItemCanceled0,
                    null,
                    null,
                    null,
                    null
                );
            }
        }
    }
}
