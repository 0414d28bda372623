/*
 * Declares the item binding for a quick-quiz entry, which exposes a rounded frame and a nested
 * RecyclerView. The item layout is inflated through the data binding runtime, which returns the
 * concrete binding for that layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.ralmetro.android.R;

public abstract class OnboardingQuizQuickItemBinding extends ViewDataBinding {
    @NonNull
    public final RadiusFrameLayout layoutFrame;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views arrive already resolved by the concrete subclass; this constructor only stores
     * them.
     */
    protected OnboardingQuizQuickItemBinding(Object bindingComponent, View root, int localFieldCount
            , RadiusFrameLayout layoutFrame
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.layoutFrame = layoutFrame;

        this.recyclerView = recyclerView;

    }

    @NonNull
    public static OnboardingQuizQuickItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnboardingQuizQuickItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object dataBinding) {

        // The cast holds as long as the layout's registered binding is this type or a subclass of
        // it.
        return (OnboardingQuizQuickItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Wc, root, attachToRoot, dataBinding);
    }

}
