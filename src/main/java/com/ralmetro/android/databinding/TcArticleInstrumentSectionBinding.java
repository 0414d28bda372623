package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Title and subtitle section with an included toolbar progress, driven by four bindable variables.
 */
public abstract class TcArticleInstrumentSectionBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final com.ralmetro.android.databinding.ToolbarProgressSectionBinding toolbarProgress;
    protected  TcArticleInstrumentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView subtitleView
        , com.ralmetro.android.databinding.ToolbarProgressSectionBinding toolbarProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbarProgress = toolbarProgress;
    }
    protected String mTitle;
    protected String mSubtitle;
    /**
     * Both visibility flags are nullable; null is treated as false when binding.
     */
    protected Boolean mIsHeaderVisible;
    protected Boolean mIsContentVisible;
    public abstract void setTitle(String Title);

    public abstract void setSubtitle(String Subtitle);

    public abstract void setContentVisible(Boolean IsContentVisible);

    public abstract void setHeaderVisible(Boolean IsHeaderVisible);

}
