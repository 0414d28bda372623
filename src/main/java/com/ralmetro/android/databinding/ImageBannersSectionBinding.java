/*
 * Declares the view references of a section made of a pager, an indicator and a frame, plus two
 * nullable visibility flags. A concrete subclass supplies the views and implements the abstract
 * setters, which store the flags and trigger a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.ralnorex.cosmos.common.view.viewpager.inifinite.IndicationLayout;

public abstract class ImageBannersSectionBinding extends ViewDataBinding {
  @NonNull
  public final IndicationLayout indicationLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout frameLayout;

  @Nullable
  protected Boolean frameVisible;

  @Nullable
  protected Boolean indicatorVisible;

  protected ImageBannersSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull IndicationLayout indicationLayout,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicationLayout = indicationLayout;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  public abstract void setFrameVisible(@Nullable Boolean frameVisible);

  public abstract void setIndicatorVisible(@Nullable Boolean indicatorVisible);

    /**
     * These return the stored object unchanged, so a caller sees null until the matching setter
     * has run, although the bound views treat null as false.
     */
    public Boolean getFrameVisible() {
        return frameVisible;
    }

    public Boolean getIndicatorVisible() {
        return indicatorVisible;
    }
}
