/*
 * Base binding for a partial-close confirmation dialog. It holds four text views, the quantity
 * input, and five included section bindings (error field, minus and plus steps, commission, title
 * section) as public final fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PartialCloseConfirmationDialogBinding extends ViewDataBinding {

    public final TextView titleView;
    public final EditText quantityInput;
    public final SignUpErrorFieldBinding errorField;
    public final TextView subtitleView;
    public final OrderEntryStepMinusBinding minusStep;
    public final OrderEntryStepPlusBinding plusStep;
    public final CommissionSectionBinding commissionSection;
    public final TextView messageView;
    public final TextView footerView;
    public final AlertDialogTitleSectionBinding titleSection;

    /**
     * Each argument is stored unchanged in the field of the same name; localFieldCount goes to
     * ViewDataBinding as the number of observed slots that the subclass uses.
     */
    protected PartialCloseConfirmationDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, EditText quantityInput, SignUpErrorFieldBinding errorField, TextView subtitleView, OrderEntryStepMinusBinding minusStep, OrderEntryStepPlusBinding plusStep, CommissionSectionBinding commissionSection, TextView messageView, TextView footerView, AlertDialogTitleSectionBinding titleSection) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.quantityInput = quantityInput;
        this.errorField = errorField;
        this.subtitleView = subtitleView;
        this.minusStep = minusStep;
        this.plusStep = plusStep;
        this.commissionSection = commissionSection;
        this.messageView = messageView;
        this.footerView = footerView;
        this.titleSection = titleSection;
    }

}
