/*
 * Shows an AnalysisItemTitle. Its text goes into the title view, its icon resource into the image
 * view, and its text color resource onto the title view, the last two through the BindingAdapterKt
 * helpers. setTitle sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings takes and clears the bits and applies all three values together. This binding
 * has no contained bindings, so nothing is forwarded after the update.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle;

public class AnalysisTitleBindingImpl extends AnalysisTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: title, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public AnalysisTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnalysisTitleBindingImpl(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // There are three tagged slots and no id table. Slot 0 is the container, which is the
        // root; slot 1 is the icon; slot 2 is the title text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind, which executeBindings treats the same as a new
                // title.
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
        if (BR.title == variableId) {
            setTitle((AnalysisItemTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable AnalysisItemTitle Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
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
        String titleText = null;
        int titleIconRes = 0;
        int titleTextColorRes = 0;
        AnalysisItemTitle title = this.mTitle;

        // Either bit re-reads all three fields. After setTitle the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the text, icon and color are applied. With a null title, the text is null
        // and both resource ids are passed as 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (title != null) {
                    // read title.getText()
                    titleText = title.getText();
                    // read title.getIconRes()
                    titleIconRes = title.getIconRes();
                    // read title.getTextColorRes()
                    titleTextColorRes = title.getTextColorRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three values come from the single title variable, so they are always written
            // together.
            BindingAdapterKt.setImageRes(this.iconView, titleIconRes);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            BindingAdapterKt.setTextColorRes(this.titleView, titleTextColorRes);
        }
    }

}
