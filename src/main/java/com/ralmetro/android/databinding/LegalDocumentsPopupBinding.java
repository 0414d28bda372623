/*
 * Implements ViewBinding with a single LinearLayout field that getRoot returns; the class declares
 * no other views or logic.
 */
package com.ralmetro.android.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LegalDocumentsPopupBinding implements ViewBinding {


    private LinearLayout rootLayout;

    public LegalDocumentsPopupBinding() {
    }


    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }


}
