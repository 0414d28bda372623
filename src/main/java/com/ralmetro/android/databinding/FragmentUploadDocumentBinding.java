/*
 * Abstract holder for six views of a layout (one of them an included toolbar binding) plus a title
 * string. A concrete subclass passes the references to the protected constructor, which stores
 * them once after handing the binding component, root and local field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUploadDocumentBinding extends ViewDataBinding {

    public final LinearLayout listContainer;

    public final RecyclerView recyclerView;

    /**
     * This field holds the included layout's binding rather than a view.
     */
    public final ToolbarSectionBinding toolbarSection;

    public final TextView titleText;

    public final TextView subtitleText;

    public final Button submitButton;

    /**
     * Holds null until the subclass's setTitle stores a value.
     */
    protected String title;

    protected FragmentUploadDocumentBinding(Object bindingComponent, View root, 
            int localFieldCount, LinearLayout listContainer, RecyclerView recyclerView, 
            ToolbarSectionBinding toolbarSection, TextView titleText, TextView subtitleText,
            Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbarSection = toolbarSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
    }
}
