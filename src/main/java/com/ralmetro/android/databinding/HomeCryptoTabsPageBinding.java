/*
 * Holds a tab page's container LinearLayout and its RecyclerView in final fields, and builds the
 * page from R.layout.w8. inflate forwards to inflateWithComponent with the default component. That
 * method casts the result of ViewDataBinding.inflateInternal to this type.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class HomeCryptoTabsPageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The fields are final, so the binding keeps the same two views, already cast by the subclass,
     * for its whole lifetime.
     */
    protected HomeCryptoTabsPageBinding(@Nullable Object _bindingComponent,
                                        @NonNull
                                        android.view.View _root, int _localFieldCount, @NonNull
                                        android.widget.LinearLayout container,
                                        @NonNull
                                        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeCryptoTabsPageBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable
                                                    android.view.ViewGroup root,
                                                    boolean attachToRoot) {
        // Uses the default component installed through DataBindingUtil.
        return HomeCryptoTabsPageBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeCryptoTabsPageBinding inflateWithComponent(@NonNull
                                                                 android.view.LayoutInflater inflater,
                                                                 @Nullable
                                                                 android.view.ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable
                                                                 Object component) {
        // The cast relies on R.layout.w8 producing a binding of this type; attachToRoot decides
        // whether the new view is added to root or root only supplies layout parameters.
        return (HomeCryptoTabsPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w8, root, attachToRoot, component);
    }
}
