/*
 * Exposes the costs-and-charges row: an icon, title, value and subtitle text, a LinearLayout
 * container, and the included question-mark binding. The subclass in this document builds that
 * child binding from an included layout and keeps it in step with this one.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CostsAndChargesItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    /**
     * This is a child binding rather than a view, so its views are reached through its own fields
     * and root.
     */
    @NonNull
    public final QuestionMarkComponentLayoutBinding questionMark;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitle;

    protected CostsAndChargesItemBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView value,
            @NonNull QuestionMarkComponentLayoutBinding questionMark,
            @NonNull LinearLayout container,
            @NonNull TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.questionMark = questionMark;
        this.container = container;
        this.subtitle = subtitle;
    }

}
