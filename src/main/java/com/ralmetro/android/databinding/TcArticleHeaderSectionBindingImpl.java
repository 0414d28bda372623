/*
 * Binds the article header: publishDate goes into the date text and showPublishDate into that
 * text's visibility. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes only the parts whose bits
 * are set. No view or child binding is observed, so onFieldChange never marks anything.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TcArticleHeaderSectionBindingImpl extends TcArticleHeaderSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Logo (1), provider name (2) and publish date (3) are found by their binding_N tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;

    public TcArticleHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcArticleHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.providerLogo.setTag(null);
        this.providerName.setTag(null);
        this.publishDateText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x4 is set, and it lies in both branch masks (0x5,
                // 0x6), so the first pass writes both the date text and its visibility.
                mDirtyFlags = 0x4L;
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
        // An id other than these two returns false.
        if (BR.publishDate == variableId) {
            setPublishDate((java.lang.String) variable);
        }
        else if (BR.showPublishDate == variableId) {
            setShowPublishDate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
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
        // The fields are read after the flags are taken, so a setter that runs meanwhile still
        // leaves its bit set and the next pass writes the value again.
        java.lang.String publishDate = mPublishDate;
        java.lang.Boolean showPublishDate = mShowPublishDate;

        // 0x5 is publishDate (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.publishDateText, publishDate);
        }
        // 0x6 is showPublishDate (0x2) or full rebind (0x4). safeUnbox turns null into false.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.publishDateText,
                androidx.databinding.ViewDataBinding.safeUnbox(showPublishDate));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): publishDate
        flag 1 (0x2L): showPublishDate
        flag 2 (0x4L): invalidate all
    */
    @Override
    public void setPublishDate(java.lang.String PublishDate) {
        this.mPublishDate = PublishDate;
        synchronized(this) {
            // Example: setPublishDate after the first pass leaves 0x1, so only the text branch
            // (0x1 & 0x5) runs and the visibility is untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publishDate);
        super.requestRebind();
    }
    @Override
    public void setShowPublishDate(java.lang.Boolean ShowPublishDate) {
        this.mShowPublishDate = ShowPublishDate;
        synchronized(this) {
            // The OR keeps a pending date bit: both setters before a pass give 0x3, and both
            // branches run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showPublishDate);
        super.requestRebind();
    }
}
