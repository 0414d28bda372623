/*
 * Abstract binding for dialog content holding title, message and footer text views, two nested
 * bindings for a progress section and a button section, and a nullable confirmed flag. The
 * subclass implements setConfirmed; getConfirmed returns the stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PreRegistrationDialogContentBinding extends ViewDataBinding {

  public final TextView titleView;

  public final ConfirmationDialogButtonsSectionBinding buttonsSection;

  public final TextView messageView;

  public final ProgressComponentBinding progressSection;

  public final TextView footerView;

  protected Boolean confirmed;

  protected PreRegistrationDialogContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, ConfirmationDialogButtonsSectionBinding buttonsSection,
      TextView messageView, ProgressComponentBinding progressSection, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.buttonsSection = buttonsSection;
    this.messageView = messageView;
    this.progressSection = progressSection;
    this.footerView = footerView;
  }

  public abstract void setConfirmed(Boolean confirmed);

    public Boolean getConfirmed() {
        return confirmed;
    }
}
