/*
 * Base binding for a notification settings category row with nullable title, subtitle and enabled
 * values. It declares abstract setters for a subclass to implement, and its getters return the
 * stored fields, so a getter shows a value only after a subclass setter has written it.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingsCategoryItemBinding extends ViewDataBinding {
    // variables
    protected Boolean enabled;
    protected String subtitle;
    protected String title;


    protected NotificationSettingsCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
