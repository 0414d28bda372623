/*
 * Abstract base that holds eleven views of one layout as public final fields, so callers reach
 * them directly: a badge text, an icon, six label texts, left and right containers and a footer
 * text. It has no logic of its own. A subclass finds the views and passes them in, and this class
 * stores them after handing the component, root and local field count to ViewDataBinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeOverviewContentBinding extends ViewDataBinding {

    @NonNull
    public final com.aries.ui.view.radius.RadiusTextView badgeText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView labelText1;
    @NonNull
    public final android.widget.TextView labelText2;
    @NonNull
    public final android.widget.TextView labelText3;
    @NonNull
    public final android.widget.TextView labelText4;
    @NonNull
    public final android.widget.TextView labelText5;
    @NonNull
    public final android.widget.TextView labelText6;
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    @NonNull
    public final android.widget.LinearLayout rightContainer;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Stores each argument unchanged in the field of the same name. A subclass must pass views in
     * this order; with seven TextView parameters, a swapped pair would go unnoticed instead of
     * failing.
     */
    protected IncludeOverviewContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aries.ui.view.radius.RadiusTextView badgeText
        , android.widget.ImageView iconImage
        , android.widget.TextView labelText1
        , android.widget.TextView labelText2
        , android.widget.TextView labelText3
        , android.widget.TextView labelText4
        , android.widget.TextView labelText5
        , android.widget.TextView labelText6
        , android.widget.LinearLayout leftContainer
        , android.widget.LinearLayout rightContainer
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
        this.iconImage = iconImage;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.footerText = footerText;
    }
}
