/*
 * Declares a loader component with a Lottie animation, a text view and two nullable inputs,
 * loading and progress. A subclass stores the inputs through the abstract setters and renders
 * them. The static bind methods attach an existing view tree to this layout through the data
 * binding framework.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public abstract class LogoLoaderComponentBinding extends ViewDataBinding {
    /**
     * Both inputs stay null until they are set; the implementing class renders null as false and
     * 0.
     */
    protected Boolean loading;
    protected Integer progress;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final MaterialTextView text;

    protected LogoLoaderComponentBinding(Object obj,
                                         View view,
                                         int i,
                                         LottieAnimationView animation,
                                         MaterialTextView text) {
        super(obj, view, i);
        this.animation = animation;
        this.text = text;
    }

    public abstract void setProgress(@Nullable java.lang.Integer progress);

    public abstract void setLoading(@Nullable java.lang.Boolean loading);

    public static LogoLoaderComponentBinding bind(@NonNull View view) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LogoLoaderComponentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LogoLoaderComponentBinding) ViewDataBinding.bind(component, view, R.layout.logo_loader_component);
    }

    /**
     * Returns the last stored value unchanged, which is null if the setter was never called.
     */
    public Integer getProgress() {
        return progress;
    }

    public Boolean getLoading() {
        return loading;
    }
}
