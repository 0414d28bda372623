/*
 * Binds a list-item layout whose root is a ConstraintLayout holding an ImageView and a TextView.
 * The binding has no variables and no bound expressions. The constructor maps the inflated views
 * into a three-slot array, passes slots 1 and 2 to the parent binding and keeps slot 0 as the
 * root. It then schedules a first bind, which only clears the dirty flags.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ItemAddPaymentMethodListBindingImpl extends ItemAddPaymentMethodListBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIndexes = new SparseIntArray();
	static
	{
		// Views without binding tags are found by id; the number is their slot in the objects
		// array, and slot 0 is reserved for the root.
		viewIndexes.put(R.id.bg, 1);
		viewIndexes.put(R.id.ZK, 2);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * Starting at all bits set makes the binding count as pending until the constructor's
	 * invalidateAll narrows the flags to 1.
	 */
	private long dirtyFlags = -1L;

	public ItemAddPaymentMethodListBindingImpl(
			DataBindingComponent component,
			@NonNull View view
	)
	{
		// The count of 3 must cover every slot used: the root plus the two views registered above.
		this(component, view, mapBindings(component, view, 3/* count */, includes, viewIndexes));
	}

	private ItemAddPaymentMethodListBindingImpl(
			DataBindingComponent component,
			@NonNull View view,
			@NonNull Object[] objects
	)
	{
		// Zero local fields means no observable is watched, so onFieldChange never has a case to
		// handle.
		super(component, view, 0, (ImageView) objects[1], (TextView) objects[2]);
		rootLayout = (ConstraintLayout) objects[0];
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
			this.dirtyFlags = 0L;
		}
	}
}
