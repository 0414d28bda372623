package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Related-instrument row of an article (tc_article_instrument_section.xml): instrument name, the
 * percent change (the `change` view, coloured by the caller) and a progress shown instead of the
 * change while no price is ready.
 */
public abstract class TcArticleInstrumentSectionBinding extends androidx.databinding.ViewDataBinding {
    public final TextView nameView;
    public final TextView change;
    public final com.ralmetro.android.databinding.ToolbarProgressSectionBinding toolbarProgress;
    protected  TcArticleInstrumentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , TextView change
        , com.ralmetro.android.databinding.ToolbarProgressSectionBinding toolbarProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.change = change;
        this.toolbarProgress = toolbarProgress;
    }
    protected String mName;
    protected String mPrice;
    /**
     * Both visibility flags are nullable; null is treated as false when binding.
     */
    protected Boolean mVisible;
    protected Boolean mChangeVisible;
    public abstract void setName(String Name);
    public abstract void setPrice(String Price);
    public abstract void setVisible(Boolean Visible);
    public abstract void setChangeVisible(Boolean ChangeVisible);
    public String getName() {
        return mName;
    }
    public String getPrice() {
        return mPrice;
    }
    public Boolean getVisible() {
        return mVisible;
    }
    public Boolean getChangeVisible() {
        return mChangeVisible;
    }
}
