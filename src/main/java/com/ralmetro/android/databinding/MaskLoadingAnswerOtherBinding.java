/*
 * Declares a loading-mask layout with a rounded text view, a rounded container and an icon, all
 * held as final public fields. The inflate methods build the layout through the data binding
 * framework and return it cast to this type. The short form uses the default component.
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

public abstract class MaskLoadingAnswerOtherBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView text;
    @NonNull
    public final RadiusRelativeLayout container;
    @NonNull
    public final ImageView icon;

    /**
     * The container argument is the layout's root view, since the implementing class fills it from
     * slot 0.
     */
    protected MaskLoadingAnswerOtherBinding(Object obj, View view, int i, RadiusTextView text, RadiusRelativeLayout container, ImageView icon) {
        super(obj, view, i);
        this.text = text;
        this.container = container;
        this.icon = icon;
    }

    @NonNull
    public static MaskLoadingAnswerOtherBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates to the four-argument form, passing DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaskLoadingAnswerOtherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root. When root is null, the
        // tree comes back unattached.
        return (MaskLoadingAnswerOtherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mask_loading_answer_other, root, attachToRoot, component);
    }
}
