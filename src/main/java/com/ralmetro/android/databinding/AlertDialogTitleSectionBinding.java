/*
 * Declares the bound title variable for the dialog title section, with an abstract setter and a
 * getter for the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogTitleSectionBinding extends ViewDataBinding {
    // variables
    protected String title;

    protected AlertDialogTitleSectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
