/*
 * Base binding for the forced password change screen. It holds typed references to three password
 * fields, each paired with an included error-field binding, plus an included save button, an
 * included toolbar and two text views. It declares no binding variables, so its only role is typed
 * access to these views. The constructor passes its first three arguments to ViewDataBinding and
 * stores the rest as final fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmarket.client.ui.misc.PasswordEditText;

public abstract class FragmentForceChangePasswordBinding extends ViewDataBinding {

	/**
	 * The old, new and confirm fields each have their own ErrorFieldBinding, declared right after
	 * the field it belongs to.
	 */
	@NonNull
	public final PasswordEditText oldPasswordField;
	@NonNull
	public final com.ralmetro.android.databinding.ErrorFieldBinding oldPasswordError;
	@NonNull
	public final PasswordEditText newPasswordField;
	@NonNull
	public final com.ralmetro.android.databinding.ErrorFieldBinding newPasswordError;
	@NonNull
	public final PasswordEditText confirmPasswordField;
	@NonNull
	public final com.ralmetro.android.databinding.ErrorFieldBinding confirmPasswordError;
	/**
	 * The save button lives in its own included layout, so callers reach its views through this
	 * nested binding.
	 */
	@NonNull
	public final com.ralmetro.android.databinding.ForceChangePasswordSaveBtnBinding saveButton;
	public final TextView hintText;
	public final TextView messageText;
	/**
	 * The toolbar is an included ToolbarSectionBinding, not a plain view, so its child views are
	 * reached through it.
	 */
	@NonNull
	public final com.ralmetro.android.databinding.ToolbarSectionBinding toolbar;


	/**
	 * The argument order must match the order in which the subclass passes the views; all ten
	 * references are final and set only here.
	 */
	protected FragmentForceChangePasswordBinding(@Nullable Object localFieldCount, @NonNull View view, int bindingComponent
                                                 , @NonNull PasswordEditText oldPasswordField
                                                 , @NonNull com.ralmetro.android.databinding.ErrorFieldBinding oldPasswordError
                                                 , @NonNull PasswordEditText newPasswordField
                                                 , @NonNull com.ralmetro.android.databinding.ErrorFieldBinding newPasswordError
                                                 , @NonNull PasswordEditText confirmPasswordField
                                                 , @NonNull com.ralmetro.android.databinding.ErrorFieldBinding confirmPasswordError
                                                 , @NonNull com.ralmetro.android.databinding.ForceChangePasswordSaveBtnBinding saveButton
                                                 , @NonNull TextView hintText
                                                 , @NonNull TextView messageText
                                                 , @NonNull com.ralmetro.android.databinding.ToolbarSectionBinding toolbar
	) {
		super(localFieldCount, view, bindingComponent);
		this.oldPasswordField = oldPasswordField;
		this.oldPasswordError = oldPasswordError;
		this.newPasswordField = newPasswordField;
		this.newPasswordError = newPasswordError;
		this.confirmPasswordField = confirmPasswordField;
		this.confirmPasswordError = confirmPasswordError;
		this.saveButton = saveButton;
		this.hintText = hintText;
		this.messageText = messageText;
		this.toolbar = toolbar;
	}

}
