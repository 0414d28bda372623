/*
 * Holds the verification overview layout's views as public final fields set once in the
 * constructor, including the bindings of two included layouts for the overview and FAQ content
 * rather than their views. A subclass passes them in the constructor's parameter order; no bound
 * variables are declared.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVerificationOverviewBinding extends ViewDataBinding {

  /**
   * An included layout's own binding, whose views and bindings it owns.
   */
  public final IncludeFaqContentBinding faqContent;
  public final ImageView imageView;
  public final IncludeOverviewContentBinding overviewContent;
  public final TabLayout tabLayout;
  public final RelativeLayout relativeLayout;

  protected FragmentVerificationOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeFaqContentBinding faqContent, ImageView imageView,
      IncludeOverviewContentBinding overviewContent, TabLayout tabLayout, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqContent = faqContent;
    this.imageView = imageView;
    this.overviewContent = overviewContent;
    this.tabLayout = tabLayout;
    this.relativeLayout = relativeLayout;
  }
}
