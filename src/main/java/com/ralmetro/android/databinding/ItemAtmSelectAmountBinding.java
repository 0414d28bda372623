/*
 * Declares the typed binding for the ATM amount item and holds the AtmSelectAmountModel variable
 * that the implementation reads when it binds. Both inflate methods resolve to inflateInternal
 * with layout R.layout.I9, and the shorter one supplies the default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.onboarding.steps.atm.AtmSelectAmountModel;

public abstract class ItemAtmSelectAmountBinding extends ViewDataBinding
{
	// variables
	@Nullable
	protected AtmSelectAmountModel viewModel;

	protected ItemAtmSelectAmountBinding(
			Object bindingComponent,
			View root,
			int localFieldCount
	)
	{
		super(bindingComponent, root, localFieldCount);
	}

	@NonNull
	public static ItemAtmSelectAmountBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent
	)
	{
		return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemAtmSelectAmountBinding inflateWithComponent(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent,
			@Nullable Object bindingComponent
	)
	{
		// The cast relies on the data binding mapper returning the implementation registered for
		// this layout.
		return (ItemAtmSelectAmountBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.I9,
				parent,
				attachToParent,
				bindingComponent
		);
	}

	/**
	 * The implementation stores the model, marks it dirty and requests a rebind, so the views
	 * update when the scheduled bind runs rather than at once.
	 */
	public abstract void setViewModel(
			@Nullable
					AtmSelectAmountModel viewModel
	);

    /**
     * Returns the field as last set, without touching dirty flags or forcing pending bindings.
     */
    public AtmSelectAmountModel getViewModel() {
        return viewModel;
    }
}
