/*
 * Binds a trade-details header row. setHeader, which setVariable also reaches through BR.model,
 * stores the header, sets dirty bit 0x1 and schedules a rebind. executeBindings writes the
 * header's value, value color, description and optional icon. On bit 0x2 passes, which
 * invalidateAll sets, it also writes two fixed title strings. The row has no click handling.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.portfolio.history.details.HistoryDetailsRowModel;

public class ItemHistoryTradeDetailsHeaderBindingImpl extends ItemHistoryTradeDetailsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All 6 views carry binding expressions, so none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;

    public ItemHistoryTradeDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHistoryTradeDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 1 and 2 become titleView, valueView, subtitleView and descriptionView. Slot
        // 0 is the root and slot 4 is the icon image.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call sets the flags to 0x2, so the first pass writes both the
                // fixed titles and the header values.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The variable id is BR.model even though the setter is setHeader; an object that is
            // not a header throws ClassCastException.
            setHeader((HistoryDetailsRowModel.Header) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable HistoryDetailsRowModel.Header Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Only 0x1 is set, so the fixed titles are not rewritten when the header changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Reading and clearing under the lock keeps a concurrent setHeader from being lost; it
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryDetailsRowModel.Header header = mHeader;
        String headerDescription = null;
        int headerValueColor = 0;
        Integer headerIcon = null;
        String headerValue = null;
        boolean headerIconNotNull = false;
        int headerIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (header != null) {
                    headerDescription = header.getDescription();
                    headerValueColor = header.getValueColor();
                    headerIcon = header.getIcon();
                    headerValue = header.getValue();
                }

                // the icon is only shown when the header has one
                headerIconNotNull = headerIcon != null;
                // safeUnbox turns a null icon into 0. Example: a header with no icon gives
                // resource 0 and visibility false. With a null header, the value and description
                // also stay null and the color stays 0.
                headerIconRes = safeUnbox(headerIcon);
        }
        // The fixed strings depend only on 0x2, so they are written once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setTextRes(this.titleView, R.string.history_details_title, null, null, null, null);
            BindingAdapterKt.setTextRes(this.subtitleView, R.string.history_details_subtitle, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, headerValue);
            BindingAdapterKt.setTextColorRes(this.valueView, headerValueColor);
            // The image resource is set before visibility, so a missing icon is both given
            // resource 0 and hidden.
            BindingAdapterKt.setImageRes(this.mboundView4, headerIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView4, headerIconNotNull);
            TextViewBindingAdapter.setText(this.descriptionView, headerDescription);
        }
    }
    // dirty flag: 0x1 header changed, 0x2 static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
