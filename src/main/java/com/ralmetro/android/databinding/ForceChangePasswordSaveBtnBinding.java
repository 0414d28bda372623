/*
 * View binding for a LinearLayout that holds a save button, three nested LinearLayouts and a title
 * text. bind looks up each child by id in a fixed order and stops at the first one it cannot find.
 * It either builds the binding from all five views or throws, naming the resource of the missing
 * id. The root itself is cast rather than looked up, so bind needs a LinearLayout as rootView.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class ForceChangePasswordSaveBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView titleText;

  private ForceChangePasswordSaveBtnBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button saveButton, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup sets id before searching, so when a check fails id still holds the id that was not
   * found; for example, if the save button and first layout are found but the second is not, id is
   * R.id.e when the exception is built.
   */
  @NonNull
  public static ForceChangePasswordSaveBtnBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id = R.id.c;
    Button _saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (_saveButton != null) {
      id = R.id.d;
      LinearLayout _layoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (_layoutFirst != null) {
        id = R.id.e;
        LinearLayout _layoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (_layoutSecond != null) {
          id = R.id.f;
          LinearLayout _layoutThird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (_layoutThird != null) {
            id = R.id.HL;
            TextView _titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText != null) {
              // Casting rootView throws ClassCastException if the root is not a LinearLayout; the
              // child casts above throw in the same way when a view has a different type.
              return new ForceChangePasswordSaveBtnBinding((LinearLayout) rootView, _saveButton, _layoutFirst,
                  _layoutSecond, _layoutThird, _titleText);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
