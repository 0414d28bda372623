/*
 * Abstract base for a daily price row. It exposes a title, a subtitle, a seek bar and an included
 * question-mark binding, plus one background variable whose setter the subclass implements.
 */
package com.ralmetro.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsDailyPriceItemLayoutBinding extends ViewDataBinding {
    // fields
    @NonNull
    @SuppressLint("UnknownNullness")
    public final QuestionMarkComponentLayoutBinding questionMark;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final TextView titleView;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final TextView subtitleView;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final SeekBar seekBar;
    // variables
    @Nullable
    protected BackgroundRes background;
    public abstract void setBackground(@Nullable BackgroundRes Background);

    /**
     * The argument order differs from the field declaration order: the three views come first and
     * the included question-mark binding comes last.
     */
    protected DetailsDailyPriceItemLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView TitleViewArg
        , TextView SubtitleViewArg
        , SeekBar SeekBarArg
        , QuestionMarkComponentLayoutBinding QuestionMarkArg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = TitleViewArg;
        this.subtitleView = SubtitleViewArg;
        this.seekBar = SeekBarArg;
        this.questionMark = QuestionMarkArg;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
