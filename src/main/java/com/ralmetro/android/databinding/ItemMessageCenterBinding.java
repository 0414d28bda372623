/*
 * Exposes twelve views of the message-center row and inflates the item_message_center layout:
 * texts, an icon, a close button, a progress area and an unread indicator.
 * ItemMessageCenterBindingImpl maps thirteen slots. It keeps slot 0 as its private
 * ConstraintLayout root and passes the other twelve to this constructor in field order. No
 * variables or expressions are bound, so every view here is driven directly by the code that holds
 * the binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemMessageCenterBinding extends ViewDataBinding {

    public final android.view.View dividerView;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    public final android.widget.LinearLayout progressContainer;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.TextView titleText;
    public final android.widget.TextView dateText;
    /**
     * Filled from the view tagged description_text, while titleText comes from the one tagged
     * message_title.
     */
    public final android.widget.TextView bodyText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView senderText;
    /**
     * Taken from slot 1, the view tagged unread_indicator. The binding never sets its visibility
     * itself.
     */
    public final android.view.View unreadIndicator;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemMessageCenterBinding(Object bindingComponent, View root, int LocalFieldCount
        , android.view.View dividerView
        , android.widget.FrameLayout contentFrame
        , android.widget.ImageView iconImage
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , android.widget.LinearLayout progressContainer
        , android.widget.ProgressBar loadingBar
        , android.widget.TextView titleText
        , android.widget.TextView dateText
        , android.widget.TextView bodyText
        , android.widget.TextView timeText
        , android.widget.TextView senderText
        , android.view.View unreadIndicator
        ) {
        // The Impl passes zero here because it tracks no observable fields, and its onFieldChange
        // always returns false.
        super(bindingComponent, root, LocalFieldCount);
        this.dividerView = dividerView;
        this.contentFrame = contentFrame;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.progressContainer = progressContainer;
        this.loadingBar = loadingBar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.senderText = senderText;
        this.unreadIndicator = unreadIndicator;
    }

    /**
     * Inflates with the default component. attachToParent decides whether the inflated root is
     * added to parent.
     */
    public static ItemMessageCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemMessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_message_center, parent, attachToParent, bindingComponent);
    }

}
