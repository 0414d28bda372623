package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class TcArticleHeaderSectionBindingImpl extends TcArticleHeaderSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The headline (slot 2) and left icon (slot 1) carry binding expressions and are found by
        // tag, so only the right icon and subtitle need id entries.
        sViewsWithIds.put(R.id.icon_right, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
    }
    private final android.widget.LinearLayout rootLayout;

    public TcArticleHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TcArticleHeaderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the mapping tags on the two views that were found by tag.
        this.headlineText.setTag(null);
        this.iconLeft.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; it covers both the headline and visibility
                // branches.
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
        if (BR.headline == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headline = mHeadline;
        java.lang.Boolean isVisible = mIsVisible;
        boolean visibleOrGoneVisibleBoolean = false;

        // 0x6 is isVisible (0x2) or full rebind (0x4). safeUnbox turns null into false.
        if ((dirtyFlags & 0x6L) != 0) {
                visibleOrGoneVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility applies only to the headline and left icon; the right icon and subtitle
            // keep their own state.
            BindingAdapterKt.setVisibleOrGone(this.headlineText, visibleOrGoneVisibleBoolean);
            BindingAdapterKt.setVisibleOrGone(this.iconLeft, visibleOrGoneVisibleBoolean);
        }
        // 0x5 is headline (0x1) or full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.headlineText, headline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headline
        flag 1 (0x2L): isVisible
        flag 2 (0x4L): invalidate all
    */
    @Override
    public void setHeadline(java.lang.String Headline) {
        // The value is stored before the flag is raised, then listeners are notified and a rebind
        // is requested.
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.headline);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralmetro.android.BR.visible);
        super.requestRebind();
    }
}
