/*
 * Declares the views of the Spanish-regulation order screen as final fields for a concrete binding
 * to fill from its inflated layout. It has no data variables, so all content comes from fixed
 * resources that the subclass applies.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentOrderSpanishRegulationBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final Button acceptButton;
    public final Button cancelButton;
    public final EditText commentEditText;
    public final TextView headerText;
    public final View dividerView;
    public final ImageView logoImage;
    public final ScrollView scrollContainer;
    public final TextView bodyText;
    public final TextView footerText;
    /**
     * Binding of an included toolbar-section layout rather than a view.
     */
    public final ToolbarSectionBinding toolbar;
    public final TextView noteText;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount is the number of
     * observable slots it tracks, which is one, for the toolbar, in the implementation shown.
     */
    protected FragmentOrderSpanishRegulationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , Button acceptButton
        , Button cancelButton
        , EditText commentEditText
        , TextView headerText
        , View dividerView
        , ImageView logoImage
        , ScrollView scrollContainer
        , TextView bodyText
        , TextView footerText
        , ToolbarSectionBinding toolbar
        , TextView noteText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.commentEditText = commentEditText;
        this.headerText = headerText;
        this.dividerView = dividerView;
        this.logoImage = logoImage;
        this.scrollContainer = scrollContainer;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.noteText = noteText;
    }
}
