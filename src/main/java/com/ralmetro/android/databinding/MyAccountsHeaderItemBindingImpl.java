/*
 * Connects an accounts header row to its views. mapBindings gathers the inflated views into a
 * 27-slot array, the private constructor hands them to the base class and registers the included
 * task binding, and executeBindings writes fixed localized texts and applies a color filter to the
 * logo. One long bitmask, mDirtyFlags, is shared by invalidation, change tracking and binding: bit
 * 0x1 marks a whole-object change reported by the included binding, and bit 0x2 marks a full
 * refresh. The framework runs executeBindings after requestRebind, and the child binding is
 * refreshed in that same pass through executeBindingsOn.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.utils.charting.charts.LineChart;

public class MyAccountsHeaderItemBindingImpl extends MyAccountsHeaderItemBinding {

    /**
     * Declares that the view in slot 0 contains one included layout whose binding is stored in
     * slot 6. The 27 must match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 26 for views that have an id but no binding tag, so mapBindings
     * can place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"menu_item_task"}, new int[]{6}, new int[]{R.layout.mc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.We, 7);
        sViewsWithIds.put(R.id.tG, 8);
        sViewsWithIds.put(R.id.WG, 9);
        sViewsWithIds.put(R.id.XG, 10);
        sViewsWithIds.put(R.id.re, 11);
        sViewsWithIds.put(R.id.rj, 12);
        sViewsWithIds.put(R.id.KM, 13);
        sViewsWithIds.put(R.id.yh, 14);
        sViewsWithIds.put(R.id.qj, 15);
        sViewsWithIds.put(R.id.nq, 16);
        sViewsWithIds.put(R.id.FF, 17);
        sViewsWithIds.put(R.id.Ji, 18);
        sViewsWithIds.put(R.id.FH, 19);
        sViewsWithIds.put(R.id.EH, 20);
        sViewsWithIds.put(R.id.GH, 21);
        sViewsWithIds.put(R.id.ph, 22);
        sViewsWithIds.put(R.id.oF, 23);
        sViewsWithIds.put(R.id.CF, 24);
        sViewsWithIds.put(R.id.Vd, 25);
        sViewsWithIds.put(R.id.Se, 26);
    }

    public MyAccountsHeaderItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings runs before the private constructor, so every view is already in the array
        // when the base fields are assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private MyAccountsHeaderItemBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The literal 1 is the number of locally observed fields; that single slot is the included
        // task binding, which onFieldChange handles as id 0. Each cast moves a slot into the base
        // constructor's positional order. For example, bindings[5] becomes logo and bindings[13]
        // becomes dividerView.
        super(bindingComponent, root, 1
                , (ImageView) bindings[25]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[26]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[22]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[18]
                , (LineChart) bindings[15]
                , (LineChart) bindings[12]
                , (ProgressBar) bindings[16]
                , (MenuItemTaskBinding) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[23]
                , (TextView) bindings[4]
                , (TextView) bindings[24]
                , (RadiusTextView) bindings[17]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (RadiusTextView) bindings[20]
                , (RadiusTextView) bindings[19]
                , (RadiusTextView) bindings[21]
                , (RadiusTextView) bindings[2]
                , (View) bindings[13]
        );
        // Frees the view tags that mapBindings used to find these views, so they are available to
        // other code.
        this.logo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so its whole-object changes come back through
        // onFieldChange as local field 0.
        setContainedBinding(this.menuItemTask);
        this.titleView.setTag(null);
        this.balanceView.setTag(null);
        this.footerView.setTag(null);
        this.buttonFour.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it the texts and the logo filter would stay unset
        // until some other invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 is dropped. executeBindings still
            // rebinds the child on every pass regardless of the flags.
            mDirtyFlags = 0x2L;
        }
        this.menuItemTask.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has uncleared bits or the included binding has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuItemTask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onMenuItemTaskChanged((MenuItemTaskBinding) object, fieldId);
        }
        return false;
    }

    private boolean onMenuItemTaskChanged(MenuItemTaskBinding MenuItemTask, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Changes to single properties of the
        // child return false and leave the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding observes with the same lifecycle as this one.
        this.menuItemTask.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int handlerPropertyIdTitle = 0;
        int handlerPropertyIdBalance = 0;
        int handlerPropertyIdFooter = 0;
        int handlerPropertyIdButtonFour = 0;

        // Example: after construction the flags are 0x2, so both blocks run. If only the child
        // later reports a change, the flags are 0x1, the texts are skipped and only the child is
        // rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            handlerPropertyIdFooter = R.string.c5;
            handlerPropertyIdButtonFour = R.string.zI;
            handlerPropertyIdBalance = R.string.Jt;
            handlerPropertyIdTitle = R.string.l;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setImageColorFilter(this.logo, true);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, handlerPropertyIdTitle, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.balanceView, handlerPropertyIdBalance, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.footerView, handlerPropertyIdFooter, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.buttonFour, handlerPropertyIdButtonFour, null, null, null, null);
        }
        // Runs the child's pending bindings in the same pass, even when this binding's own flags
        // were clear.
        executeBindingsOn(this.menuItemTask);
    }
}
