/*
 * Declares the four spacer views of the costs-and-charges spacing row and three nullable flags
 * that decide which spacers show. The subclass in this document stores the flags, marks them dirty
 * and maps them to spacer visibility.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CostsAndChargesSpaceItemBinding extends ViewDataBinding {

    @NonNull
    public final View firstSpace;
    @NonNull
    public final View secondSpace;
    @NonNull
    public final View thirdSpace;
    @NonNull
    public final View fourthSpace;
    /**
     * All three flags start null, which the subclass unboxes to false.
     */
    @Nullable
    protected Boolean primaryEnabled;
    @Nullable
    protected Boolean secondaryEnabled;
    @Nullable
    protected Boolean tertiaryEnabled;

    protected CostsAndChargesSpaceItemBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull View firstSpace,
            @NonNull View secondSpace,
            @NonNull View thirdSpace,
            @NonNull View fourthSpace) {
        super(bindingComponent, root, localFieldCount);
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.thirdSpace = thirdSpace;
        this.fourthSpace = fourthSpace;
    }

    /**
     * Only the tertiary flag has an abstract setter and a getter here. Primary and secondary are
     * set through the subclass or setVariable.
     */
    public abstract void setTertiaryEnabled(@Nullable Boolean tertiaryEnabled);

    public Boolean getTertiaryEnabled() {
        return tertiaryEnabled;
    }
}
