/*
 * Abstract base for the update-password screen binding. Final fields hold the form's input
 * layouts, buttons, texts and the included toolbar and progress bindings, assigned once from the
 * subclass constructor. Nullable loading and valid values have setters that the subclass
 * implements to mark dirty bits and schedule a rebind. The getters return the last stored value,
 * null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentUpdatePasswordBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button submitButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout currentPasswordLayout;
    /**
     * The form container is mapped by view id and receives no bound values from the subclass.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout formContainer;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;
    @androidx.annotation.NonNull
    public final Button cancelButton;
    @androidx.annotation.NonNull
    public final TextView descriptionView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    @androidx.annotation.NonNull
    public final com.ralmetro.android.databinding.ProgressComponentBinding progressComponent;
    @androidx.annotation.NonNull
    public final com.ralmetro.android.databinding.ToolbarSectionBinding toolbarSection;
    /**
     * In the subclass, true shows the loading overlay, and the raw value is passed to the progress
     * component; null counts as false for the overlay.
     */
    @androidx.annotation.Nullable
    protected Boolean mLoading;
    /**
     * In the subclass, true picks the valid submit text and shows the subtitle, cancel button and
     * description; null counts as false.
     */
    @androidx.annotation.Nullable
    protected Boolean mValid;

    protected FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , com.google.android.material.textfield.TextInputLayout currentPasswordLayout
        , android.widget.LinearLayout formContainer
        , com.google.android.material.textfield.TextInputLayout newPasswordLayout
        , android.widget.TextView subtitleView
        , Button cancelButton
        , TextView descriptionView
        , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
        , com.ralmetro.android.databinding.ProgressComponentBinding progressComponent
        , com.ralmetro.android.databinding.ToolbarSectionBinding toolbarSection
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.currentPasswordLayout = currentPasswordLayout;
        this.formContainer = formContainer;
        this.newPasswordLayout = newPasswordLayout;
        this.subtitleView = subtitleView;
        this.cancelButton = cancelButton;
        this.descriptionView = descriptionView;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.progressComponent = progressComponent;
        this.toolbarSection = toolbarSection;
    }
    @androidx.annotation.Nullable
    public Boolean getValid() {
        return mValid;
    }

    public abstract void setValid(@androidx.annotation.Nullable Boolean Valid);

    public abstract void setLoading(@androidx.annotation.Nullable Boolean Loading);

    public Boolean getLoading() {
        return mLoading;
    }
}
