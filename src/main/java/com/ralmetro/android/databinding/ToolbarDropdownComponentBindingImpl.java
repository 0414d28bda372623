/*
 * Binds the dropdown variables onto the title, subtitle, start icon, content row and shimmer,
 * using a dirty mask in which 0x80 stands for a full rebind. The setters for loading, subtitle,
 * icon visibility, title and text colour store the value, set their bit under the lock and request
 * a rebind. executeBindings copies and clears the mask and updates only the views whose bits are
 * set. Loading switches the content row and the shimmer in a single step, so one gets true and the
 * other false in every pass that touches them.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarDropdownComponentBindingImpl extends ToolbarDropdownComponentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The end icon carries no binding tag, so mapBindings finds it by its id and places it in
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.Yg, 6);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public ToolbarDropdownComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are filled: 0 is the frame root, 1 the shimmer, 2 the content row, 3 the
        // title, 4 the subtitle, 5 the start icon and 6 the end icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarDropdownComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.startIcon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.loading == variableId) {
            setLoadingFlag((Boolean) variable);
        }
        else if (BR.subtitleText == variableId) {
            setSubtitleText((java.lang.CharSequence) variable);
        }
        else if (BR.hiddenFlag == variableId) {
            setHiddenFlag((Boolean) variable);
        }
        else if (BR.iconVisible == variableId) {
            setIconVisible((Boolean) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.CharSequence) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (BR.enabled == variableId) {
            setBadgeFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(java.lang.CharSequence TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.titleText);
        super.requestRebind();
    }
    @Override
    public void setHiddenFlag(Boolean HiddenFlag) {
        this.mHiddenFlag = HiddenFlag;
    }
    @Override
    public void setIconVisible(Boolean IconVisible) {
        this.mIsIconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.iconVisible);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlag(Boolean LoadingFlag) {
        this.mLoadingFlag = LoadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.loading);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(java.lang.CharSequence SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.subtitleText);
        super.requestRebind();
    }
    @Override
    public void setTextColor(Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.textColor);
        super.requestRebind();
    }
    public void setBadgeFlag(Boolean badgeFlag) {
        mBadgeFlag = badgeFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before any view is touched, so a setter that runs
        // during the pass is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingFlag = mLoadingFlag;
        java.lang.CharSequence subtitleText = mSubtitleText;
        java.lang.Boolean iconVisible = mIsIconVisible;
        java.lang.CharSequence titleText = mTitleText;
        java.lang.Integer textColor = mTextColor;
        int textColorValue = 0;
        boolean loading;
        boolean notLoading;

        // 0x81 is loading plus invalidate all. A null loading unboxes to false, which gives
        // loading = false and notLoading = true.
        if ((dirtyFlags & 0x81L) != 0) {
            loading = ViewDataBinding.safeUnbox(loadingFlag);
            notLoading = ViewDataBinding.safeUnbox(!loading);
        } else {
            loading = false;
            notLoading = false;
        }
        // 0x88 is icon visibility plus invalidate all; null unboxes to false.
        boolean iconVisibleValue = (dirtyFlags & 0x88L) != 0 ? ViewDataBinding.safeUnbox(iconVisible) : false;
        // 0xa0 is text colour plus invalidate all. A null colour unboxes to 0, a fully transparent
        // ARGB value, and that 0 is applied as it is.
        if ((dirtyFlags & 0xa0L) != 0) {
            textColorValue = ViewDataBinding.safeUnbox(textColor);
        }

        if ((dirtyFlags & 0x88L) != 0) {
            BindingAdapterKt.setVisible(this.startIcon, iconVisibleValue);
        }
        // 0x90 is the title plus invalidate all.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // 0x82 is the subtitle plus invalidate all.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The bound colour is applied only to the subtitle view.
            this.subtitleView.setTextColor(textColorValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // content is shown while not loading, the shimmer while loading
            BindingAdapterKt.setVisible(this.mboundView2, notLoading);
            BindingAdapterKt.setVisible(this.shimmerLayout, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): subtitleText
        flag 3 (0x8L): iconVisible
        flag 4 (0x10L): titleText
        flag 5 (0x20L): textColor
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
