/*
 * Declares the technical analysis page binding: one RecyclerView and the TechnicalAnalysisHomeItem
 * that subclasses accept through setTechnicalItem. The inflate overloads create
 * R.layout.home_insight_page_technical with ViewDataBinding.inflateInternal, and the
 * three-argument form supplies DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.items.TechnicalAnalysisHomeItem;

public abstract class HomeInsightPageTechnicalBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass setter and returned unchanged by getTechnicalItem. It is null until set.
   */
  protected TechnicalAnalysisHomeItem mTechnicalItem;

  protected HomeInsightPageTechnicalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setTechnicalItem(TechnicalAnalysisHomeItem technicalItem);

  public static HomeInsightPageTechnicalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeInsightPageTechnicalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_insight_page_technical, root, attachToRoot, component);
  }

    public TechnicalAnalysisHomeItem getTechnicalItem() {
        return mTechnicalItem;
    }
}
