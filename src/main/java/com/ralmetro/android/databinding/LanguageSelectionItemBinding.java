/*
 * Declares two image views and one LanguageSelectionItem variable for a row layout, plus static
 * inflate entry points. The subclass implements setItem to store the item and rebind, and getItem
 * returns the last item set, or null. Inflation goes through ViewDataBinding.inflateInternal with
 * this layout's resource id.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.languageselection.LanguageSelectionItem;

public abstract class LanguageSelectionItemBinding extends ViewDataBinding {

    public final AppCompatImageView flagIcon;
    /**
     * Set only through setItem; the subclass reads it on every pass and on each click.
     */
    protected LanguageSelectionItem item;
    public final AppCompatImageView selectedIcon;

    protected LanguageSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView selected, AppCompatImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selected;
        this.flagIcon = icon;
    }

    public abstract void setItem(LanguageSelectionItem languageSelectionItem);

    public static LanguageSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is the attach-to-root flag; the cast relies on inflateInternal returning this layout's
     * binding class.
     */
    public static LanguageSelectionItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
        return (LanguageSelectionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ab, viewGroup, z, component);
    }

    public LanguageSelectionItem getItem() {
        return item;
    }
}
