/*
 * Declares the four views of the reusable onboarding input layout and holds the
 * OnboardingInputModel bound to them. The subclass assigns the view fields once in the constructor
 * and implements setInputModel. Screens that include this layout pass their input model through
 * setInputModel.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

public abstract class OnboardingInputLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView trailingIcon;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout rootLayout;
    /**
     * Set only through setInputModel; read by the subclass's bindings, its text listener and its
     * focus callback.
     */
    protected OnboardingInputModel mInputModel;

    protected OnboardingInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView trailingIcon
        , TextInputEditText inputEditText
        , TextInputLayout inputLayout
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trailingIcon = trailingIcon;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
    }
    public abstract void setInputModel(OnboardingInputModel InputModel);

    public OnboardingInputModel getInputModel() {
        return mInputModel;
    }
}
