/*
 * Declares the typed views of a feed item detail screen and three bindable inputs: the feed item,
 * a localization manager and the application object. A subclass turns these into the title,
 * content, date and source texts, each text depending on a different subset of the inputs.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import ua.gartevan.cosmos.ui.feeds.FeedItemModel;

public abstract class FragmentFeedDetailsBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView date;
    public final TextView sourceLabel;
    public final TextView sourceUrl;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Null until setFeedItem is called; the implementation then leaves the derived texts null.
     */
    protected FeedItemModel mFeedItem;
    protected LocalizationManager mLocalizationManager;
    /**
     * The implementation passes this into the feed item's date formatting.
     */
    protected CosmosApplication mApplication;

    protected FragmentFeedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content, TextView date, TextView sourceLabel, TextView sourceUrl, TextView title,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.date = date;
        this.sourceLabel = sourceLabel;
        this.sourceUrl = sourceUrl;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * The implementation marks its own dirty bit and requests a rebind, so the three setters can
     * be called in any order before the pass runs.
     */
    public abstract void setFeedItem(FeedItemModel feedItem);

    public abstract void setLocalizationManager(LocalizationManager localizationManager);

    public abstract void setApplication(CosmosApplication application);

    public FeedItemModel getFeedItem() {
        return mFeedItem;
    }

    public LocalizationManager getLocalizationManager() {
        return mLocalizationManager;
    }

    public CosmosApplication getApplication() {
        return mApplication;
    }
}
