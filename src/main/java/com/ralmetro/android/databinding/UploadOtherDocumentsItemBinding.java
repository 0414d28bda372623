/*
 * Abstract binding for an other-documents list row. It exposes five views, the leading, delete,
 * attach and status icons and a name text, as public final fields. It declares no variables, and
 * the constructor only records the views it is given after passing the shared arguments to
 * ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UploadOtherDocumentsItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final android.widget.ImageView deleteIcon;
    @NonNull
    public final android.widget.ImageView attachIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView nameText;
    @NonNull
    public final android.widget.ImageView statusIcon;

    protected UploadOtherDocumentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leadingIcon, android.widget.ImageView deleteIcon, android.widget.ImageView attachIcon, com.google.android.material.textview.MaterialTextView nameText, android.widget.ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.leadingIcon = leadingIcon;
        this.deleteIcon = deleteIcon;
        this.attachIcon = attachIcon;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
    }
}
