/*
 * Abstract base for a currency list row. It keeps the code text, name text and flag image a
 * subclass resolves, and the CurrencyItem the subclass's setItem stores and binds. getItem returns
 * the last item set, or null before any setItem.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.myaccounts.newaccount.adapter.currency.CurrencyItem;

public abstract class CurrencyListItemBinding extends ViewDataBinding {

  protected CurrencyItem mItem;

  public final MaterialTextView codeText;

  public final MaterialTextView nameText;

  public final ImageView flagImage;

  protected CurrencyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView codeText, MaterialTextView nameText, ImageView flagImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.nameText = nameText;
    this.flagImage = flagImage;
  }

  public abstract void setItem(CurrencyItem item);

    public CurrencyItem getItem() {
        return mItem;
    }
}
