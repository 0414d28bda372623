/*
 * Abstract data-binding base for the analysis header list item. It holds the item variable, the
 * nested item and image-container bindings, and the header layout. Its static inflate methods
 * build the concrete binding from R.layout.analysis_header_item, and the subclass implements
 * setItem.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.pagedlist.items.AnalysisHeaderItem;

public abstract class AnalysisHeaderItemBinding extends ViewDataBinding {
    protected AnalysisHeaderItem item;
    public final AnalysisItemBinding itemBinding;
    public final ImageLoadingContainerBinding imageContainer;
    public final ConstraintLayout headerLayout;

    protected AnalysisHeaderItemBinding(Object bindingComponent, View root, int localFieldCount,
            AnalysisItemBinding itemBinding,
            ImageLoadingContainerBinding imageContainer,
            ConstraintLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemBinding = itemBinding;
        this.imageContainer = imageContainer;
        this.headerLayout = headerLayout;
    }

    /**
     * Implementations store the item and schedule a rebind, as the setters in the other generated
     * bindings do.
     */
    public abstract void setItem(AnalysisHeaderItem item);

    public static AnalysisHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AnalysisHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal creates the generated binding registered for this layout id, and the
        // result is cast to this base type.
        return (AnalysisHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.analysis_header_item, root, attachToRoot, bindingComponent);
    }


    public AnalysisHeaderItem getItem() {
        return item;
    }
}
