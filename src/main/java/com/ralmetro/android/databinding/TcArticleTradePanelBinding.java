/*
 * Base for a trade panel binding that holds the panel's icon, action container, title and subtitle
 * texts, divider and two trade buttons, along with two bound variables. The generated subclass
 * supplies the setters and applies the values to the views, while the getters here only return
 * what was last stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton;

public abstract class TcArticleTradePanelBinding extends ViewDataBinding {

    public final ImageView actionIcon;
    public final LinearLayout actionContainer;
    public final MaterialTextView titleText;
    public final TextView subtitleText;
    public final View divider;
    public final TradeButton buyButton;
    public final TradeButton sellButton;
    /**
     * Both are boxed types, so they start as null until set.
     */
    protected Boolean tradeEnabled;
    protected String priceText;
    protected TcArticleTradePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionIcon
        , android.widget.LinearLayout actionContainer
        , com.google.android.material.textview.MaterialTextView titleText
        , android.widget.TextView subtitleText
        , android.view.View divider
        , ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton buyButton
        , ua.ralnorex.cosmos.ui.instrument.details.helpers.TradeButton sellButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.buyButton = buyButton;
        this.sellButton = sellButton;
    }
    /**
     * In the subclass these setters also set a dirty bit and schedule a rebind, which assigning
     * the fields directly would not do.
     */
    public abstract void setTradeEnabled(Boolean tradeEnabled);
    public abstract void setPriceText(String priceText);

    public Boolean getTradeEnabled() {
        return tradeEnabled;
    }

    public String getPriceText() {
        return priceText;
    }
}
