/*
 * Declares two image views and three variables for a row layout. Subclasses implement the abstract
 * setters to store each value and rebind; the getters return the last value set, or null before
 * any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageListItemBinding extends ViewDataBinding {

    public final AppCompatImageView checkIcon;

    public final AppCompatImageView flagIcon;

    /**
     * Wrapper types let an unset value be null; the subclass unboxes null to 0 or false when
     * binding.
     */
    protected Integer labelId;

    protected Integer index;

    protected Boolean selected;

    protected LanguageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView check, AppCompatImageView flag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = check;
        this.flagIcon = flag;
    }

    public abstract void setIndex(Integer index2);

    public abstract void setSelected(Boolean selected2);

    public abstract void setLabelId(Integer labelId2);

    public Integer getIndex() {
        return index;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Integer getLabelId() {
        return labelId;
    }
}
