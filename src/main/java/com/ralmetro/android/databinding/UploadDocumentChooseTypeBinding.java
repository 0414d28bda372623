/*
 * Wraps a ScrollView root for view binding; bind casts the given view, so passing any other view
 * type throws ClassCastException.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UploadDocumentChooseTypeBinding implements ViewBinding {
    /**
     * No child views are held; the root is the only reference.
     */
    private ScrollView rootView;

    private UploadDocumentChooseTypeBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static UploadDocumentChooseTypeBinding bind(@NonNull View rootView) {
        return new UploadDocumentChooseTypeBinding((ScrollView) rootView);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
