package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_log_in.xml; its Impl subclass binds standaloneViewModel, logInViewModel onto the views.
 */
public abstract class FragmentLogInBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  @NonNull
  public final android.widget.LinearLayout contentGroup;

  @NonNull
  public final android.widget.LinearLayout phoneContainer;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final android.widget.LinearLayout inputLayout;

  @NonNull
  public final android.widget.LinearLayout socialLayout;

  @NonNull
  public final android.widget.FrameLayout passwordLayout;

  @NonNull
  public final android.widget.FrameLayout footerLayout;

  @NonNull
  public final android.widget.FrameLayout phoneLayout;

  @NonNull
  public final android.widget.FrameLayout socialButtonsLayout;

  @NonNull
  public final android.widget.FrameLayout emailLayout;

  @NonNull
  public final android.widget.FrameLayout tabContent;

  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView2;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.widget.CheckBox emailInput;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding emailInputLayout;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayout;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding phoneNumberInputLayout;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayoutAlt;

  @NonNull
  public final com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayoutAlt;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.Button forgotButton;

  @NonNull
  public final com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout linearLayout2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;

  @NonNull
  public final android.widget.LinearLayout linearLayout3;

  @NonNull
  public final android.widget.LinearLayout linearLayout4;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.widget.TextView captionText;

  @NonNull
  public final android.widget.LinearLayout linearLayout5;

  @NonNull
  public final android.widget.TextView helperText;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final com.ralmetro.android.databinding.SocialButtonsContainerBinding socialButtons;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayout;

  @NonNull
  public final android.widget.TextView linkText;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.TextView textView;

  @Bindable
  protected com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel standaloneViewModel;

  @Bindable
  protected ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel logInViewModel;

  protected FragmentLogInBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.LinearLayout contentGroup, android.widget.LinearLayout phoneContainer, android.widget.TextView extraText, android.widget.AutoCompleteTextView autoCompleteTextView, android.widget.LinearLayout inputLayout, android.widget.LinearLayout socialLayout, android.widget.FrameLayout passwordLayout, android.widget.FrameLayout footerLayout, android.widget.FrameLayout phoneLayout, android.widget.FrameLayout socialButtonsLayout, android.widget.FrameLayout emailLayout, android.widget.FrameLayout tabContent, android.widget.Button loginButton, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, android.view.View view, android.widget.CheckBox emailInput, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding emailInputLayout, com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayout, com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding phoneNumberInputLayout, com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayoutAlt, com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayoutAlt, android.widget.LinearLayout linearLayout, android.widget.Button forgotButton, com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.TextView titleText, android.widget.LinearLayout linearLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, android.widget.LinearLayout linearLayout3, android.widget.LinearLayout linearLayout4, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.Group group, android.view.View view2, android.widget.TextView captionText, android.widget.LinearLayout linearLayout5, android.widget.TextView helperText, android.widget.ScrollView scrollView, android.widget.TextView counterText, android.widget.TextView errorText, com.ralmetro.android.databinding.SocialButtonsContainerBinding socialButtons, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.textfield.TextInputLayout textInputLayout, android.widget.TextView linkText, android.widget.TextView hintText, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.contentGroup = contentGroup;
    this.phoneContainer = phoneContainer;
    this.extraText = extraText;
    this.autoCompleteTextView = autoCompleteTextView;
    this.inputLayout = inputLayout;
    this.socialLayout = socialLayout;
    this.passwordLayout = passwordLayout;
    this.footerLayout = footerLayout;
    this.phoneLayout = phoneLayout;
    this.socialButtonsLayout = socialButtonsLayout;
    this.emailLayout = emailLayout;
    this.tabContent = tabContent;
    this.loginButton = loginButton;
    this.appCompatImageView2 = appCompatImageView2;
    this.view = view;
    this.emailInput = emailInput;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.emailInputLayout = emailInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.smsInputLayout = smsInputLayout;
    this.constraintLayout2 = constraintLayout2;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.passwordInputLayoutAlt = passwordInputLayoutAlt;
    this.smsInputLayoutAlt = smsInputLayoutAlt;
    this.linearLayout = linearLayout;
    this.forgotButton = forgotButton;
    this.buttonComponent = buttonComponent;
    this.constraintLayout3 = constraintLayout3;
    this.titleText = titleText;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.group = group;
    this.view2 = view2;
    this.captionText = captionText;
    this.linearLayout5 = linearLayout5;
    this.helperText = helperText;
    this.scrollView = scrollView;
    this.counterText = counterText;
    this.errorText = errorText;
    this.socialButtons = socialButtons;
    this.tabLayout = tabLayout;
    this.textInputLayout = textInputLayout;
    this.linkText = linkText;
    this.hintText = hintText;
    this.textView = textView;
  }

  public abstract void setStandaloneViewModel(@Nullable com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel standaloneViewModel);

  @Nullable
  public com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel getStandaloneViewModel() {
    return standaloneViewModel;
  }

  public abstract void setLogInViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel logInViewModel);

  @Nullable
  public ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel getLogInViewModel() {
    return logInViewModel;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.x5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.x5, null, false, component);
  }

  public static FragmentLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogInBinding)bind(component, view, R.layout.x5);
  }
}
