/*
 * Abstract base for a two-part text row. It exposes two inner LinearLayouts, a title, a subtitle,
 * an included dots layout and two included question-mark bindings, plus a background variable
 * whose setter the subclass implements. The constructor maps positional arguments to fields in an
 * order that differs from the declarations.
 */
package com.ralmetro.android.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class DetailsDefaultTextItemLayoutBinding extends ViewDataBinding {
    // fields
    @NonNull
    @SuppressLint("UnknownNullness")
    public final LinearLayout firstLayout;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final HorizontalDotsLayoutBinding dotsLayout;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final LinearLayout secondLayout;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final TextView titleView;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final TextView subtitleView;
    /**
     * Two separate bindings of the same question-mark layout: first sits in firstLayout and second
     * sits in secondLayout.
     */
    @NonNull
    @SuppressLint("UnknownNullness")
    public final QuestionMarkComponentLayoutBinding secondQuestionMark;
    @NonNull
    @SuppressLint("UnknownNullness")
    public final QuestionMarkComponentLayoutBinding firstQuestionMark;
    // variables
    @Nullable
    protected BackgroundRes background;
    public abstract void setBackground(@Nullable BackgroundRes Background);

    /**
     * Callers must pass the arguments in this order: first and second question mark, first layout,
     * title, dots, second layout, subtitle. LinearLayoutArg becomes firstLayout and
     * LinearLayout2Arg becomes secondLayout.
     */
    protected DetailsDefaultTextItemLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , QuestionMarkComponentLayoutBinding FirstQuestionMarkArg
        , QuestionMarkComponentLayoutBinding SecondQuestionMarkArg
        , LinearLayout LinearLayoutArg
        , TextView TitleViewArg
        , HorizontalDotsLayoutBinding DotsLayoutArg
        , LinearLayout LinearLayout2Arg
        , TextView SubtitleViewArg
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstQuestionMark = FirstQuestionMarkArg;
        this.secondQuestionMark = SecondQuestionMarkArg;
        // Mapping by argument position rather than field order is what keeps the two LinearLayouts
        // from being swapped.
        this.firstLayout = LinearLayoutArg;
        this.titleView = TitleViewArg;
        this.dotsLayout = DotsLayoutArg;
        this.secondLayout = LinearLayout2Arg;
        this.subtitleView = SubtitleViewArg;
    }

    public BackgroundRes getBackground() {
        return background;
    }
}
