/*
 * Binds the take-profit section of an order form to two handlers. LiveData from the data-changed
 * handler drives the header text, whether the protection switch is enabled and checked, the toggle
 * layout's visibility and the hint text. LiveData from the protection-block handler drives the
 * value and caption texts. One long bitmask tracks what changed: setters and LiveData observers
 * set bits, and executeBindings takes and clears the mask, re-reads and re-registers only the
 * LiveData whose bits are set, and then writes the views. Clicking the value text calls the
 * protection-block handler's resetTakeProfit through a click callback.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor routes
 * back to handleClick.
 */
public class OrderTakeProfitSectionBindingImpl extends OrderTakeProfitSectionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener instance with callback id 1, created once and attached to valueText only during
     * a full rebind.
     */
    private final View.OnClickListener mCallback;
    /**
     * Bits 0x1 to 0x20 mark LiveData local fields 0 to 5 as changed, 0x40 a new data-changed
     * handler, 0x100 a new protection-block handler and 0x200 a full rebind; the -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the minus button, input and plus button ids to slots 8, 9 and 10 of the array that
        // mapBindings fills, because these views are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.take_profit_minus, 8);
        sViewsWithIds.put(R.id.take_profit_input, 9);
        sViewsWithIds.put(R.id.take_profit_plus, 10);
    }

    public OrderTakeProfitSectionBindingImpl(DataBindingComponent dataBindingComponent, View[] views) {
        // Eleven slots cover the eight tagged views and the three views found by id.
        this(dataBindingComponent, views, ViewDataBinding.mapBindings(dataBindingComponent, views, 11, sIncludes, sViewsWithIds));
    }

    private OrderTakeProfitSectionBindingImpl(DataBindingComponent dataBindingComponent, View[] views, Object[] os) {
        // 6 is the number of observed LiveData local fields, matching cases 0 to 5 in
        // onFieldChange.
        super(dataBindingComponent, views[0], 6, (LinearLayout) os[0], (EditText) os[9], (TextView) os[7], (HoldableImageView) os[8], (HoldableImageView) os[10], (LinearLayout) os[3], (TextView) os[5], (TextView) os[6], (TextView) os[4], (SwitchMaterial) os[2], (TextView) os[1]);
        amountLayout.setTag(null);
        hintText.setTag(null);
        toggleLayout.setTag(null);
        captionText.setTag(null);
        headerText.setTag(null);
        valueText.setTag(null);
        protectionSwitch.setTag(null);
        topCaption.setTag(null);

        setRootTag(views);
        mCallback = new OnClickListener(this, 1);
        // Sets only 0x200 and schedules the first executeBindings, which then binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or LiveData change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so one pass after this re-reads
            // every LiveData and also re-applies the click listener and top caption.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets the matching bit; for example, slot 5 (errorState) sets 0x20. Returning
        // true lets the base class schedule a rebind.
        switch (localFieldId) {

            case 0:
                return onDirtyFlag1Changed((LiveData) observable, fieldId);
            case 1:
                return onDirtyFlag2Changed((LiveData) observable, fieldId);
            case 2:
                return onDirtyFlag4Changed((LiveData) observable, fieldId);
            case 3:
                return onDirtyFlag8Changed((LiveData) observable, fieldId);
            case 4:
                return onDirtyFlag16Changed((LiveData) observable, fieldId);
            case 5:
                return onDirtyFlag32Changed((LiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (BR.dataChangedHandler == variableId) {
            setDataChangedHandler((OrderDataChangedHandler) object);
        } else if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) object);
        } else if (BR.protectionBlockHandler == variableId) {
            setProtectionBlockHandler((OrderProtectionBlockHandler) object);
        } else handled = false;
        return handled;
    }

    /**
     * Acts only on a whole-value change (BR._all); for any other field id no bit is set and false
     * is returned, which holds for all six of these methods.
     */
    private boolean onDirtyFlag8Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onDirtyFlag16Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onDirtyFlag32Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onDirtyFlag2Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onDirtyFlag4Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onDirtyFlag1Changed(LiveData m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time, so the current handler is used even if it was set
        // after the listener was attached, and a null handler makes the click do nothing; sourceId
        // is not checked because 1 is the only callback id.
        OrderProtectionBlockHandler handler = mProtectionBlockHandler;
        if (handler != null) {
            handler.resetTakeProfit();
        }
    }


    @Override
    public void setDataChangedHandler(OrderDataChangedHandler dataChangedHandler) {
        this.mDataChangedHandler = dataChangedHandler;
        synchronized (this) {
            // 0x40 is in the header, switch-enabled, switch-checked and hint masks, so all four
            // LiveData are fetched again from the new handler and re-registered.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.dataChangedHandler);
        super.requestRebind();
    }

    @Override
    public void setProtectionBlockHandler(OrderProtectionBlockHandler protectionBlockHandler) {
        this.mProtectionBlockHandler = protectionBlockHandler;
        synchronized (this) {
            // 0x100 re-runs only the value-text and caption blocks, the two that read from this
            // handler.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.protectionBlockHandler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<String> valueTextData;
        LiveData<String> captionTextData;
        LiveData<Boolean> switchEnabledData;
        LiveData<String> headerTextData;
        String s4 = null;
        String s1 = null;
        int i1 = 0;
        String s2 = null;
        boolean b4 = false;
        boolean b3 = false;
        Boolean bo1 = null;
        Boolean bo2 = null;
        LiveData<Boolean> switchCheckedData;
        boolean b1 = false;
        LiveData<String> hintTextData;
        String so1 = null;

        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving during the pass sets a fresh
            // bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderDataChangedHandler dataChangedHandler = this.mDataChangedHandler;
        OrderProtectionBlockHandler protectionBlockHandler = this.mProtectionBlockHandler;

        // 0x27a is the union of the four data-changed-handler masks. Example: errorState emits, so
        // onFieldChange(5) sets 0x20; 0x27a & 0x20 is non-zero, but only the 0x260 check inside
        // passes, so only the hint is re-read and rebound.
        if ((dirtyFlags & 0x27aL) != 0) {
            if ((dirtyFlags & 0x242L) != 0) {
                if (dataChangedHandler != null) {
                    headerTextData = dataChangedHandler.getAmountText();
                } else {
                    headerTextData = null;
                }
                // Slot 1 now observes this LiveData, or nothing when it is null, so its later
                // emissions come back as onFieldChange(1).
                updateLiveDataRegistration(1, headerTextData);
                if (headerTextData != null) {
                    s4 = headerTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (dataChangedHandler != null) {
                    switchEnabledData = dataChangedHandler.getCheckBoxEnabled();
                } else {
                    switchEnabledData = null;
                }
                updateLiveDataRegistration(3, switchEnabledData);
                if (switchEnabledData != null) {
                    bo1 = switchEnabledData.getValue();
                }
                // safeUnbox turns null into false, so the switch stays disabled until the LiveData
                // holds true.
                b4 = ViewDataBinding.safeUnbox(bo1);
            }
            if ((dirtyFlags & 0x250L) != 0) {
                if (dataChangedHandler != null) {
                    // The take profit's own state and error, which updateStopLossState sets.
                    switchCheckedData = dataChangedHandler.getEnabledState();
                } else {
                    switchCheckedData = null;
                }
                updateLiveDataRegistration(4, switchCheckedData);
                if (switchCheckedData != null) {
                    bo2 = switchCheckedData.getValue();
                }
                // The same flag hides toggleLayout and unchecks the switch when the value is null
                // or false.
                b1 = ViewDataBinding.safeUnbox(bo2);
            }
            if ((dirtyFlags & 0x260L) != 0) {
                if (dataChangedHandler != null) {
                    hintTextData = dataChangedHandler.getErrorState();
                } else {
                    hintTextData = null;
                }
                updateLiveDataRegistration(5, hintTextData);
                if (hintTextData != null) {
                    s2 = hintTextData.getValue();
                }

                // Null and empty messages both hide the hint text.
                b3 = !TextUtils.isEmpty(s2);
            }
        }
        if ((dirtyFlags & 0x200) != 0) {
            // Fixed string id, applied only on a full rebind.
            i1 = R.string.take_profit_info;
        }
        // 0x305 joins the two protection-handler masks, so 0x100 from setProtectionBlockHandler or
        // 0x200 enters both inner blocks.
        if ((dirtyFlags & 0x305) != 0) {
            if ((dirtyFlags & 0x301) != 0) {
                if (protectionBlockHandler != null) {
                    valueTextData = protectionBlockHandler.getTakeProfitType();
                } else {
                    valueTextData = null;
                }
                updateLiveDataRegistration(0, valueTextData);
                if (valueTextData != null) {
                    s1 = valueTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x304) != 0) {
                if (protectionBlockHandler != null) {
                    captionTextData = protectionBlockHandler.getTakeProfitHint();
                } else {
                    captionTextData = null;
                }
                updateLiveDataRegistration(2, captionTextData);
                if (captionTextData != null) {
                    so1 = captionTextData.getValue();
                }
            }
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as the read that filled its value, so a view is never set from a default that was
        // not re-read.
        if ((dirtyFlags & 0x260) != 0) {
            TextViewBindingAdapter.setText(hintText, s2);
            BindingAdapterKt.setVisible(hintText, b3);
        }
        if ((dirtyFlags & 0x250) != 0) {
            BindingAdapterKt.setVisible(toggleLayout, b1);
            CompoundButtonBindingAdapter.setChecked(protectionSwitch, b1);
        }
        if ((dirtyFlags & 0x304) != 0) {
            TextViewBindingAdapter.setText(captionText, so1);
        }
        if ((dirtyFlags & 0x242) != 0) {
            TextViewBindingAdapter.setText(headerText, s4);
        }
        if ((dirtyFlags & 0x200) != 0) {
            // The listener and top caption depend on no variable, so they are applied only on a
            // full rebind.
            valueText.setOnClickListener(mCallback);
            BindingAdapterKt.setTextRes(topCaption, i1, null);
        }
        if ((dirtyFlags & 0x301) != 0) {
            TextViewBindingAdapter.setText(valueText, s1);
        }
        if ((dirtyFlags & 0x248) != 0) {
            protectionSwitch.setEnabled(b4);
        }
    }
}
