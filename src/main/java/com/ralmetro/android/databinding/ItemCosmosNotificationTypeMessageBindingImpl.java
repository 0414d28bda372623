/*
 * Wires the message notification row layout to its typed binding. Four views are located by id
 * into slots 1 to 4 and handed to the parent, while the RelativeLayout root stays at slot 0. With
 * no variables, observables or expressions, a bind does nothing beyond clearing the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemCosmosNotificationTypeMessageBindingImpl
		extends ItemCosmosNotificationTypeMessageBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIndexes = new SparseIntArray();
	static
	{
		viewIndexes.put(R.id.xc, 1);
		viewIndexes.put(R.id.QB, 2);
		viewIndexes.put(R.id.SB, 3);
		viewIndexes.put(R.id.d8, 4);
	}

	// views
	@NonNull
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;

	public ItemCosmosNotificationTypeMessageBindingImpl(
			DataBindingComponent component,
			@NonNull View view
	)
	{
		// The count of 5 covers the root plus the four ids registered above.
		this(component, view, mapBindings(component, view, 5/* count */, includes, viewIndexes));
	}

	private ItemCosmosNotificationTypeMessageBindingImpl(
			DataBindingComponent component,
			@NonNull View view,
			@NonNull Object[] objects
	)
	{
		super(
				component,
				view,
				0,
				(View) objects[4],//divider
				(ImageView) objects[1],//iconImage
				(TextView) objects[2],//messageText
				(TextView) objects[3]//timeText
		);
		rootLayout = (RelativeLayout) objects[0];
		rootLayout.setTag(null);
		{
			setRootTag(view);
			invalidateAll();
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		// flags
		synchronized (this)
		{
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int index)
	{
		switch (localFieldId)
		{
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		{
			return variableSet;
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			// Resetting the flags to 0 here ends the pending state that hasPendingBindings
			// reports.
			this.dirtyFlags = 0L;
		}
	}
}
