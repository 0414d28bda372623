/*
 * Abstract binding type for a payment screen title bar. Public fields expose the back button, two
 * icons and the title text. Two bindable variables hold an enabled flag and a
 * BasePaymentCommonViewModel. The generated subclass implements both setters and the binding
 * itself, and the getters return the last value set, which may be null.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;

public abstract class LayoutPaymentTitleBinding extends ViewDataBinding {

    //region - Variables
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextView titleText;
    /**
     * A boxed Boolean, so it stays null until setEnabled is called.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected BasePaymentCommonViewModel viewModel;
    //endregion - Variables

    protected LayoutPaymentTitleBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        AppCompatImageButton backButton,
                                        AppCompatImageView firstIcon,
                                        AppCompatImageView secondIcon,
                                        TextView titleText) {
        // localFieldCount sizes the base class's observable slots; the generated subclass passes 1
        // for the title LiveData.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
    }

    //region - Variables Getters & Setters
    public abstract void setEnabled(@Nullable Boolean variable);

    public abstract void setViewModel(@Nullable BasePaymentCommonViewModel variable);
    //endregion - Variables Getters & Setters

    public Boolean getEnabled() {
        return enabled;
    }

    public BasePaymentCommonViewModel getViewModel() {
        return viewModel;
    }
}
