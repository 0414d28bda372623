/*
 * Base binding for the news filter dialog. It keeps final references to the included confirmation
 * buttons binding, the filter list, the filter button and the title. It also holds a nullable
 * enabled variable that a subclass reads when it binds.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewsDialogFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConfirmationDialogButtonsSectionBinding confirmationButtons;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final TextView titleText;
    /**
     * Nullable; the subclass unboxes it with safeUnbox, which reads null as false.
     */
    protected Boolean enabled;


    /**
     * The included layout arrives as its own binding object rather than a view, so its buttons are
     * driven through that binding.
     */
    protected NewsDialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding confirmationButtons
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.ImageView filterButton
            , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.confirmationButtons = confirmationButtons;
        this.recyclerView = recyclerView;
        this.filterButton = filterButton;
        this.titleText = titleText;
    }
}
