/*
 * Base for a paging strip with previous and next containers and a page label. It stores the three
 * views and three Boolean flags, but the setters, and the step that turns the flags into view
 * state, are left to the generated subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TcArticlePagingSectionBinding extends ViewDataBinding {

    public final FrameLayout previousContainer;
    public final TextView pageLabel;
    public final FrameLayout nextContainer;
    /**
     * These are boxed, so each flag stays null until its setter runs; the getters return the value
     * exactly as stored.
     */
    protected Boolean previousEnabled;
    protected Boolean nextEnabled;
    protected Boolean pagingVisible;
    protected TcArticlePagingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout previousContainer
        , android.widget.TextView pageLabel
        , android.widget.FrameLayout nextContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousContainer = previousContainer;
        this.pageLabel = pageLabel;
        this.nextContainer = nextContainer;
    }
    public abstract void setPreviousEnabled(Boolean previousEnabled);
    public abstract void setNextEnabled(Boolean nextEnabled);
    public abstract void setPagingVisible(Boolean pagingVisible);

    public Boolean getPreviousEnabled() {
        return previousEnabled;
    }

    public Boolean getNextEnabled() {
        return nextEnabled;
    }

    public Boolean getPagingVisible() {
        return pagingVisible;
    }
}
