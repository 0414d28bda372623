/*
 * Declares the views of the alert editor screen for a concrete binding to fill: text views, three
 * check boxes, buttons, images, dividers, a toolbar and two included field bindings. It also holds
 * two variables, a title string and an AlertEditorViewModel. The subclass stores them in mTitle
 * and mViewModel through setTitle and setViewModel, and the getters read them back.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;

public abstract class FragmentAlertEditorBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final CheckBox enabledCheckBox;
    public final CheckBox notifyCheckBox;
    public final TextView valueView;
    public final CheckBox repeatCheckBox;
    public final ImageView iconImage;
    public final TextView nameView;
    public final Button saveButton;
    public final LinearLayout fieldsLayout;
    public final ImageView arrowImage;
    public final View divider;
    public final View separator;
    public final AppCompatButton actionButton;
    public final TextView hintView;
    public final ImageView helpImage;
    public final AlertReminderFieldsBinding reminderFields;
    public final AlertValueReachesFieldsBinding valueReachesFields;
    public final Toolbar toolbar;

    protected String mTitle;
    protected AlertEditorViewModel mViewModel;

    /**
     * Each argument is stored by position, so parameter names often differ from field names; for
     * example cbAlertAutoDelete becomes repeatCheckBox and vDividerNew becomes separator. The int
     * is passed to ViewDataBinding unchanged.
     */
    protected FragmentAlertEditorBinding(Object obj, View view, int i, TextView tvAlertInstrument, TextView tvAlertInstrumentFeed, TextView tvAlertDescription, CheckBox cbAlert, CheckBox cbAlertNotifyUser, TextView tvAlertCurrentValue, CheckBox cbAlertAutoDelete, ImageView ivAlertInstrument, TextView tvAlertTitle, Button btnSave, LinearLayout llAlertMain, ImageView ivArrowMain, View vHeaderDivider, View vDividerNew, AppCompatButton btnAlertAction, TextView tvAlertOrderHint, ImageView ivAlertOrderHint, AlertReminderFieldsBinding layoutReminderFields, AlertValueReachesFieldsBinding layoutReachFields, Toolbar toolbar) {
        super(obj, view, i);
        this.titleView = tvAlertInstrument;
        this.subtitleView = tvAlertInstrumentFeed;
        this.descriptionView = tvAlertDescription;
        this.enabledCheckBox = cbAlert;
        this.notifyCheckBox = cbAlertNotifyUser;
        this.valueView = tvAlertCurrentValue;
        this.repeatCheckBox = cbAlertAutoDelete;
        this.iconImage = ivAlertInstrument;
        this.nameView = tvAlertTitle;
        this.saveButton = btnSave;
        this.fieldsLayout = llAlertMain;
        this.arrowImage = ivArrowMain;
        this.divider = vHeaderDivider;
        this.separator = vDividerNew;
        this.actionButton = btnAlertAction;
        this.hintView = tvAlertOrderHint;
        this.helpImage = ivAlertOrderHint;
        this.reminderFields = layoutReminderFields;
        this.valueReachesFields = layoutReachFields;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding implements this and keeps the value in mTitle for getTitle.
     */
    public abstract void setTitle(String title);

    public abstract void setViewModel(AlertEditorViewModel viewModel);

    /**
     * Both getters return null until the matching setter has run, and reading them never triggers
     * a rebind.
     */
    public String getTitle() {
        return mTitle;
    }

    public AlertEditorViewModel getViewModel() {
        return mViewModel;
    }
}
