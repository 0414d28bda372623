/*
 * Base binding for a card-scanning screen. It holds a camera preview, a card frame with overlays
 * above and below, a close button, an icon, a hint and a footer, plus a credit view model
 * variable. The constructor only stores the nine view references, which its subclass supplies from
 * its mapped view array.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public abstract class ScanCardFragmentBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;
    public final AppCompatImageView scanIcon;
    /**
     * Both overlays are typed as plain View, so any view class in the layout fits; widget-specific
     * calls need a cast.
     */
    public final View topOverlay;
    public final View bottomOverlay;
    public final CardView cardView;
    public final ConstraintLayout container;
    public final ConstraintLayout footer;
    public final TextView hint;
    public final PreviewView previewView;

    protected CreditViewModel viewModel;

    protected ScanCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton closeButton
            , AppCompatImageView scanIcon
            , View topOverlay
            , View bottomOverlay
            , CardView cardView
            , ConstraintLayout container
            , ConstraintLayout footer
            , TextView hint
            , PreviewView previewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.scanIcon = scanIcon;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
        this.cardView = cardView;
        this.container = container;
        this.footer = footer;
        this.hint = hint;
        this.previewView = previewView;
    }
}
