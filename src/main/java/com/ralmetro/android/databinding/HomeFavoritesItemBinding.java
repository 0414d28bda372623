/*
 * Base binding for the favourites section. It holds the list, root layout, title, image, the
 * included header binding and the placeholder binding in final fields, plus the bound
 * FavouritesHomeItem. item is protected so subclasses can set and read it.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.home.items.FavouritesHomeItem;

public abstract class HomeFavoritesItemBinding extends ViewDataBinding {
    @NonNull
    public final com.ralmetro.android.databinding.ListPlaceholderBinding placeholderBinding;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.ralmetro.android.databinding.HomeHeaderItemBinding headerBinding;
    /**
     * Null until a subclass assigns it.
     */
    protected FavouritesHomeItem item;
    /**
     * The parameter order differs from the field order (recyclerView, rootLayout, titleView,
     * headerBinding, imageView, placeholderBinding), so a subclass must pass its views in exactly
     * this order.
     */
    protected HomeFavoritesItemBinding(@Nullable Object _bindingComponent,
                                       @NonNull
                                       android.view.View _root, int _localFieldCount,
                                       @NonNull
                                       androidx.recyclerview.widget.RecyclerView recyclerView,
                                       @NonNull
                                       androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                       @NonNull
                                       android.widget.TextView titleView,
                                       com.ralmetro.android.databinding.HomeHeaderItemBinding headerBinding,
                                       @NonNull
                                       android.widget.ImageView imageView,
                                       com.ralmetro.android.databinding.ListPlaceholderBinding placeholderBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.imageView = imageView;
        this.placeholderBinding = placeholderBinding;
    }
}
