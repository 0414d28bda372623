/*
 * Declares an account-snapshot bottom sheet with a list, a close button, a subtitle text and two
 * nested bindings: one for a bonus-tips layout and one for an action button with an icon. The
 * title string and the visible flag are held for a subclass to bind, and only the title has an
 * abstract setter and a getter here.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetAccountSnapshotBinding extends ViewDataBinding {
    protected String title;
    protected Boolean visible;
    public final RecyclerView list;
    /**
     * Nested bindings give access to their own views and setters, not to single views.
     */
    public final BonusTipsLayoutBinding tipsLayout;
    public final ButtonComponentWithIconBinding actionButton;
    public final AppCompatImageButton closeButton;
    public final TextView subtitleView;

    protected BottomSheetAccountSnapshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RecyclerView list,
                                                BonusTipsLayoutBinding tipsLayout,
                                                ButtonComponentWithIconBinding actionButton,
                                                AppCompatImageButton closeButton,
                                                TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.tipsLayout = tipsLayout;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }
}
