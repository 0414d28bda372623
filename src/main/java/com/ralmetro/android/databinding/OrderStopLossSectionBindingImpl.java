/*
 * Binds the stop-loss section's views to LiveData exposed by an OrderDataChangedHandler and an
 * OrderProtectionBlockHandler. Setters and LiveData callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * sources whose masks match, and writes the values into the views. Bit 0x200, set by
 * invalidateAll, is part of every mask, so a full invalidation refreshes every view and also
 * attaches the click listener that routes valueText clicks to resetStopLoss.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderProtectionBlockHandler;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OrderStopLossSectionBindingImpl extends OrderStopLossSectionBinding implements OnClickListener.Listener {
    /**
     * Null here means the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that mapBindings finds by id rather than by tag. It maps each one to its
     * slot in the bindings array (8, 9 and 10), and slots 0 to 7 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.decreaseButton, 8);
        sViewsWithIds.put(R.id.toggleButton, 9);
        sViewsWithIds.put(R.id.increaseButton, 10);
    }
    /**
     * Holds the one click callback. It forwards to _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps 11 slots across the given root views and passes the filled array to the private
     * constructor.
     */
    public OrderStopLossSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the parameter order: slot 9 becomes amountInput, slot 0
     * amountLayout, slot 2 the switch and slot 1 topCaption. A view of the wrong type in a slot
     * fails the cast with ClassCastException. The count 6 gives one observer slot to each LiveData
     * registered in executeBindings.
     */
    private OrderStopLossSectionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 6
            , (LinearLayout) bindings[0]
            , (EditText) bindings[9]
            , (TextView) bindings[7]
            , (HoldableImageView) bindings[8]
            , (HoldableImageView) bindings[10]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (SwitchMaterial) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate slots 0 to 7. The three views found by
        // id keep their tags.
        this.amountLayout.setTag(null);
        this.captionText.setTag(null);
        this.toggleLayout.setTag(null);
        this.hintText.setTag(null);
        this.headerText.setTag(null);
        this.valueText.setTag(null);
        this.protectionSwitch.setTag(null);
        this.topCaption.setTag(null);
        // Associates each root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(roots);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x200 alone is enough, since every mask tested in
        // executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including a bit a setter added after the last
        // pass cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type for a
        // known id fails in the cast with ClassCastException.
        boolean variableSet = true;
            if (BR.dataChangedHandler == variableId) {
                setDataChangedHandler((OrderDataChangedHandler) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((OrderViewModel) variable);
            }
            else if (BR.protectionBlockHandler == variableId) {
                setProtectionBlockHandler((OrderProtectionBlockHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x40 is in the header, caption, visible and enabled masks (0x241, 0x242, 0x248, 0x260).
     * A new handler therefore re-reads and re-registers those four LiveData. A null handler
     * unregisters them, so the views get null text and false flags.
     */
    @Override
    public void setDataChangedHandler(@Nullable OrderDataChangedHandler DataChangedHandler) {
        this.mDataChangedHandler = DataChangedHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dataChangedHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setProtectionBlockHandler(@Nullable OrderProtectionBlockHandler ProtectionBlockHandler) {
        this.mProtectionBlockHandler = ProtectionBlockHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.protectionBlockHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderLiveDataChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onCaptionLiveDataChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onValueLiveDataChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onVisibleLiveDataChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onHintLiveDataChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onEnabledLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports each change as BR._all. The bit set here is the one the header mask 0x241
     * tests, so only the header is re-read. The five handlers below follow the same pattern with
     * bits 0x2 to 0x20.
     */
    private boolean onHeaderLiveDataChanged(LiveData<String> HeaderLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCaptionLiveDataChanged(LiveData<String> CaptionLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onValueLiveDataChanged(LiveData<String> ValueLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives two views at once: the toggle row's visibility and the switch's checked
     * state.
     */
    private boolean onVisibleLiveDataChanged(LiveData<Boolean> VisibleLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintLiveDataChanged(LiveData<String> HintLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledLiveDataChanged(LiveData<Boolean> EnabledLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> headerLiveData = null;
        String headerLiveDataGetValue = null;
        boolean visibleLiveDataGetValueB = false;
        LiveData<String> captionLiveData = null;
        OrderDataChangedHandler dataChangedHandler = mDataChangedHandler;
        String captionLiveDataGetValue = null;
        LiveData<String> valueLiveData = null;
        LiveData<Boolean> visibleLiveData = null;
        Boolean visibleLiveDataGetValue = null;
        String valueLiveDataGetValue = null;
        LiveData<String> hintLiveData = null;
        int hint = 0;
        boolean captionLiveDataGetValueIsEmpty = false;
        String HintValue = null;
        OrderProtectionBlockHandler protectionBlockHandler = mProtectionBlockHandler;
        LiveData<Boolean> enabledLiveData = null;
        Boolean enabledLiveDataGetValue = null;
        boolean enabledLiveDataGetValueB = false;

        // Each read block runs when its LiveData bit, its handler's bit or 0x200 is set. For
        // example, after only setDataChangedHandler the flags are 0x40, and 0x40 & 0x241 is
        // non-zero, so the header is re-read.
        if ((dirtyFlags & 0x241L) != 0) {

                if (dataChangedHandler != null) {
                    // read dataChangedHandler.headerLiveData
                    headerLiveData = dataChangedHandler.getAmountText();
                }
                // Registration runs even when the handler is null, and passing null drops any
                // observer on slot 0. LiveData only delivers changes once the binding has a
                // lifecycle owner.
                updateLiveDataRegistration(0, headerLiveData);


                // A LiveData with no value yet yields null, which reaches setText as null text.
                if (headerLiveData != null) {
                    // read dataChangedHandler.headerLiveData.getValue()
                    headerLiveDataGetValue = headerLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x242L) != 0) {

                if (dataChangedHandler != null) {
                    // read dataChangedHandler.captionLiveData
                    captionLiveData = dataChangedHandler.getPriceErrorText();
                }
                updateLiveDataRegistration(1, captionLiveData);


                if (captionLiveData != null) {
                    // read dataChangedHandler.captionLiveData.getValue()
                    captionLiveDataGetValue = captionLiveData.getValue();
                }


                // read !TextUtils.isEmpty(dataChangedHandler.captionLiveData.getValue())
                captionLiveDataGetValueIsEmpty = !TextUtils.isEmpty(captionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (protectionBlockHandler != null) {
                    // read protectionBlockHandler.valueLiveData
                    valueLiveData = protectionBlockHandler.getStopLossType();
                }
                updateLiveDataRegistration(2, valueLiveData);


                if (valueLiveData != null) {
                    // read protectionBlockHandler.valueLiveData.getValue()
                    valueLiveDataGetValue = valueLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x248L) != 0) {

                if (dataChangedHandler != null) {
                    // read dataChangedHandler.visibleLiveData
                    // The stop loss's own state, which updateMarginState sets (the take profit's is
                    // set by updateStopLossState): fieldsEnabled checks the switch, checkBoxVisible enables it.
                    visibleLiveData = dataChangedHandler.getEnabledFlag();
                }
                updateLiveDataRegistration(3, visibleLiveData);


                if (visibleLiveData != null) {
                    // read dataChangedHandler.visibleLiveData.getValue()
                    visibleLiveDataGetValue = visibleLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(dataChangedHandler.visibleLiveData.getValue())
                visibleLiveDataGetValueB = ViewDataBinding.safeUnbox(visibleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (protectionBlockHandler != null) {
                    // read protectionBlockHandler.hintLiveData
                    hintLiveData = protectionBlockHandler.getStopLossHint();
                }
                updateLiveDataRegistration(4, hintLiveData);


                if (hintLiveData != null) {
                    // read protectionBlockHandler.hintLiveData.getValue()
                    HintValue = hintLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x260L) != 0) {

                if (dataChangedHandler != null) {
                    // read dataChangedHandler.enabledLiveData
                    enabledLiveData = dataChangedHandler.getCheckBoxState();
                }
                updateLiveDataRegistration(5, enabledLiveData);


                if (enabledLiveData != null) {
                    // read dataChangedHandler.enabledLiveData.getValue()
                    enabledLiveDataGetValue = enabledLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(dataChangedHandler.enabledLiveData.getValue())
                enabledLiveDataGetValueB = ViewDataBinding.safeUnbox(enabledLiveDataGetValue);
        }
        // Only a full invalidation sets 0x200. The title resource and the click listener are
        // therefore applied on the first bind and after invalidateAll, but not on ordinary
        // updates.
        if ((dirtyFlags & 0x200L) != 0) {
            // read @string/stop_loss_title
            hint = R.string.stop_loss_title;
        }
        // Views are written only after every source has been read, and each write uses the same
        // mask as its read.
        if ((dirtyFlags & 0x242L) != 0) {

            TextViewBindingAdapter.setText(this.captionText, captionLiveDataGetValue);
            // The second argument is true exactly when the caption text is neither null nor empty.
            // An error string therefore shows the caption, while null or empty text passes false.
            BindingAdapterKt.setVisible(this.captionText, captionLiveDataGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // One value feeds both calls. When getEnabledFlag holds true, both receive true. A
            // null or unset value unboxes to false for both, so the switch is unchecked.
            BindingAdapterKt.setVisible(this.toggleLayout, visibleLiveDataGetValueB);
            CompoundButtonBindingAdapter.setChecked(this.protectionSwitch, visibleLiveDataGetValueB);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, HintValue);
        }
        // Enabled state comes from a separate source, getCheckBoxState, so the switch can be
        // checked but disabled. A null value disables it.
        if ((dirtyFlags & 0x260L) != 0) {

            this.protectionSwitch.setEnabled(enabledLiveDataGetValueB);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, headerLiveDataGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.valueText.setOnClickListener(mCallback1);
            // topCaption receives the string resource id held in the local named hint. The
            // hintText view instead gets HintValue from getStopLossHint.
            BindingAdapterKt.setTextRes(this.topCaption, hint, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // valueText shows getStopLossType's current value, and clicking it resets the stop
            // loss through mCallback1.
            TextViewBindingAdapter.setText(this.valueText, valueLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // protectionBlockHandler != null
        boolean protectionBlockHandlerJavaLangObjectNull = false;
        // protectionBlockHandler
        OrderProtectionBlockHandler protectionBlockHandler = mProtectionBlockHandler;



        // sourceId is not checked because mCallback1 is the only callback. A click with no
        // protection handler set does nothing.
        protectionBlockHandlerJavaLangObjectNull = (protectionBlockHandler) != (null);
        if (protectionBlockHandlerJavaLangObjectNull) {



            // The handler is read at click time, so a handler set after the first bind still
            // receives clicks.
            protectionBlockHandler.resetStopLoss();
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataChangedHandler.headerLiveData
        flag 1 (0x2L): dataChangedHandler.captionLiveData
        flag 2 (0x4L): protectionBlockHandler.valueLiveData
        flag 3 (0x8L): dataChangedHandler.visibleLiveData
        flag 4 (0x10L): protectionBlockHandler.hintLiveData
        flag 5 (0x20L): dataChangedHandler.enabledLiveData
        flag 6 (0x40L): dataChangedHandler
        flag 8 (0x100L): protectionBlockHandler
        flag 9 (0x200L): @string/stop_loss_title
    flag mapping end*/
}
