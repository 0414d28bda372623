/*
 * Exposes the stored LinearLayout as the root of this view binding; it holds no child views.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UploadDocumentPreviewBinding implements ViewBinding {
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
