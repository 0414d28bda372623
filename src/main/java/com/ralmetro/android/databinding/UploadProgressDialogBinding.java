/*
 * Declares a dialog binding that holds an included progress-bar binding and an Integer progress
 * value, which the subclass sets and uses to drive the included bar.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UploadProgressDialogBinding extends ViewDataBinding {
  public final ContentUploadProgressBarBinding progressBar;

  protected Integer mProgress;

  protected UploadProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentUploadProgressBarBinding progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setProgress(Integer progress);

    public Integer getProgress() {
        return mProgress;
    }
}
