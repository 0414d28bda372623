/*
 * Declares the typed binding for the bonus item layout R.layout.J9 and exposes thirteen views as
 * public final fields. These are two images, a header RelativeLayout, a progress bar, a divider
 * and eight text views. The implementation class resolves each view from the inflated hierarchy
 * and passes it to the protected constructor in a fixed order, after which callers read and update
 * the views directly. Both inflate methods funnel into inflateInternal, and the shorter one
 * supplies the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemBonusBinding extends ViewDataBinding{
    @NonNull public final ImageView badgeImage;
    @NonNull public final ImageView arrowImage;
    @NonNull public final RelativeLayout headerLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView valueText;
    @NonNull public final View divider;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView noteText;
    @NonNull public final TextView detailText;
    @NonNull public final TextView statusText;

    /**
     * Parameter order must match the casts in the implementation constructor; swapping two
     * TextView arguments would still compile but bind the wrong views.
     */
    protected ItemBonusBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        @NonNull ImageView badgeImage,
        @NonNull ImageView arrowImage,
        @NonNull RelativeLayout headerLayout,
        @NonNull ProgressBar progressBar,
        @NonNull TextView titleText,
        @NonNull TextView dateText,
        @NonNull TextView valueText,
        @NonNull View divider,
        @NonNull TextView descriptionText,
        @NonNull TextView subtitleText,
        @NonNull TextView noteText,
        @NonNull TextView detailText,
        @NonNull TextView statusText
    ){
        // localFieldCount is forwarded unchanged; the implementation passes 0 and watches no
        // observables.
        super(bindingComponent, root, localFieldCount);
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemBonusBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ){
        // Uses the default component so callers need not supply one; inflateWithComponent lets
        // them pass their own.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBonusBinding inflateWithComponent(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent,
        @Nullable Object bindingComponent
    ){
        // The cast holds because the binding mapper creates the implementation for this layout id.
        return (ItemBonusBinding) inflateInternal(
            inflater,
            R.layout.J9,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
