/*
 * Declares the view references and view-model slot for the recover confirmation binding. The
 * constructor stores six views taken from the mapped layout, and a subclass supplies setViewModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public abstract class FragmentRecoverConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    /**
     * Returned unchanged by getViewModel; this class never writes it, so it stays null until a
     * subclass assigns it.
     */
    protected RecoverPasswordViewModel mViewModel;

    protected FragmentRecoverConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backIcon
        , Button confirmButton
        , View divider
        , ImageView statusIcon
        , TextView subtitleText
        , TextView messageText
    ) {
        // The base class receives _localFieldCount to size its observer slots before the view
        // fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }
    public abstract void setViewModel(@Nullable RecoverPasswordViewModel viewModel);

    public RecoverPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
