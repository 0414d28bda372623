/*
 * Abstract binding base for a form layout. It holds four included dropdown bindings, a submit
 * Button, a ConstraintLayout container and an included toolbar binding, plus two nullable Boolean
 * variables that subclasses store and mark dirty. This class declares an abstract setter and a
 * getter only for progressState.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewAccountBinding extends ViewDataBinding {
  /**
   * Boxed so it can stay null until a value is set. getProgressState returns it as stored.
   */
  protected Boolean mProgressState;

  /**
   * Written by the concrete class's setButtonEnabled. No getter in this class reads it.
   */
  protected Boolean mButtonEnabled;

  @NonNull
  public final DropdownSectionBinding firstDropdown;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final DropdownSectionBinding secondDropdown;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final DropdownSectionBinding thirdDropdown;

  @NonNull
  public final DropdownSectionBinding fourthDropdown;

  protected FragmentNewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropdownSectionBinding firstDropdown, Button submitButton,
      DropdownSectionBinding secondDropdown, ConstraintLayout formContainer,
      ToolbarSectionBinding toolbarSection, DropdownSectionBinding thirdDropdown,
      DropdownSectionBinding fourthDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDropdown = firstDropdown;
    this.submitButton = submitButton;
    this.secondDropdown = secondDropdown;
    this.formContainer = formContainer;
    this.toolbarSection = toolbarSection;
    this.thirdDropdown = thirdDropdown;
    this.fourthDropdown = fourthDropdown;
  }

  public abstract void setProgressState(@Nullable Boolean progressState);

    /**
     * Returns the last stored value, which may be null, and triggers no binding.
     */
    public Boolean getProgressState() {
        return mProgressState;
    }
}
