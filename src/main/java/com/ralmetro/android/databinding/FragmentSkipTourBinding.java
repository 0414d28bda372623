/*
 * Base type exposing the parts of the skip-tour screen: two TourSkipMenuItemBinding rows, two
 * ButtonComponentBinding buttons, an icon and a message text, held as public final fields.
 * FragmentSkipTourBindingImpl supplies the instances and does all the binding work.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSkipTourBinding extends ViewDataBinding {

    public final ButtonComponentBinding primaryButton;

    public final TourSkipMenuItemBinding skipItem;

    public final ImageView icon;

    public final ButtonComponentBinding secondaryButton;

    public final TourSkipMenuItemBinding otherSkipItem;

    public final TextView messageText;

    /**
     * _localFieldCount is handed unchanged to ViewDataBinding and sets how many observable slots
     * the subclass may register. The subclass passes 4, one for each nested binding.
     */
    protected FragmentSkipTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonComponentBinding primaryButton
        , TourSkipMenuItemBinding skipItem
        , ImageView icon
        , ButtonComponentBinding secondaryButton
        , TourSkipMenuItemBinding otherSkipItem
        , TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.skipItem = skipItem;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.otherSkipItem = otherSkipItem;
        this.messageText = messageText;
    }
}
