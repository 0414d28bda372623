package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Header row with headline, left and right icons and subtitle. The headline text and a visibility
 * flag are bindable.
 */
public abstract class TcArticleHeaderSectionBinding extends androidx.databinding.ViewDataBinding {
    public final TextView headlineText;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView subtitleText;
    protected  TcArticleHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headlineText
        , ImageView iconLeft
        , ImageView iconRight
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineText = headlineText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.subtitleText = subtitleText;
    }
    protected String mHeadline;
    /**
     * Nullable; the implementation unboxes null to false, which hides the headline and left icon.
     */
    protected Boolean mIsVisible;
    public abstract void setHeadline(String Headline);

    public abstract void setVisible(Boolean IsVisible);

}
