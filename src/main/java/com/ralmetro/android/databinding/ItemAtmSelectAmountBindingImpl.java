/*
 * Binds an AtmSelectAmountModel to a LinearLayout row. The label shows the currency sign followed
 * by the amount, the background switches between a selected and an unselected drawable, and a
 * click on the row invokes the model's onClick callback. State flows through one dirty-flag word:
 * setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears that word
 * under the lock, then derives bits 4 and 8 from the selection before applying results to the
 * views. Every read and write of dirtyFlags happens inside a synchronized block on this instance.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.onboarding.steps.atm.AtmSelectAmountModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ItemAtmSelectAmountBindingImpl extends ItemAtmSelectAmountBinding implements OnClickListener.Listener
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * With no id map, mapBindings finds both views through their binding tags alone.
	 */
	@Nullable
	private static final SparseIntArray viewIndexes = null;

	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView amountLabel;
	/**
	 * A single listener instance is kept for the root row; it forwards clicks to handleClick with
	 * id 1.
	 */
	private final View.OnClickListener clickListener;
	/**
	 * Starts with all bits set, so the binding counts as pending until the constructor's
	 * invalidateAll narrows it.
	 */
	private long dirtyFlags = -1L;

	public ItemAtmSelectAmountBindingImpl(
			DataBindingComponent component,
			@NonNull View view
	)
	{
		// Two slots: the root LinearLayout at 0 and the amount label at 1.
		this(component, view, mapBindings(component, view, 2/* count */, includes, viewIndexes));
	}

	private ItemAtmSelectAmountBindingImpl(
			DataBindingComponent component,
			@NonNull View view,
			@NonNull Object[] objects
	)
	{
		super(component, view, 0);
		rootLayout = (LinearLayout) objects[0];
		rootLayout.setTag(null);
		amountLabel = (TextView) objects[1];
		amountLabel.setTag(null);
		{
			setRootTag(view);
			// call back runnables
			clickListener = new OnClickListener(this, 1);
			// The listener is assigned before invalidateAll so that the scheduled first bind can
			// attach it.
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
			// Bit 2 alone is enough for a full refresh: it drives the listener attachment, and
			// because 2 & 3 is non-zero it also makes the bind re-read the model.
			dirtyFlags = 2L;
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
		if (BR.viewModel == variableId)
		{
			// Any other id is rejected, so the caller learns that this binding has no such
			// variable.
			setViewModel((AtmSelectAmountModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void handleClick(int viewId, View view)
	{
		// Reading the field once into a local keeps both null checks and the invoke on the same
		// model instance.
		AtmSelectAmountModel viewModel = this.viewModel;
		if (viewModel != null)
		{
			Function0<Unit> onClick = viewModel.getOnClick();
			if (onClick != null)
			{
				onClick.invoke();
			}
		}
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		boolean getViewModelIsIsItemSelectedViewModelItemSelectedItem0 = false;
		int androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemSelectedDrawableViewItemSelectedItemViewItemUnselected0 = 0;
		AtmSelectAmountModel viewModel;
		int androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemUnselectedDrawableViewItemUnselectedItemViewItemUnselected0 = 0;
		java.lang.String viewModelAmount = null;
		java.lang.String viewModelCurrency = null;

		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Mask 3 combines a model change (bit 1) and a full invalidation (bit 2); either one
		// forces the model-driven views to refresh.
		final long viewModelDirtyFlags = dirtyFlags & 3L;

		viewModel = this.viewModel;
		if (viewModelDirtyFlags != 0L)
		{
			// With a null model, isSelected stays false and both strings stay null, so the
			// unselected background is chosen.
			if (viewModel != null)
			{
				getViewModelIsIsItemSelectedViewModelItemSelectedItem0 = viewModel.isSelected();
				viewModelAmount = viewModel.getAmount();
				viewModelCurrency = viewModel.getCurrencySign();
			}
			// bit 8 marks the selected background, bit 4 the unselected one
			if (getViewModelIsIsItemSelectedViewModelItemSelectedItem0)
			{
				dirtyFlags |= 8L;
			}
			else
			{
				dirtyFlags |= 4L;
			}
		}
		if ((dirtyFlags & 4L) != 0)
		{
			androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemUnselectedDrawableViewItemUnselectedItemViewItemUnselected0 =
					R.drawable.Ze;
		}
		if ((dirtyFlags & 8L) != 0)
		{
			androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemSelectedDrawableViewItemSelectedItemViewItemUnselected0 =
					R.drawable.F;
		}
		// If isSelected is true, bit 8 is set, the selected slot holds R.drawable.F and the
		// ternary keeps it; if false, bit 4 is set and the result is R.drawable.Ze.
		if (viewModelDirtyFlags != 0L)
		{
			androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemSelectedDrawableViewItemSelectedItemViewItemUnselected0 =
					getViewModelIsIsItemSelectedViewModelItemSelectedItem0
							? androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemSelectedDrawableViewItemSelectedItemViewItemUnselected0
							: androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemUnselectedDrawableViewItemUnselectedItemViewItemUnselected0;
		}
		// The click listener is attached only on a full invalidation, not on every model change.
		if ((dirtyFlags & 2L) != 0)
		{
			this.rootLayout.setOnClickListener(this.clickListener);
		}
		if (viewModelDirtyFlags != 0L)
		{
			// set root layout background
			BindingAdapterKt.setBackgroundRes(
					this.rootLayout,
					androidxDatabindingViewDataBindingSafeUnboxGetViewModelIsIsItemSelectedViewModelItemSelectedDrawableViewItemSelectedItemViewItemUnselected0
			);
			// setText
			TextViewBindingAdapter.setText(
					this.amountLabel,
					viewModelCurrency + viewModelAmount
			);
		}
	}

	@Override
	public void setViewModel(@Nullable AtmSelectAmountModel _viewModel)
	{
		this.viewModel = _viewModel;
		synchronized (this)
		{
			// Bit 1 tells executeBindings the model changed; notifyPropertyChanged then tells
			// observers of this binding that the variable was replaced.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
}
