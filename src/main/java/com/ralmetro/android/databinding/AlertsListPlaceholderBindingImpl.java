/*
 * Fills the title and message TextViews of the alerts placeholder with fixed string resources. The
 * layout has several top-level views, so the binding is built from an array of roots. It has no
 * variables or observed fields, so only the rebind-all bit set by invalidateAll causes
 * executeBindings to apply the texts.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class AlertsListPlaceholderBindingImpl extends AlertsListPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView icon;
    private final TextView titleText;
    private final TextView messageText;

    public AlertsListPlaceholderBindingImpl(DataBindingComponent bindingComponent,
            View[] roots) {
        // mapBindings walks every root and fills three slots: 0 is the icon, 1 the title and 2 the
        // message.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private AlertsListPlaceholderBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's single root view, and a local field count of 0 means
        // nothing is observed.
        super(bindingComponent, roots[0] , 0
            );
        this.icon = (ImageView) bindings[0];
        this.icon.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        // The array overload tags every root, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in this binding.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
        int messageTextRes = 0;
        int titleTextRes = 0;
        if ((dirtyFlags & 0x1L) != 0) {
                // The ids are constants, so re-applying them after an invalidation always gives
                // the same text.
                titleTextRes = R.string.alerts_placeholder_title;
                messageTextRes = R.string.alerts_placeholder_message;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.setTextResource(this.titleText, titleTextRes, null);
            BindingAdapterKt.setTextResource(this.messageText, messageTextRes, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
