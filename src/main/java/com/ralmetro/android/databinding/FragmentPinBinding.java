/*
 * Declares the view references for the PIN screen binding: five text views, a recycler view and
 * two included bindings for the toolbar section and the pin dots. The constructor assigns each of
 * them once, and they cannot change afterward.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPinBinding extends ViewDataBinding {

    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final RecyclerView recyclerView;
    /**
     * Included bindings, not views; the Impl registers both as contained bindings and forwards
     * lifecycle and invalidation calls to them.
     */
    public final PinDotsComponentBinding pinDotsComponent;
    public final ToolbarSectionBinding toolbarSection;

    /**
     * The parameter order must match the arguments that the Impl subclass passes. The ordinal
     * names do not follow slot numbers.
     */
    protected FragmentPinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            , TextView fourthTextView
            , TextView fifthTextView
            , RecyclerView recyclerView
            , PinDotsComponentBinding pinDotsComponentBinding
            , ToolbarSectionBinding toolbarSectionBinding) {
        // _localFieldCount sets how many observable slots the base class tracks; the Impl passes
        // 2, one per include.
        super(_bindingComponent, _root, _localFieldCount);

        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.recyclerView = recyclerView;
        this.pinDotsComponent = pinDotsComponentBinding;
        this.toolbarSection = toolbarSectionBinding;
    }
}
