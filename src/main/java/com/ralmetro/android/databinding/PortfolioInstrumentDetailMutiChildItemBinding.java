/*
 * Declares the views of a multi-part instrument detail item: icon, name, price, quantity and
 * status texts, a badge, layout containers, and two nested bindings for included indicator
 * sections. The concrete subclass fills these once. It also wires the two nested bindings so their
 * rebinds, pending state and lifecycle owner follow this one.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PortfolioInstrumentDetailMutiChildItemBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final MaterialTextView nameView;

    public final LinearLayout infoContainer;

    public final FrameLayout frameContainer;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView priceView;

    public final MaterialTextView quantityView;

    public final AttachOrderIndicatorSectionBinding firstSection;

    public final AttachOrderIndicatorSectionBinding secondSection;

    public final TextView statusView;

    public final RadiusTextView badgeView;

    /**
     * Only subclasses call this. _localFieldCount goes to ViewDataBinding, and the subclass passes
     * 2 so each nested section can be observed as a local field. All eleven arguments are stored
     * as given.
     */
    protected PortfolioInstrumentDetailMutiChildItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView iconView, MaterialTextView nameView,
        LinearLayout infoContainer, FrameLayout frameContainer, ConstraintLayout rootLayout,
        MaterialTextView priceView, MaterialTextView quantityView,
        AttachOrderIndicatorSectionBinding firstSection,
        AttachOrderIndicatorSectionBinding secondSection, TextView statusView,
        RadiusTextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.infoContainer = infoContainer;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.statusView = statusView;
        this.badgeView = badgeView;
    }
}
