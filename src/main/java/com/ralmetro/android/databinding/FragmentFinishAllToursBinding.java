/*
 * Base binding for the screen shown after all tours are finished. It holds typed references to two
 * skip-menu item includes, a button include, two icons and two texts, plus four nullable
 * resource-id variables. Each variable is written by its subclass setter, which also schedules a
 * rebind; the getters only return the last value stored, which is null until a setter runs.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFinishAllToursBinding extends ViewDataBinding {

	/**
	 * Included button layout; the subclass sets its icon, text and style attribute, then rebinds
	 * it at the end of its own pass.
	 */
	@NonNull
	public final com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent;
	/**
	 * The first of two includes of the same skip-menu layout; the second is skipMenuItemSecond,
	 * and each gets its own icon and label.
	 */
	@NonNull
	public final com.ralmetro.android.databinding.TourSkipMenuItemBinding skipMenuItem;
	public final ImageView primaryIcon;
	public final TextView primaryText;
	@NonNull
	public final com.ralmetro.android.databinding.TourSkipMenuItemBinding skipMenuItemSecond;
	public final TextView secondaryText;
	@NonNull
	public final ImageView secondaryIcon;
	/**
	 * The subclass turns a null text id into 0 with safeUnbox before passing it to the text
	 * adapter; the button ids are passed on without unboxing.
	 */
	@Nullable
	protected Integer buttonTextId;
	@Nullable
	protected Integer buttonIconId;
	@Nullable
	protected Integer secondaryTextId;
	@Nullable
	protected Integer primaryTextId;


	protected FragmentFinishAllToursBinding(@Nullable Object localFieldCount, @NonNull View view, int bindingComponent
                                            , @NonNull com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent
                                            , @NonNull com.ralmetro.android.databinding.TourSkipMenuItemBinding skipMenuItem
                                            , @NonNull ImageView primaryIcon
                                            , @NonNull TextView primaryText
                                            , @NonNull com.ralmetro.android.databinding.TourSkipMenuItemBinding skipMenuItemSecond
                                            , @NonNull TextView secondaryText
                                            , @NonNull ImageView secondaryIcon
	) {
		super(localFieldCount, view, bindingComponent);
		this.buttonComponent = buttonComponent;
		this.skipMenuItem = skipMenuItem;
		this.primaryIcon = primaryIcon;
		this.primaryText = primaryText;
		this.skipMenuItemSecond = skipMenuItemSecond;
		this.secondaryText = secondaryText;
		this.secondaryIcon = secondaryIcon;
	}

	/**
	 * The implementation stores the value, sets its own dirty bit and requests a rebind.
	 */
	public abstract void setButtonTextId(@Nullable Integer buttonTextId);

	public abstract void setButtonIconId(@Nullable Integer buttonIconId);

	public abstract void setSecondaryTextId(@Nullable Integer secondaryTextId);

	public abstract void setPrimaryTextId(@Nullable Integer primaryTextId);

    public Integer getButtonTextId() {
        return buttonTextId;
    }

    public Integer getButtonIconId() {
        return buttonIconId;
    }

    public Integer getSecondaryTextId() {
        return secondaryTextId;
    }

    public Integer getPrimaryTextId() {
        return primaryTextId;
    }
}
