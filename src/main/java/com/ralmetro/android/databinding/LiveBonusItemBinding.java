/*
 * Declares the six views of a bonus list item (icon, title, progress bar, amount, description and
 * status) as final public fields. A subclass locates each of them in the inflated layout and
 * supplies them once, through the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveBonusItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bonusIcon;
    @NonNull
    public final TextView bonusTitle;
    @NonNull
    public final ProgressBar bonusProgress;
    @NonNull
    public final TextView bonusAmount;
    @NonNull
    public final TextView bonusDescription;
    @NonNull
    public final TextView bonusStatus;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The six views must already be
     * resolved from the layout, and each is then held for the whole lifetime of the binding.
     */
    protected LiveBonusItemBinding(Object obj,
                                   View view,
                                   int i,
                                   ImageView bonusIcon,
                                   TextView bonusTitle,
                                   ProgressBar bonusProgress,
                                   TextView bonusAmount,
                                   TextView bonusDescription,
                                   TextView bonusStatus) {
        super(obj, view, i);
        this.bonusIcon = bonusIcon;
        this.bonusTitle = bonusTitle;
        this.bonusProgress = bonusProgress;
        this.bonusAmount = bonusAmount;
        this.bonusDescription = bonusDescription;
        this.bonusStatus = bonusStatus;
    }
}
