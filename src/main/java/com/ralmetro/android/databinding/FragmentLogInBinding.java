/*
 * Declares the binding type for a large login layout: its views, its included child bindings and
 * two bindable view model properties, plus static factories tied to R.layout.x5. The protected
 * constructor only stores each argument in the final field of the same name, so the argument order
 * a subclass uses decides which view ends up in which field. Both view model setters are abstract,
 * and the getters return whatever value was last stored in the protected fields, which is null
 * until something is stored. The inflate and bind overloads follow the same pattern as the other
 * bindings here, the shorter forms supplying DataBindingUtil's default component.
 */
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
  /**
   * Every public field is final and assigned once in the constructor; none can be swapped after
   * the binding is built.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  @NonNull
  public final android.widget.LinearLayout socialLayout;

  @NonNull
  public final android.widget.LinearLayout phoneLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final android.widget.LinearLayout emailLayout;

  @NonNull
  public final android.widget.LinearLayout passwordLayout;

  /**
   * frameFirst through frameSixth are six separate FrameLayout references; nothing groups them, so
   * code that handles all of them must name each one.
   */
  @NonNull
  public final android.widget.FrameLayout frameFirst;

  @NonNull
  public final android.widget.FrameLayout frameSecond;

  @NonNull
  public final android.widget.FrameLayout frameThird;

  @NonNull
  public final android.widget.FrameLayout frameFourth;

  @NonNull
  public final android.widget.FrameLayout frameFifth;

  @NonNull
  public final android.widget.FrameLayout frameSixth;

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

  /**
   * A child binding of an included layout; its views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding emailInputLayout;

  /**
   * passwordInputLayout and passwordInputLayoutAlt share one binding type but are separate
   * instances, each with its own views, so changing one leaves the other as it was.
   */
  @NonNull
  public final com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayout;

  /**
   * smsInputLayout and smsInputLayoutAlt likewise are separate instances of the same binding type.
   */
  @NonNull
  public final com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout phoneContainer;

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
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.LinearLayout socialButtonsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout4;

  @NonNull
  public final android.widget.LinearLayout tabContent;

  @NonNull
  public final android.widget.LinearLayout footerLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding it hides all of them at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group contentGroup;

  @NonNull
  public final android.view.View view2;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.LinearLayout linearLayout5;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView linkText;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * A child binding holding the social buttons container's own views.
   */
  @NonNull
  public final com.ralmetro.android.databinding.SocialButtonsContainerBinding socialButtons;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * A Material TextInputLayout, which holds its own error, hint and counter state for the input it
   * wraps.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  @NonNull
  public final android.widget.TextView captionText;

  @NonNull
  public final android.widget.TextView counterText;

  @NonNull
  public final android.widget.TextView helperText;

  @Bindable
  protected com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel standaloneViewModel;

  /**
   * A second bindable property, independent of standaloneViewModel; either one may be set without
   * the other.
   */
  @Bindable
  protected ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel logInViewModel;

  /**
   * _localFieldCount is the number of observed fields the base class should track; the value comes
   * from the subclass.
   */
  protected FragmentLogInBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView appCompatImageView, android.widget.LinearLayout socialLayout, android.widget.LinearLayout phoneLayout, android.widget.TextView titleText, android.widget.AutoCompleteTextView autoCompleteTextView, android.widget.LinearLayout emailLayout, android.widget.LinearLayout passwordLayout, android.widget.FrameLayout frameFirst, android.widget.FrameLayout frameSecond, android.widget.FrameLayout frameThird, android.widget.FrameLayout frameFourth, android.widget.FrameLayout frameFifth, android.widget.FrameLayout frameSixth, android.widget.Button loginButton, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, android.view.View view, android.widget.CheckBox emailInput, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding emailInputLayout, com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayout, com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayout, androidx.constraintlayout.widget.ConstraintLayout phoneContainer, com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding phoneNumberInputLayout, com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding passwordInputLayoutAlt, com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding smsInputLayoutAlt, android.widget.LinearLayout linearLayout, android.widget.Button forgotButton, com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.TextView errorText, android.widget.LinearLayout socialButtonsLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout4, android.widget.LinearLayout tabContent, android.widget.LinearLayout footerLayout, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.Group contentGroup, android.view.View view2, android.widget.TextView hintText, android.widget.LinearLayout linearLayout5, android.widget.TextView extraText, android.widget.ScrollView scrollView, android.widget.TextView linkText, android.widget.TextView textView, com.ralmetro.android.databinding.SocialButtonsContainerBinding socialButtons, com.google.android.material.tabs.TabLayout tabLayout, com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.TextView captionText, android.widget.TextView counterText, android.widget.TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
    this.socialLayout = socialLayout;
    this.phoneLayout = phoneLayout;
    this.titleText = titleText;
    this.autoCompleteTextView = autoCompleteTextView;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.frameFifth = frameFifth;
    this.frameSixth = frameSixth;
    this.loginButton = loginButton;
    this.appCompatImageView2 = appCompatImageView2;
    this.view = view;
    this.emailInput = emailInput;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.emailInputLayout = emailInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.smsInputLayout = smsInputLayout;
    this.phoneContainer = phoneContainer;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.passwordInputLayoutAlt = passwordInputLayoutAlt;
    this.smsInputLayoutAlt = smsInputLayoutAlt;
    this.linearLayout = linearLayout;
    this.forgotButton = forgotButton;
    this.buttonComponent = buttonComponent;
    this.constraintLayout3 = constraintLayout3;
    this.errorText = errorText;
    this.socialButtonsLayout = socialButtonsLayout;
    this.constraintLayout4 = constraintLayout4;
    this.tabContent = tabContent;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.contentGroup = contentGroup;
    this.view2 = view2;
    this.hintText = hintText;
    this.linearLayout5 = linearLayout5;
    this.extraText = extraText;
    this.scrollView = scrollView;
    this.linkText = linkText;
    this.textView = textView;
    this.socialButtons = socialButtons;
    this.tabLayout = tabLayout;
    this.inputLayout = inputLayout;
    this.captionText = captionText;
    this.counterText = counterText;
    this.helperText = helperText;
  }

  /**
   * Abstract, so how a new value is stored and how it reaches the views depends on the subclass;
   * the argument may be null.
   */
  public abstract void setStandaloneViewModel(@Nullable com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel standaloneViewModel);

  @Nullable
  public com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel getStandaloneViewModel() {
    // Returns the stored field as it stands, which is null if no value has been stored yet.
    return standaloneViewModel;
  }

  /**
   * Abstract setter for the second view model; null is allowed.
   */
  public abstract void setLogInViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel logInViewModel);

  @Nullable
  public ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel getLogInViewModel() {
    // Returns the last stored logInViewModel, or null if none has been stored.
    return logInViewModel;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast requires R.layout.x5 to map to a subclass of this binding.
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.x5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<FragmentLogInBinding>inflateInternal(inflater, R.layout.x5, null, false, component);
  }

  public static FragmentLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an R.layout.x5 inflation, or the returned binding will not be of
    // this type.
    return (FragmentLogInBinding)bind(component, view, R.layout.x5);
  }
}
