/*
 * Binds a view pager information page. The constructor maps the inflated views into the base class
 * fields, clears their binding tags and calls invalidateAll, which sets dirty bit 0x2 and
 * schedules executeBindings. That pass fills the title view with a fixed localized string
 * resource. setItem stores the page item, but no expression in executeBindings reads it, so only
 * bit 0x2 drives any view update.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WiretransferPageItem;

public class InformationItemViewPagerNewBindingImpl extends InformationItemViewPagerNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that the private constructor unpacks. Slots 0
     * and 1 are not listed, so mapBindings finds those views by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wiretransfer_info_container, 2);
        sViewsWithIds.put(R.id.wiretransfer_info_details, 3);
        sViewsWithIds.put(R.id.wiretransfer_info_icon, 4);
    }
    /**
     * Bit 0x2 means every binding must be reapplied. The field starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public InformationItemViewPagerNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 5 is the size of the array mapBindings fills, covering the indices 0
        // through 4 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InformationItemViewPagerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the two tagged views once they have been mapped.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.pageItem returns false, telling the caller the variable does not
        // belong to this layout.
        if (BR.pageItem == variableId) {
            setItem((WiretransferPageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(WiretransferPageItem Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change made during binding sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleRes = 0;
        if ((dirtyFlags & 0x2L) != 0) {
            titleRes = R.string.wiretransfer_info_title;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate. The title resource never changes, so later passes
            // without bit 0x2 leave the text as it is.
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, titleRes, null, null, null, null);
        }
    }
}
