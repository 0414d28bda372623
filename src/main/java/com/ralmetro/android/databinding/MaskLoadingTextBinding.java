/*
 * Declares a loading-text mask with a rounded text view, a RelativeLayout container and an icon,
 * all as final public fields. The inflate methods build the layout through the data binding
 * framework and return it cast to this type. The three-argument form supplies the default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class MaskLoadingTextBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView text;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView icon;

    /**
     * The three views are stored once and never reassigned, so each field keeps the view from the
     * moment of construction.
     */
    protected MaskLoadingTextBinding(Object obj, View view, int i, RadiusTextView text, RelativeLayout container, ImageView icon) {
        super(obj, view, i);
        this.text = text;
        this.container = container;
        this.icon = icon;
    }

    @NonNull
    public static MaskLoadingTextBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates to the four-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaskLoadingTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null; with a null root the inflated tree
        // is returned detached.
        return (MaskLoadingTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mask_loading_text, root, attachToRoot, component);
    }
}
