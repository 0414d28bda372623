/*
 * Declares the binding for an upload progress row with a LinearProgressIndicator and a label
 * TextView, driven by a bindable Integer progress whose setter subclasses implement. In the
 * implementation only the bar reflects the value, while the label is set from a fixed resource.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ContentUploadProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView labelText;
    @Bindable
    protected Integer progress;

    protected ContentUploadProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearProgressIndicator progressBar
            , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.labelText = labelText;
    }

    public abstract void setProgress(@Nullable Integer progress);

    public Integer getProgress() {
        return progress;
    }
}
