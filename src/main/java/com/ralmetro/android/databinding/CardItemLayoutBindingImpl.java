/*
 * Binds a verification card. Status text and icon go onto the action button, background resource
 * and tint onto the card layout, and a click listener plus a fixed icon, colour and text onto an
 * included button component. The setters for verifyStatus (0x2), backgroundRes (0x4) and
 * cardHolder (0x8) store the value, set a dirty bit and request a rebind. Bit 0x1 marks a change
 * in the included binding and 0x40 a full rebind. executeBindings applies the changed parts, then
 * runs the included binding's pending bindings; invalidation, pending checks and the lifecycle
 * owner are also forwarded to it.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.CardItemViewHolder;
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus;
import ua.gartevan.cosmos.ui.documents.VerificationCenterViewModel;

public class CardItemLayoutBindingImpl extends CardItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Registers the button_component include inside the view at slot 2, so mapBindings puts
        // its binding in slot 3.
        sIncludes.setIncludes(2
                , new String[]{"button_component"}
                , new int[]{3}
                , new int[]{R.layout.button_component});
        sViewsWithIds = new SparseIntArray();
        // The status and title texts have no expressions and are found by id in slots 4 and 5.
        // With the root, button, card layout and include, that makes six slots.
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Created lazily in executeBindings the first time a non-null card holder is bound.
     */
    private OnClickListenerImpl mCardHolderOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;


    public CardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (ButtonComponentBinding) bindings[3]
                , (Button) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardLayout.setTag(null);
        setContainedBinding(this.buttonComponent);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, because its bindings are tracked apart from
        // this class's dirty flags.
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this class's own
        // flags are clear.
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding follows the same lifecycle as this
        // one.
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.verifyStatus == variableId) {
            setVerifyStatus((MyProfileVerifyStatus) variable);
        } else if (BR.backgroundRes == variableId) {
            setBackgroundRes((BackgroundRes) variable);
        } else if (BR.cardHolder == variableId) {
            setCardHolder((CardItemViewHolder) variable);
        } else if (BR.drawableResId == variableId) {
            setDrawableResId((Integer) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VerificationCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDrawableResId(Integer drawableResId) {
        this.drawableResId = drawableResId;
    }

    @Override
    public void setCardHolder(CardItemViewHolder cardHolder) {
        this.cardHolder = cardHolder;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cardHolder);
        super.requestRebind();
    }

    public void setViewModel(VerificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setVerifyStatus(MyProfileVerifyStatus verifyStatus) {
        this.verifyStatus = verifyStatus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.verifyStatus);
        super.requestRebind();
    }

    public void setBackgroundRes(BackgroundRes backgroundRes) {
        this.backgroundRes = backgroundRes;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change reported for the included binding as a whole sets bit 0x1. No mask in
     * executeBindings tests that bit, so it only marks this binding as pending until the next
     * pass.
     */
    private boolean onChangeButtonComponent(ButtonComponentBinding buttonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyProfileVerifyStatus verifyStatus = this.verifyStatus;
        BackgroundRes backgroundRes = this.backgroundRes;
        CardItemViewHolder cardHolder = this.cardHolder;
        int buttonIconRes = 0;
        int verifyStatusDrawableRes;
        int verifyStatusText;
        // Mask 0x42 is the status bit plus the full-rebind bit. A null status leaves both resource
        // ids at 0, and those zeros are still passed to the adapters below.
        if ((dirtyFlags & 0x42L) != 0 && verifyStatus != null) {
            verifyStatusText = verifyStatus.getText();
            verifyStatusDrawableRes = verifyStatus.getDrawableRes();
        } else {
            verifyStatusDrawableRes = 0;
            verifyStatusText = 0;
        }
        int backgroundResBgTint;
        int backgroundResBgRes;
        if ((dirtyFlags & 0x44L) != 0 && backgroundRes != null) {
            backgroundResBgTint = backgroundRes.getBgTint();
            backgroundResBgRes = backgroundRes.getBgRes();
        } else {
            backgroundResBgRes = 0;
            backgroundResBgTint = 0;
        }
        OnClickListenerImpl cardHolderOnClick;
        // A null card holder yields a null listener, so a rebind with no holder removes click
        // handling from the button component's root.
        if ((dirtyFlags & 0x48L) != 0 && cardHolder != null) {
            // the listener instance is reused across rebinds
            OnClickListenerImpl cardHolderOnClickAndroidViewViewOnClickListener = mCardHolderOnClickAndroidViewViewOnClickListener;
            if (cardHolderOnClickAndroidViewViewOnClickListener == null) {
                cardHolderOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mCardHolderOnClickAndroidViewViewOnClickListener = cardHolderOnClickAndroidViewViewOnClickListener;
            }
            cardHolderOnClick = cardHolderOnClickAndroidViewViewOnClickListener.setCardHolder(cardHolder);
        } else {
            cardHolderOnClick = null;
        }
        int buttonAttr;
        int buttonTextRes;
        // The button's icon, tint attribute and text are constants set only on a full rebind.
        // buttonIconRes is already initialised to 0, so the else branch does not reset it.
        if ((dirtyFlags & 0x40L) != 0) {
            buttonAttr = R.attr.cardButtonTint;
            buttonIconRes = R.drawable.ic_card_button;
            buttonTextRes = R.string.card_button_text;
        } else {
            buttonAttr = 0;
            buttonTextRes = 0;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapterKt.setBackgroundRes(this.cardLayout, backgroundResBgRes);
            BindingAdapterKt.setBackgroundTint(this.cardLayout, backgroundResBgTint);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The listener goes on the included layout's root view, not on actionButton.
            this.buttonComponent.getRoot().setOnClickListener(cardHolderOnClick);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonComponent.setIconRes(buttonIconRes);
            this.buttonComponent.setColorAttr(buttonAttr);
            this.buttonComponent.setTextRes(buttonTextRes);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapterKt.setStartDrawable(this.actionButton, verifyStatusDrawableRes);
            BindingAdapterKt.setTextResource(this.actionButton, verifyStatusText, null, null, null, null);
        }
        // Runs the included binding's pending work in the same pass, after the setters above have
        // updated it.
        executeBindingsOn(buttonComponent);
    }

    /**
     * Adapts a card holder to View.OnClickListener; the single instance per binding holds
     * whichever holder was bound last.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CardItemViewHolder value;

        public OnClickListenerImpl setCardHolder(CardItemViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller clear the listener instead of
            // installing one whose onClick would call through a null value.
            return ((value == null) ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
