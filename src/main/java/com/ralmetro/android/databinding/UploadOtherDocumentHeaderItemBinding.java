/*
 * Abstract base for a header-row binding with no views or variables; its constructor only forwards
 * its arguments to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UploadOtherDocumentHeaderItemBinding extends ViewDataBinding {

    protected UploadOtherDocumentHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
