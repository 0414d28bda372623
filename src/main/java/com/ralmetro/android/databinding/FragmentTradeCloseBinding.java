/*
 * Abstract holder for the trade close screen's views: header, content, footer, input and summary
 * layouts with their icons, texts, buttons, comment input and item list. It declares no variables
 * and no inflate helpers. The constructor passes the component, root and local field count to
 * ViewDataBinding and stores each view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTradeCloseBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final EditText commentInput;
    public final ImageView iconRight;
    public final ImageView arrowIcon;
    public final ImageView iconLeft;
    public final ImageView infoIcon;
    public final RecyclerView itemsList;
    public final TextView totalText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView infoSubtitle;
    public final TextView infoTitle;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout inputLayout;
    public final ConstraintLayout summaryLayout;

    /**
     * Parameters are grouped by screen section and follow a different order from the fields. A
     * subclass must pass mapped views in exactly this order, because same-typed views such as the
     * two buttons, four ImageViews or six TextViews would otherwise be swapped without any cast
     * failing.
     */
    protected FragmentTradeCloseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconLeft
            , TextView titleText
            , TextView subtitleText
            , ConstraintLayout headerLayout
            , ImageView iconRight
            , Button confirmButton
            , ConstraintLayout contentLayout
            , ImageView infoIcon
            , TextView infoTitle
            , TextView infoSubtitle
            , Button cancelButton
            , ConstraintLayout footerLayout
            , ImageView arrowIcon
            , ConstraintLayout inputLayout
            , EditText commentInput
            , RecyclerView itemsList
            , TextView emptyText
            , ConstraintLayout summaryLayout
            , TextView totalText
    ) {
        // The field count goes to ViewDataBinding, which uses it to track that many observed
        // fields for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.commentInput = commentInput;
        this.iconRight = iconRight;
        this.arrowIcon = arrowIcon;
        this.iconLeft = iconLeft;
        this.infoIcon = infoIcon;
        this.itemsList = itemsList;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.inputLayout = inputLayout;
        this.summaryLayout = summaryLayout;
    }
}
