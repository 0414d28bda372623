/*
 * Declares the view references and the view-model slot of the recover-success screen's binding; a
 * concrete subclass supplies the mapped views and implements setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public abstract class FragmentRecoverSuccessBinding extends ViewDataBinding {


    /**
     * Null until setViewModel stores a model; getViewModel returns it as is.
     */
    protected RecoverPasswordViewModel mViewModel;
    public final AppCompatImageView closeImage;
    public final Button okButton;
    public final View divider;
    public final ImageView topImage;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * Stores each view handed over by the subclass unchanged; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected FragmentRecoverSuccessBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView closeImage
            , Button okButton
            , View divider
            , ImageView topImage
            , ImageView iconImage
            , TextView titleText
            , TextView messageText
            ) {
        super(bindingComponent, root, localFieldCount);

        this.closeImage = closeImage;

        this.okButton = okButton;

        this.divider = divider;

        this.topImage = topImage;

        this.iconImage = iconImage;

        this.titleText = titleText;

        this.messageText = messageText;

    }

    /**
     * getViewModel only reads mViewModel, so an implementation has to store its argument there.
     */
    public abstract void setViewModel(RecoverPasswordViewModel ViewModel);


    public RecoverPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
