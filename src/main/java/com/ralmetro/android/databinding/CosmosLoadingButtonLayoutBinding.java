/*
 * Declares the public view handles and the state of the loading button layout, plus the inflate
 * entry points that produce it. inflate hands the layout id to ViewDataBinding.inflateInternal,
 * which builds the concrete binding (CosmosLoadingButtonLayoutBindingImpl in this document), and
 * the result is cast back to this type. Callers change state through the abstract setters, and the
 * subclass keeps each value in the protected fields below. The getters just return the stored
 * value, which may be null.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class CosmosLoadingButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ConstraintLayout button;
    @NonNull
    public final ImageView overlay;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final TextView label;
    /**
     * These fields are boxed and nullable, and each stays null until its setter runs. When
     * binding, the subclass unboxes a null to 0 or false.
     */
    @Nullable
    protected Integer labelRes;
    @Nullable
    protected Integer buttonColor;
    @Nullable
    protected Integer backgroundTint;
    @Nullable
    protected Integer labelColor;
    @Nullable
    protected Boolean loading;
    @Nullable
    protected Boolean highlighted;
    @Nullable
    protected Integer progressIconRes;
    @Nullable
    protected Integer iconRes;

    protected CosmosLoadingButtonLayoutBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageView leadingIcon,
            @NonNull ConstraintLayout button,
            @NonNull ImageView overlay,
            @NonNull ImageView progressIcon,
            @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.button = button;
        this.overlay = overlay;
        this.progressIcon = progressIcon;
        this.label = label;
    }


    @NonNull
    public static CosmosLoadingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CosmosLoadingButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the inflated view is not added to parent, though parent may
        // still supply its layout parameters.
        return (CosmosLoadingButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cosmos_loading_button_layout, parent, attachToParent, component);
    }

    /**
     * Only some setters are declared here. backgroundTint and iconRes can be set only through the
     * subclass's own setters or setVariable.
     */
    public abstract void setButtonColor(@Nullable Integer buttonColor);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setHighlighted(@Nullable Boolean highlighted);

    public abstract void setProgressIconRes(@Nullable Integer progressIconRes);

    public abstract void setLabelRes(@Nullable Integer labelRes);

    public abstract void setLabelColor(@Nullable Integer labelColor);


    public Integer getButtonColor() {
        return buttonColor;
    }

    public Boolean getLoading() {
        return loading;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }

    public Integer getProgressIconRes() {
        return progressIconRes;
    }

    public Integer getLabelRes() {
        return labelRes;
    }

    public Integer getLabelColor() {
        return labelColor;
    }
}
