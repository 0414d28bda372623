/*
 * Base binding for the single-tour finish screen. It keeps references to a button include, a
 * dialog-item include, a title, a message and an icon, plus four nullable resource-id variables.
 * The subclass setters store each id and schedule a rebind; the getters return the stored value,
 * which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFinishOneTourBinding extends ViewDataBinding {

	@NonNull
	public final com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent;
	public final TextView titleText;
	@NonNull
	public final com.ralmetro.android.databinding.TourDialogItemBinding dialogItem;
	public final TextView messageText;
	@NonNull
	public final ImageView iconView;
	@Nullable
	protected Integer titleResId;
	@Nullable
	protected Integer dialogTextResId;
	@Nullable
	protected Integer dialogIconResId;
	/**
	 * The subclass reaches this through the BR.secondaryTextId variable id, and reaches titleResId
	 * through BR.primaryTextId.
	 */
	@Nullable
	protected Integer messageResId;


	protected FragmentFinishOneTourBinding(@Nullable Object localFieldCount, @NonNull View view, int bindingComponent
                                           , @NonNull com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent
                                           , @NonNull TextView titleText
                                           , @NonNull com.ralmetro.android.databinding.TourDialogItemBinding dialogItem
                                           , @NonNull TextView messageText
                                           , @NonNull ImageView iconView
	) {
		super(localFieldCount, view, bindingComponent);
		this.buttonComponent = buttonComponent;
		this.titleText = titleText;
		this.dialogItem = dialogItem;
		this.messageText = messageText;
		this.iconView = iconView;
	}

	/**
	 * Each setter is implemented to store the value, set a dirty bit and request a rebind.
	 */
	public abstract void setTitleResId(@Nullable Integer titleResId);

	public abstract void setDialogTextResId(@Nullable Integer dialogTextResId);

	public abstract void setDialogIconResId(@Nullable Integer dialogIconResId);

	public abstract void setMessageResId(@Nullable Integer messageResId);

    public Integer getTitleResId() {
        return titleResId;
    }

    public Integer getDialogTextResId() {
        return dialogTextResId;
    }

    public Integer getDialogIconResId() {
        return dialogIconResId;
    }

    public Integer getMessageResId() {
        return messageResId;
    }
}
