/*
 * Holds direct references to the views and included sub-bindings of one layout, so callers can
 * reach them without lookups. A concrete subclass finds each one and passes it to the protected
 * constructor. The constructor hands the binding component, root view and local field count up to
 * ViewDataBinding, then stores every reference once in a final field. Nothing here reads or writes
 * view data.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that supplies every reference can build it.
 */
public abstract class FragmentUploadAddressBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    public final Guideline guideline;

    public final ImageView imageView;

    /**
     * toolbarSection, itemOne to itemNine and buttonComponent hold bindings of included layouts
     * rather than plain views, so the included children are reached through their own fields.
     */
    public final ToolbarSectionBinding toolbarSection;

    /**
     * The nine item fields share one binding type, and the numbers in their names do not follow
     * layout order; the subclass decides which include each field receives.
     */
    public final ListItemLayoutBinding itemOne;

    public final ListItemLayoutBinding itemTwo;

    public final ListItemLayoutBinding itemThree;

    public final ListItemLayoutBinding itemFour;

    public final ListItemLayoutBinding itemFive;

    public final ListItemLayoutBinding itemSix;

    public final ListItemLayoutBinding itemSeven;

    public final TextView labelText;

    public final TextView valueText;

    public final ListItemLayoutBinding itemEight;

    public final ListItemLayoutBinding itemNine;

    public final ButtonComponentBinding buttonComponent;

    public final TextView subtitleText;

    public final Button submitButton;

    /**
     * The subclass call must match this order argument by argument. Neighbours often share a type:
     * nine ListItemLayoutBinding, three ConstraintLayout and three TextView parameters. Swapping
     * two of the same type would still compile and would silently attach the wrong view.
     */
    protected FragmentUploadAddressBinding(Object bindingComponent, View root, 
            int localFieldCount, ConstraintLayout topLayout, ConstraintLayout middleLayout, 
            ConstraintLayout bottomLayout, Guideline guideline, ImageView imageView,
            ToolbarSectionBinding toolbarSection, ListItemLayoutBinding itemOne, ListItemLayoutBinding itemTwo,
            ListItemLayoutBinding itemThree, ListItemLayoutBinding itemFour, ListItemLayoutBinding itemFive,
            ListItemLayoutBinding itemSix, ListItemLayoutBinding itemSeven, TextView labelText, TextView valueText,
            ListItemLayoutBinding itemEight, ListItemLayoutBinding itemNine, ButtonComponentBinding buttonComponent,
            TextView subtitleText, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.guideline = guideline;
        this.imageView = imageView;
        this.toolbarSection = toolbarSection;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.labelText = labelText;
        this.valueText = valueText;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.buttonComponent = buttonComponent;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
    }

}
