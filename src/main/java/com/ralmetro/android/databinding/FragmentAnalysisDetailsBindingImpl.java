/*
 * Binds the analysis details screen to an AnalysisDetailsViewModel. It reads the view model's ui
 * model, loading and empty-state LiveData and observes each through a numbered slot. From their
 * current values it shows or hides the details include, the empty-results include and the progress
 * bar. setViewModel and the change callbacks only set dirty bits. executeBindings then takes the
 * bits, re-reads just the LiveData whose mask matches and applies the results before running the
 * four included bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsUiModel;
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsViewModel;
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAnalysisDetailsBindingImpl extends FragmentAnalysisDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two nesting levels. The toolbar and trade panel are included directly in the root (slots
        // 3 and 6). The details and empty-results layouts sit inside the frame at slot 1 (slots 4
        // and 5).
        sIncludes.setIncludes(0, new String[]{"toolbar_section", "tc_article_trade_panel"}, new int[]{3, 6}, new int[]{R.layout.toolbar_section, R.layout.tc_article_trade_panel});
        sIncludes.setIncludes(1, new String[]{"analysis_details", "section_filter_results_empty"}, new int[]{4, 5}, new int[]{R.layout.analysis_details, R.layout.section_filter_results_empty});
        // No id-only views need mapping, so mapBindings receives null here.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ProgressBar progressBar;

    public FragmentAnalysisDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: 0 trade panel, 1 ui model LiveData, 2 empty-results include, 3
        // details include, 4 loading LiveData, 5 toolbar, 6 empty-state LiveData. onFieldChange
        // dispatches on the same numbers.
        super(bindingComponent, root, 7
            , (AnalysisDetailsBinding) bindings[4]
            , (SectionFilterResultsEmptyBinding) bindings[5]
            , (ToolbarSectionBinding) bindings[3]
            , (TcArticleTradePanelBinding) bindings[6]
            );
        setContainedBinding(analysisDetails);
        setContainedBinding(sectionFilterResultsEmpty);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setContainedBinding(toolbarSection);
        setContainedBinding(tradePanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every update mask below, so the first pass re-reads all three
                // LiveData.
                mDirtyFlags = 0x100L;
        }
        toolbarSection.invalidateAll();
        analysisDetails.invalidateAll();
        sectionFilterResultsEmpty.invalidateAll();
        tradePanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (analysisDetails.hasPendingBindings()) {
            return true;
        }
        if (sectionFilterResultsEmpty.hasPendingBindings()) {
            return true;
        }
        if (tradePanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AnalysisDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AnalysisDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is also in all three masks. A new view model therefore makes every LiveData be
            // fetched from it and re-registered, replacing observations of the previous model's
            // objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets one bit: trade panel 0x1, ui model 0x2, empty results 0x4, details 0x8,
        // loading 0x10, toolbar 0x20, empty state 0x40. The include bits 0x1, 0x4, 0x8 and 0x20
        // match no update mask and only schedule a pass.
        switch (localFieldId) {
            case 0 :
                return onChangeTradePanel((TcArticleTradePanelBinding) object, fieldId);
            case 1 :
                return onChangeUiModel((LiveData) object, fieldId);
            case 2 :
                return onChangeSectionFilterResultsEmpty((SectionFilterResultsEmptyBinding) object, fieldId);
            case 3 :
                return onChangeAnalysisDetails((AnalysisDetailsBinding) object, fieldId);
            case 4 :
                return onChangeLoadingState((LiveData) object, fieldId);
            case 5 :
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
            case 6 :
                return onChangeEmptyResults((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSection(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionFilterResultsEmpty(SectionFilterResultsEmptyBinding SectionFilterResultsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyResults(LiveData EmptyResults, int fieldId) {
        // A new LiveData value arrives here with BR._all, so each emission sets bit 0x40 and
        // triggers a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LiveData LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnalysisDetails(AnalysisDetailsBinding AnalysisDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModel(LiveData UiModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTradePanel(TcArticleTradePanelBinding TradePanel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        analysisDetails.setLifecycleOwner(lifecycleOwner);
        sectionFilterResultsEmpty.setLifecycleOwner(lifecycleOwner);
        tradePanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalysisDetailsViewModel viewModel = this.mViewModel;
        AnalysisDetailsUiModel uiModelValue = null;
        boolean uiModelNotNull = false;
        boolean loadingBoolean = false;
        boolean emptyResultsNotNull = false;

        // The outer mask 0x1d2 is the union of the three inner masks, so the view model is only
        // consulted when at least one LiveData needs re-reading.
        if ((dirtyFlags & 0x1d2L) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData uiModel = null;
                if (viewModel != null) {
                    uiModel = viewModel.getUiModel();
                }
                // Re-registering slot 1 moves the observer to the current LiveData. With a null
                // view model, null is passed, which drops the observation and leaves uiModelValue
                // null.
                updateLiveDataRegistration(1, uiModel);
                if (uiModel != null) {
                    uiModelValue = (AnalysisDetailsUiModel) uiModel.getValue();
                }
                // Example: a view model whose ui model holds no value yet gives uiModelNotNull
                // false, so the details include stays gone until the first value arrives.
                uiModelNotNull = uiModelValue != null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, loading);
                // A missing LiveData or a null value unboxes to false, which hides the progress
                // bar.
                loadingBoolean = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData emptyResults = null;
                if (viewModel != null) {
                    emptyResults = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(6, emptyResults);
                EmptyResultsModel valueEmptyResults = null;
                if (emptyResults != null) {
                    valueEmptyResults = (EmptyResultsModel) emptyResults.getValue();
                }
                // Only whether an empty-results model is present matters here; none of its content
                // is bound by this layout.
                emptyResultsNotNull = valueEmptyResults != null;
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Visibility and the ui model go to the details include together, so the include is
            // hidden whenever it is handed null.
            BindingAdapterKt.setVisibleOrGone(this.analysisDetails.getRoot(), uiModelNotNull);
            this.analysisDetails.setUiModel(uiModelValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.sectionFilterResultsEmpty.getRoot(), emptyResultsNotNull);
        }
        // Example: loading emits true, onChangeLoadingState adds 0x10, and the next pass runs only
        // the 0x190 branches. The progress bar is shown while the other two views keep their
        // state.
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.progressBar, loadingBoolean);
        }
        // The four included layouts run their own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(analysisDetails);
        executeBindingsOn(sectionFilterResultsEmpty);
        executeBindingsOn(tradePanel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
