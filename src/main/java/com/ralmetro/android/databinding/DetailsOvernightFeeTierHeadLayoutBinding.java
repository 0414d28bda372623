/*
 * Declares the binding surface of an overnight-fee tier head: title and subtitle text views, a
 * LinearLayout container and two included component bindings. It also declares three variables,
 * subtitle, title and background, each with an abstract setter. The getters return the last value
 * a subclass stored, or null before that.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsOvernightFeeTierHeadLayoutBinding extends ViewDataBinding {
    /**
     * Stored by the subclass setter; the implementing class fills it from the layout variable with
     * id BR.text.
     */
    protected String subtitle;
    protected String title;
    protected BackgroundRes background;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout layout;
    public final QuestionMarkComponentLayoutBinding questionMarkComponent;
    public final ShowMoreComponentLayoutBinding showMoreComponent;

    /**
     * The parameter order runs titleView, subtitleView, layout, then the two includes, and each
     * argument is assigned to the field of the same name, so callers must follow this order.
     */
    protected DetailsOvernightFeeTierHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, LinearLayout layout, QuestionMarkComponentLayoutBinding questionMarkComponent, ShowMoreComponentLayoutBinding showMoreComponent) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.layout = layout;
        this.questionMarkComponent = questionMarkComponent;
        this.showMoreComponent = showMoreComponent;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setBackground(BackgroundRes background);


    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
