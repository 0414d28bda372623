/*
 * Declares the view references and bindable variables of a header with buy, sell and footer
 * sections. The setters are left abstract so the implementation can mark its dirty bits and
 * rebind, while the getters return the last values given to those setters.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BuySellHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout buyLayout;

  public final TextView buyText;

  public final ConstraintLayout sellLayout;

  public final TextView sellText;

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  public final TextView titleText;

  /**
   * These protected fields are written by the subclass setters and read back when bindings
   * execute. A null Boolean here is later unboxed to false.
   */
  protected Boolean buyEnabled;

  protected Boolean sellEnabled;

  protected String buyPrice;

  protected String sellPrice;

  protected Boolean footerEnabled;

  /**
   * The views arrive already resolved from the bindings array built by the subclass, which decides
   * which array slot feeds each parameter.
   */
  protected BuySellHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buyLayout, TextView buyText, ConstraintLayout sellLayout, TextView sellText,
      ConstraintLayout footerLayout, TextView footerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyLayout = buyLayout;
    this.buyText = buyText;
    this.sellLayout = sellLayout;
    this.sellText = sellText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  public abstract void setBuyPrice(String buyPrice);

  public abstract void setBuyEnabled(Boolean buyEnabled);

  public abstract void setSellEnabled(Boolean sellEnabled);

  public abstract void setFooterEnabled(Boolean footerEnabled);

  public abstract void setSellPrice(String sellPrice);

    public String getBuyPrice() {
        return buyPrice;
    }

    public Boolean getBuyEnabled() {
        return buyEnabled;
    }

    public Boolean getSellEnabled() {
        return sellEnabled;
    }

    public Boolean getFooterEnabled() {
        return footerEnabled;
    }

    public String getSellPrice() {
        return sellPrice;
    }
}
