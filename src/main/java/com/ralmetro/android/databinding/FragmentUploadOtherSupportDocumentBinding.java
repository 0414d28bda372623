/*
 * Holds the views of the support-document upload layout as public final fields, set once by the
 * subclass constructor: an app bar, a list, an included toolbar binding and a title. No variable
 * setters are declared here, so the subclass binds only fixed resources.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUploadOtherSupportDocumentBinding extends ViewDataBinding {
    /**
     * appBarLayout is the only field marked Nullable; the others are NonNull.
     */
    @Nullable
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final ToolbarSectionBinding toolbarSection;
    @NonNull
    public final android.widget.TextView titleText;

    protected FragmentUploadOtherSupportDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ToolbarSectionBinding toolbarSection
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbarSection = toolbarSection;
        this.titleText = titleText;
    }

}
