/*
 * Declares a loading-button mask with a rounded text view, a rounded container and an icon, all as
 * final public fields. Both inflate methods go through the data binding framework for this layout
 * and return the result cast to this type. The three-argument form fills in the default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class MaskLoadingButtonBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView text;
    @NonNull
    public final RadiusRelativeLayout container;
    @NonNull
    public final ImageView icon;

    /**
     * The container is the layout's root view, since the implementing class fills it from slot 0.
     */
    protected MaskLoadingButtonBinding(Object obj, View view, int i, RadiusTextView text, RadiusRelativeLayout container, ImageView icon) {
        super(obj, view, i);
        this.text = text;
        this.container = container;
        this.icon = icon;
    }

    @NonNull
    public static MaskLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Delegates to the four-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaskLoadingButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // root may be null, in which case the inflated tree is returned without being attached,
        // whatever attachToRoot says.
        return (MaskLoadingButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mask_loading_button, root, attachToRoot, component);
    }
}
