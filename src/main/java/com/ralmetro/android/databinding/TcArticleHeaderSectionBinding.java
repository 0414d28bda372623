package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Article header (tc_article_header_section.xml): provider logo and name, set directly by the
 * callers, and the publish date, driven by the bindable publishDate / showPublishDate variables.
 */
public abstract class TcArticleHeaderSectionBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView providerLogo;
    public final TextView providerName;
    public final TextView publishDateText;

    protected  TcArticleHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView providerLogo
        , TextView providerName
        , TextView publishDateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerLogo = providerLogo;
        this.providerName = providerName;
        this.publishDateText = publishDateText;
    }

    protected String mPublishDate;
    /**
     * Nullable; the implementation unboxes null to false, which hides the publish date.
     */
    protected Boolean mShowPublishDate;

    public abstract void setPublishDate(String PublishDate);
    public abstract void setShowPublishDate(Boolean ShowPublishDate);

    public String getPublishDate() {
        return mPublishDate;
    }

    public Boolean getShowPublishDate() {
        return mShowPublishDate;
    }
}
