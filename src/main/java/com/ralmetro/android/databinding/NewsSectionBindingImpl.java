/*
 * Binds a news section's header and list. setVisible and setTitle store their values, set dirty
 * bits 0x1 and 0x2, notify observers and request a rebind. executeBindings copies and clears the
 * bits. It then shows or hides the whole root layout from visible and writes the title text, each
 * only when its own bit or the full-rebind bit 0x4 is set. The constructor maps three views and
 * calls invalidateAll so the first pass applies both values.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class NewsSectionBindingImpl extends NewsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        // Only the list has an id entry; the root (slot 0) and the title view (slot 1) are not
        // listed here.
        idViewMap.put(R.id.news_recycler_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    private long dirtyFlags = -1L;

    public NewsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: root, title and list.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, idViewMap));
    }

    private NewsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks everything stale; both masks, 0x5 and 0x6, include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unrecognised ids return false and leave both values untouched.
        if (com.ralmetro.android.BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (com.ralmetro.android.BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Getters/Setters for variable

    public void setVisible(@Nullable Boolean newValue) {
        this.visible = newValue;
        synchronized (this) {
            // Bit 0x1 is tested by mask 0x5, which means visible changed or a full rebind is
            // pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    public void setTitle(@Nullable String newValue) {
        this.title = newValue;
        synchronized (this) {
            // Bit 0x2 is tested by mask 0x6, which means the title changed or a full rebind is
            // pending.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock lets setters that run during this pass queue
            // another pass.
            this.dirtyFlags = 0;
        }

        java.lang.Boolean visible = this.visible;
        java.lang.String title = this.title;

        boolean booleanBindValue = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null visible unboxes to false, and that false is what setVisibleOrGone receives on
            // the first pass.
            booleanBindValue = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }


        if ((dirtyFlags & 0x5L) != 0) {

                // Acts on the root layout, so the title and the list are affected together.
                BindingAdapterKt.setVisibleOrGone(this.rootLayout, booleanBindValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setTitle("News") alone leaves flags at 0x2; 0x2 & 0x6 is nonzero, so the
            // text is written, while 0x2 & 0x5 is zero, so the visibility call is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
