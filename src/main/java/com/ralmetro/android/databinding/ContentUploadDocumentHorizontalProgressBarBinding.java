/*
 * Declares the binding for a horizontal upload progress row: a LinearProgressIndicator and a
 * percentage TextView, fed by a bindable Integer progress whose setter is left to subclasses.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ContentUploadDocumentHorizontalProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView percentText;
    /**
     * This is a nullable boxed value; the implementation turns null into 0 for the bar before
     * display.
     */
    @Bindable
    protected Integer progress;

    protected ContentUploadDocumentHorizontalProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearProgressIndicator progressBar
            , TextView percentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public abstract void setProgress(@Nullable Integer progress);

    public Integer getProgress() {
        return progress;
    }
}
