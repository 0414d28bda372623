/*
 * Base type for the switch bottom-dialog content layout. It holds the included button-section
 * binding and the content text view, and stores the boxed, nullable switchValue variable.
 * Subclasses implement its setter so that a change can trigger a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SwitchBottomDialogContentBinding extends androidx.databinding.ViewDataBinding {
    public final com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding buttonsSection;
    public final TextView contentText;
    protected  SwitchBottomDialogContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding buttonsSection
        , TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsSection = buttonsSection;
        this.contentText = contentText;
    }
    protected Boolean mSwitchValue;
    public abstract void setSwitchValue(Boolean SwitchValue);

    public Boolean getSwitchValue() {
        return mSwitchValue;
    }
}
