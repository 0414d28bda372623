/*
 * Holds the views of the onboarding success screen, plus the included placeholder layout's binding
 * and the OnboardingSuccessViewModel. The views are a loading button, two header icons, header and
 * footer layouts, a RecyclerView of items, a title and three further text views. All references
 * are fixed at construction. The subclass implements setViewModel, and getViewModel returns the
 * last stored model.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.success.OnboardingSuccessViewModel;

public abstract class OnboardingSuccessBinding extends ViewDataBinding {
    @NonNull
    public final MaskLoadingButton loadingButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * This is the binding of an included layout, not a view. Its views are reached through this
     * binding and its root through getRoot().
     */
    @NonNull
    public final ListPlaceholderBinding placeholder;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtT;

    @NonNull
    public final TextView txtTp;

    @NonNull
    public final TextView txtTp2;

    /**
     * Bindable so that a new value can be announced through notifyPropertyChanged. It is null
     * until a model is set.
     */
    @Bindable
    protected OnboardingSuccessViewModel mViewModel;

    protected OnboardingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MaskLoadingButton loadingButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ListPlaceholderBinding placeholder, ConstraintLayout headerLayout, ConstraintLayout footerLayout, RecyclerView itemsList, TextView title, TextView txtT, TextView txtTp, TextView txtTp2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingButton = loadingButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.placeholder = placeholder;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.title = title;
        this.txtT = txtT;
        this.txtTp = txtTp;
        this.txtTp2 = txtTp2;
    }

    /**
     * Implementations must store the model in mViewModel, since getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable OnboardingSuccessViewModel vm);

    public OnboardingSuccessViewModel getViewModel() {
        return mViewModel;
    }
}
