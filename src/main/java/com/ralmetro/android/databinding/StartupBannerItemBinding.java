/*
 * Abstract data-binding holder for a banner item, exposing its image and its constraint layout as
 * final fields that a subclass fills from its mapped views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class StartupBannerItemBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView bannerImage;

    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;

    /**
     * localFieldCount is the number of observable slots the concrete binding uses; it goes
     * straight to ViewDataBinding.
     */
    protected StartupBannerItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bannerImage
        , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
    }

}
