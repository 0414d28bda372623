/*
 * Shows or hides an empty-list alert based on a Boolean visible variable and fills its message
 * from a fixed string resource. setVisible, or setVariable with BR.visible, stores the value,
 * raises dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings reads
 * and clears the bits under the lock. Bit 0x2 applies the localized message, and either bit
 * re-applies visibility to the RelativeLayout root.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class EmptyListAlertBindingImpl extends EmptyListAlertBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon, title and subtitle sit in slots 2 to 4 through this table; slot 1 is the
        // message text and slot 0 the root.
        sViewsWithIds.put(R.id.alert_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
    }
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public EmptyListAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyListAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.aries.ui.view.radius.RadiusTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.messageText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Because it also falls inside the 0x3 mask,
                // visibility is re-applied along with the message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is left alone, and the method returns false.
        if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full rebind still refreshes the message after
            // visibility changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        int androidTextStringMessage = 0;
        boolean visibleBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // safeUnbox turns null into false. For example, after construction with no
                    // value set, flags are 0x2 and false is passed to setVisibleOrGone.
                    visibleBoolean = ViewDataBinding.safeUnbox(visible);
        }
        // The message depends only on the full-rebind bit, so a plain setVisible call (0x1) leaves
        // the text as it is.
        if ((dirtyFlags & 0x2L) != 0) {

                androidTextStringMessage = R.string.empty_list_alert_message;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.messageText, androidTextStringMessage, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied to the root layout, not to the individual child views.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.mboundView0, visibleBoolean);
        }
    }
}
