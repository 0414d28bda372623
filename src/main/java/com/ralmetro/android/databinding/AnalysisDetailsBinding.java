/*
 * Abstract base for the analysis details screen. It holds the subtitle, description and list
 * views, two nested bindings (the image container and the included title), and the uiModel
 * variable. The generated subclass fills these through the constructor and implements setUiModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.insights.analysis.presentation.details.AnalysisDetailsUiModel;

public abstract class AnalysisDetailsBinding extends ViewDataBinding {
    protected AnalysisDetailsUiModel uiModel;
    public final TextView subtitleText;
    /**
     * The Impl passes null here when the layout has no image_container view.
     */
    public final ImageLoadingContainerBinding imageContainer;
    public final RecyclerView itemList;
    /**
     * The data binding of the included analysis_title layout. The Impl forwards invalidation,
     * pending checks and the lifecycle owner to it, and runs its bindings.
     */
    public final AnalysisTitleBinding titleBinding;
    public final TextView descriptionText;

    protected AnalysisDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subtitleText,
            ImageLoadingContainerBinding imageContainer,
            RecyclerView itemList,
            AnalysisTitleBinding titleBinding,
            TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.imageContainer = imageContainer;
        this.itemList = itemList;
        this.titleBinding = titleBinding;
        this.descriptionText = descriptionText;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind.
     */
    public abstract void setUiModel(AnalysisDetailsUiModel uiModel);

    public AnalysisDetailsUiModel getUiModel() {
        return uiModel;
    }
}
