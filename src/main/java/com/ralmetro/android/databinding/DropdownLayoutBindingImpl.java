/*
 * Shows a DropdownModel in a row of text views and forwards clicks on the inner ConstraintLayout
 * to the model's onClick function. setModel stores the model, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings reads the model's icon, text and label
 * whenever either bit is set. It attaches the click listener only under 0x2, because the listener
 * reads the current model at click time and never needs replacing.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.listselection.DropdownModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class DropdownLayoutBindingImpl extends DropdownLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon view is found by id, at slot 5; the other views come from binding tags in
        // a six-slot array.
        sViewsWithIds.put(R.id.j5, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback1;

    public DropdownLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DropdownLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it exists for the bind that attaches it; 1 is the
        // sourceId passed back on click.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((DropdownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View __internalViewArg0) {
        DropdownModel model = this.model;
        if (model != null) {
            Function0<Unit> modelOnClick = model.getOnClick();
            if (modelOnClick != null) {
                modelOnClick.invoke();
            }
        }
    }

    @Override
    public void setModel(@Nullable DropdownModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass uses the same instance
        // even if setModel runs meanwhile.
        DropdownModel model = this.model;
        String modelTag = null;
        String modelValueText = null;
        boolean modelTagJavaLangObjectNull = false;
        String modelSubtitle = null;

        // Example: after setModel on an already bound view, the flags are 0x1; 0x1 & 0x3 is
        // nonzero so the texts update, while 0x1 & 0x2 is zero so the listener is left as it is. A
        // null model leaves all three strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    modelTag = model.getIcon();
                    modelValueText = model.getText();
                    modelSubtitle = model.getLabel();
                }
                // the title is shown only when the model has a tag
                modelTagJavaLangObjectNull = (modelTag) != (null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTag);
            // titleText gets the icon string as its text, and setVisible receives false whenever
            // that string is null.
            BindingAdapterKt.setVisible(this.titleText, modelTagJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
            TextViewBindingAdapter.setText(this.valueText, modelValueText);
        }
    }
    // pending rebind bits: 0x1 for the model, 0x2 for the initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
