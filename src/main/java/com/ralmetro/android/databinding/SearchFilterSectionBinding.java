/*
 * Base binding for a filter section with two spinners and a nullable visible flag. setVisible is
 * abstract so the subclass can record and schedule the change; getVisible returns the last stored
 * value.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFilterSectionBinding extends ViewDataBinding {

    public final AppCompatSpinner spinnerFirst;
    public final AppCompatSpinner spinnerSecond;

    protected Boolean visible;

    protected SearchFilterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatSpinner spinnerFirst
            , AppCompatSpinner spinnerSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
    }

    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return visible;
    }
}
