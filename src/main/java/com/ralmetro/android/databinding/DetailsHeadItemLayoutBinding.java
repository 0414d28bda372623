/*
 * Declares the binding surface of a head item: a title view, two included component bindings, and
 * two variables, text and background. Their setters are left abstract, so a subclass must store
 * the value and schedule the view update. The getters return whatever was last stored, or null
 * before any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsHeadItemLayoutBinding extends ViewDataBinding {
    /**
     * Written by subclass setters. Reading it does not trigger a rebind.
     */
    protected String text;
    protected BackgroundRes background;
    public final TextView title;
    public final QuestionMarkComponentLayoutBinding questionMarkComponent;
    public final ShowMoreComponentLayoutBinding showMoreComponent;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass watches, and
     * the views arrive already resolved.
     */
    protected DetailsHeadItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, QuestionMarkComponentLayoutBinding questionMarkComponent, ShowMoreComponentLayoutBinding showMoreComponent) {
        super(_bindingComponent, _root, _localFieldCount);

        this.title = title;
        this.questionMarkComponent = questionMarkComponent;
        this.showMoreComponent = showMoreComponent;
    }

    public abstract void setText(String text);

    public abstract void setBackground(BackgroundRes background);


    public String getText() {
        return text;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
