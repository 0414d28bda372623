/*
 * Binds one terms list item from a TermsModel. Its name resource goes into the title, its divider
 * flag sets the visibility of a separator view, and a click on the item layout calls the model's
 * click action. Bit 0x1 marks a new model and 0x2 a full invalidation; there are no observables,
 * so onFieldChange ignores every change.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import ua.ralnorex.cosmos.ui.onboarding.steps.terms.domain.model.TermsModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OnboardingTermsItemBindingImpl extends OnboardingTermsItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five slots: item layout 0, title 1, separator view 2, and the two icons, which carry
        // only ids, at 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leading_icon, 3);
        sViewsWithIds.put(R.id.trailing_icon, 4);
    }

    // views
    private final View mboundView2;
    // listeners
    private final View.OnClickListener mCallback2;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TermsModel model = this.model;
        int modelTitleRes = 0;
        boolean modelAccepted = false;

        // 0x3 covers a new model or invalidation. A null model leaves resource id 0 and a false
        // separator flag.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            modelTitleRes = model.getNameResId();
            modelAccepted = model.getShowDivider();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setVisibleOrInvisible(this.mboundView2, modelAccepted);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.titleText, modelTitleRes, null, null, null, null);
        }
        // The click listener is set only on invalidation, because it reads the current model when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemLayout.setOnClickListener(mCallback2);
        }
    }

    public OnboardingTermsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingTermsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // The callback is created before the first bind so that bit 0x2 can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((TermsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(TermsModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null model or a null click action makes the click do nothing.
        TermsModel model = this.model;
        if (model != null) {
            Function0 modelOnClick = model.getOnClick();
            if (modelOnClick != null) {
                modelOnClick.invoke();
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
