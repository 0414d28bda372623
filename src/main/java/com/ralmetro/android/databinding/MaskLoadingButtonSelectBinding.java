/*
 * Declares a selectable loading-button mask with a rounded text view, a LinearLayout container and
 * an icon, all as final public fields. The inflate methods create the layout through the data
 * binding framework and cast the result to this type. The shorter form supplies the default
 * component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class MaskLoadingButtonSelectBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView text;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;

    /**
     * The container is the layout's root view, since the implementing class fills it from slot 0
     * of its bindings array.
     */
    protected MaskLoadingButtonSelectBinding(Object obj, View view, int i, RadiusTextView text, LinearLayout container, ImageView icon) {
        super(obj, view, i);
        this.text = text;
        this.container = container;
        this.icon = icon;
    }

    @NonNull
    public static MaskLoadingButtonSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Delegates to the four-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaskLoadingButtonSelectBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When root is null, the inflated tree is returned unattached regardless of attachToRoot.
        return (MaskLoadingButtonSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mask_loading_button_select, root, attachToRoot, component);
    }
}
