/*
 * Abstract binding for the analysis details fragment. It holds the four included sub-layout
 * bindings as public fields, plus the AnalysisDetailsViewModel that drives them. getViewModel
 * returns mViewModel, which stays null until setViewModel is called on the generated subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsViewModel;

public abstract class FragmentAnalysisDetailsBinding extends ViewDataBinding {
    public final AnalysisDetailsBinding analysisDetails;
    public final SectionFilterResultsEmptyBinding sectionFilterResultsEmpty;
    public final ToolbarSectionBinding toolbarSection;
    public final TcArticleTradePanelBinding tradePanel;
    protected AnalysisDetailsViewModel mViewModel;

    protected FragmentAnalysisDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AnalysisDetailsBinding analysisDetails
        , SectionFilterResultsEmptyBinding sectionFilterResultsEmpty
        , ToolbarSectionBinding toolbarSection
        , TcArticleTradePanelBinding tradePanel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisDetails = analysisDetails;
        this.sectionFilterResultsEmpty = sectionFilterResultsEmpty;
        this.toolbarSection = toolbarSection;
        this.tradePanel = tradePanel;
    }

    public abstract void setViewModel(AnalysisDetailsViewModel viewModel);

    public AnalysisDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
