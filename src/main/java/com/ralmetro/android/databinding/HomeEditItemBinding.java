/*
 * Base binding holding a single TextView in a final field, set once by the subclass constructor.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeEditItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    protected HomeEditItemBinding(@Nullable Object _bindingComponent,
                                  @NonNull
                                  android.view.View _root, int _localFieldCount, @NonNull
                                  android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
