/*
 * Binds an AnalysisDetailsUiModel to the details screen: the date goes to the subtitle, the
 * summary to the description and the title to the included analysis_title binding. The included
 * binding is tied to this one at each step. invalidateAll and setLifecycleOwner are forwarded to
 * it. hasPendingBindings also reports its work, and it is observed as local field 0.
 * executeBindings ends by running its pending bindings, so one pass refreshes both.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsUiModel;
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.list.AnalysisItemTitle;

public class AnalysisDetailsBindingImpl extends AnalysisDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Slot 0 (the root) includes analysis_title, which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"analysis_title"}
            , new int[] {4}
            , new int[] {R.layout.analysis_title});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id only: the image container in slot 3 and the item list in
        // slot 5. No data is bound to them.
        sViewsWithIds.put(R.id.image_container, 3);
        sViewsWithIds.put(R.id.item_list, 5);
    }
    private final ConstraintLayout rootLayout;

    public AnalysisDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AnalysisDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the included title binding. The image
        // container gets its own view binding only when the view was found.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , bindings[3] != null ? ImageLoadingContainerBinding.bind((View) bindings[3]) : null
            , (RecyclerView) bindings[5]
            , (AnalysisTitleBinding) bindings[4]
            , (TextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This registers the included binding as observed field 0, so its changes reach
        // onTitleChanged.
        setContainedBinding(this.titleBinding);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh covers the title views as
        // well.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either it or its included title binding has unapplied work.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData under the same
        // lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.uiModel == variableId) {
            setUiModel((AnalysisDetailsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(AnalysisDetailsUiModel UiModel) {
        this.uiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((AnalysisTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(AnalysisTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // 0x1 is outside mask 0x6, so a title binding change does not re-read uiModel.
                    // Only executeBindingsOn at the end runs.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        AnalysisDetailsUiModel uiModel = this.uiModel;
        java.lang.String uiModelDate = null;
        java.lang.String uiModelSummary = null;
        AnalysisItemTitle uiModelTitle = null;

        // 0x6 means the uiModel changed or a full rebind was requested. With a null uiModel, all
        // three values stay null and are applied as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (uiModel != null) {
                    uiModelSummary = uiModel.getSummary();
                    uiModelDate = uiModel.getDate();
                    uiModelTitle = uiModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, uiModelDate);
            // Handing the title to the included binding marks it dirty, and executeBindingsOn
            // below applies that in this same pass.
            this.titleBinding.setTitle(uiModelTitle);
            TextViewBindingAdapter.setText(this.descriptionText, uiModelSummary);
        }
        // This runs on every pass, even when no bit of this binding is set, so the included
        // binding's pending changes are always applied here.
        executeBindingsOn(titleBinding);
    }
    // dirty bits: 0x1 title binding, 0x2 uiModel, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
