/*
 * Keeps the reminder fields form and an AlertEditorViewModel in step in both directions. From
 * model to views, executeBindings reads three ObservableInt selections and two ObservableField
 * strings from the view model's fields handler, plus option arrays from its alertData LiveData,
 * and pushes them into three spinners and two EditTexts. From views to model, five
 * InverseBindingListener objects write each spinner position and each EditText string back into
 * those same observables. Observable changes, setViewModel and invalidateAll only set bits in
 * mDirtyFlags, and each bit selects which reads and writes the next executeBindings pass performs.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorFieldsHandler;
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class AlertReminderFieldsBindingImpl extends AlertReminderFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No includes; the table layout is the only view located by id, at index 12, while indices 0
     * to 11 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.S0, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * These labels exist only in this class; they get a string resource on a full rebind and take
     * no other data.
     */
    private final TextView label4;
    private final TextView label5;
    private final TextView label6;
    // listeners
    private InverseBindingListener firstSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fieldsHandler.alertType.get()
            final int firstSpinnerValue = AlertReminderFieldsBindingImpl.this.firstSpinner.getSelectedItemPosition();
            final AlertEditorViewModel viewModel = AlertReminderFieldsBindingImpl.this.mViewModel;
            // If the view model, its fields handler or the observable is null, the position is
            // dropped rather than stored.
            if (viewModel != null) {
                final AlertEditorFieldsHandler viewModelFieldsHandler = viewModel.getFieldsHandler();
                if (viewModelFieldsHandler != null) {
                    final ObservableInt viewModelFieldsHandlerAlertType = viewModelFieldsHandler.getAlertType();
                    if (viewModelFieldsHandlerAlertType != null) {
                        // ObservableInt.set notifies only when the value changes, so the rebind
                        // that follows a user's pick does not echo back endlessly.
                        viewModelFieldsHandlerAlertType.set(firstSpinnerValue);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the second spinner, writing into fieldsHandler.comparison.
     */
    private InverseBindingListener secondSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fieldsHandler.comparison.get()
            final int secondSpinnerValue = AlertReminderFieldsBindingImpl.this.secondSpinner.getSelectedItemPosition();
            final AlertEditorViewModel viewModel = AlertReminderFieldsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final AlertEditorFieldsHandler viewModelFieldsHandler = viewModel.getFieldsHandler();
                if (viewModelFieldsHandler != null) {
                    final ObservableInt viewModelFieldsHandlerComparison = viewModelFieldsHandler.getComparison();
                    if (viewModelFieldsHandlerComparison != null) {
                        viewModelFieldsHandlerComparison.set(secondSpinnerValue);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for the third spinner, writing into fieldsHandler.repeatMode.
     */
    private InverseBindingListener thirdSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fieldsHandler.repeatMode.get()
            final int thirdSpinnerValue = AlertReminderFieldsBindingImpl.this.thirdSpinner.getSelectedItemPosition();
            final AlertEditorViewModel viewModel = AlertReminderFieldsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final AlertEditorFieldsHandler viewModelFieldsHandler = viewModel.getFieldsHandler();
                if (viewModelFieldsHandler != null) {
                    final ObservableInt viewModelFieldsHandlerRepeatMode = viewModelFieldsHandler.getRepeatMode();
                    if (viewModelFieldsHandlerRepeatMode != null) {
                        viewModelFieldsHandlerRepeatMode.set(thirdSpinnerValue);
                    }
                }
            }
        }
    };
    /**
     * Writes the text of valueView into fieldsHandler.price as a String; no parsing happens here.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fieldsHandler.price.get()
            final String firstInputValue = TextViewBindingAdapter.getTextString(AlertReminderFieldsBindingImpl.this.valueView);
            final AlertEditorViewModel viewModel = AlertReminderFieldsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final AlertEditorFieldsHandler viewModelFieldsHandler = viewModel.getFieldsHandler();
                if (viewModelFieldsHandler != null) {
                    final ObservableField<String> viewModelFieldsHandlerPrice = viewModelFieldsHandler.getPrice();
                    if (viewModelFieldsHandlerPrice != null) {
                        // The store triggers onChangePrice and a rebind;
                        // TextViewBindingAdapter.setText then finds the EditText already holding
                        // the same text and leaves it alone, so the cursor is not moved.
                        viewModelFieldsHandlerPrice.set(firstInputValue);
                    }
                }
            }
        }
    };
    /**
     * Copies input2's text into fieldsHandler.symbol, with the same null checks as the other
     * listeners.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fieldsHandler.symbol.get()
            final String secondInputValue = TextViewBindingAdapter.getTextString(AlertReminderFieldsBindingImpl.this.input2);
            final AlertEditorViewModel viewModel = AlertReminderFieldsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                final AlertEditorFieldsHandler viewModelFieldsHandler = viewModel.getFieldsHandler();
                if (viewModelFieldsHandler != null) {
                    final ObservableField<String> viewModelFieldsHandlerSymbol = viewModelFieldsHandler.getSymbol();
                    if (viewModelFieldsHandlerSymbol != null) {
                        viewModelFieldsHandlerSymbol.set(secondInputValue);
                    }
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 alertData, 0x2 symbol, 0x4 alertType, 0x8 price, 0x10 repeatMode, 0x20
     * comparison (local field ids 0 to 5 as bit positions), 0x40 viewModel set, 0x80 full rebind.
     * Every mask in executeBindings includes 0xc0, so a new view model or invalidateAll refreshes
     * every bound value; the labels and listeners, however, need 0x80.
     */
    private long mDirtyFlags = -1L;

    public AlertReminderFieldsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private AlertReminderFieldsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Index map for the superclass: 9 to 11 are the spinners, 12 the table layout, 5 label1, 4
        // valueView, 3 label2, 2 input2 and 1 label3; 0 is the root ConstraintLayout and 6 to 8
        // hold the local labels.
        super(component, root, 6, (AppCompatSpinner) bindings[9], (AppCompatSpinner) bindings[10], (AppCompatSpinner) bindings[11], (TableLayout) bindings[12], (TextView) bindings[5], (EditText) bindings[4], (TextView) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
        // Clears the binding tags that mapBindings used to find these views; the table layout is
        // absent because it was found by id.
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.thirdSpinner.setTag(null);
        this.label1.setTag(null);
        this.valueView.setTag(null);
        this.label2.setTag(null);
        this.input2.setTag(null);
        this.label3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label4 = (TextView) bindings[6];
        this.label4.setTag(null);
        this.label5 = (TextView) bindings[7];
        this.label5.setTag(null);
        this.label6 = (TextView) bindings[8];
        this.label6.setTag(null);
        setRootTag(root);
        // Starts with bit 0x80, so the first pass installs the listeners, the label texts and all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than adds to, any pending bits; 0x80 is already part of every mask.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlertEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlertEditorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 rereads everything from the new model and moves the observable
            // registrations to its fields, but it does not reinstall listeners or label texts,
            // which wait for bit 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used in updateRegistration or updateLiveDataRegistration
        // in executeBindings, so ids 0 to 5 must keep matching those calls and the bits set below.
        switch (localFieldId) {
            case 0:
                return onChangeAlertData((LiveData) object, fieldId);
            case 1:
                return onChangeSymbol((ObservableField) object, fieldId);
            case 2:
                return onChangeAlertType((ObservableInt) object, fieldId);
            case 3:
                return onChangePrice((ObservableField) object, fieldId);
            case 4:
                return onChangeRepeatMode((ObservableInt) object, fieldId);
            case 5:
                return onChangeComparison((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAlertData(LiveData object, int fieldId) {
        // Each change handler reacts only to BR._all, the id reported when a LiveData,
        // ObservableInt or ObservableField value is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSymbol(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertType(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRepeatMode(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComparison(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes that arrive mid-pass set bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works from one reference even if
        // setViewModel runs meanwhile.
        AlertEditorViewModel viewModel = mViewModel;
        boolean invalidated = (dirtyFlags & 0x80L) != 0;
        int label1Text;
        int label2Text;
        int input1Text;
        int label6Text;
        int label4Text;
        int input2Text;
        int label3Text;
        int label5Text;
        // Label resource ids are picked only on a full rebind; otherwise they stay 0 and are never
        // used.
        if (invalidated) {
            label1Text = R.string.E3;
            label2Text = R.string.I3;
            input1Text = R.string.H3;
            label6Text = R.string.F3;
            label4Text = R.string.C3;
            input2Text = R.string.K3;
            label3Text = R.string.J3;
            label5Text = R.string.D3;
        } else {
            label1Text = 0;
            label2Text = 0;
            input1Text = 0;
            label6Text = 0;
            label4Text = 0;
            input2Text = 0;
            label3Text = 0;
            label5Text = 0;
        }
        String[] alertTypeItems;
        String symbol;
        String[] repeatModeItems;
        int repeatMode;
        String[] comparisonItems;
        int comparison;
        int alertType;
        String price;
        // Any set bit enters this block; with none set every value keeps its default, and since
        // every later test needs at least one bit, nothing is applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xf5 is every bit except symbol and price, the two values that do not depend on
            // alertData.
            if ((dirtyFlags & 0xf5L) != 0) {
                LiveData viewModelAlertData;
                if (viewModel != null) {
                    viewModelAlertData = viewModel.getAlertData();
                } else {
                    viewModelAlertData = null;
                }
                // Points local field 0 at the current alertData LiveData, or drops the observation
                // when there is none, so a replaced view model stops driving updates.
                updateLiveDataRegistration(0, viewModelAlertData);
                AlertDataHelperImpl viewModelAlertDataValue;
                if (viewModelAlertData != null) {
                    // The LiveData's value must be an AlertDataHelperImpl or null; null leaves all
                    // three option arrays null.
                    viewModelAlertDataValue = (AlertDataHelperImpl) viewModelAlertData.getValue();
                } else {
                    viewModelAlertDataValue = null;
                }
                // The second spinner's items come from getHourOptions, the third's from
                // getMinuteOptions and the first's from getDayOptions. Worked case: dirty = 0x1
                // (only alertData changed) passes 0xe1, 0xd1 and 0xc5, so all three arrays are
                // reloaded and the matching selections are reread for setItems, while symbol and
                // price are skipped.
                if ((dirtyFlags & 0xe1L) != 0 && viewModelAlertDataValue != null) {
                    comparisonItems = viewModelAlertDataValue.getHourOptions();
                } else {
                    comparisonItems = null;
                }
                if ((dirtyFlags & 0xd1L) != 0 && viewModelAlertDataValue != null) {
                    repeatModeItems = viewModelAlertDataValue.getMinuteOptions();
                } else {
                    repeatModeItems = null;
                }
                alertTypeItems = (dirtyFlags & 0xc5L) != 0 && viewModelAlertDataValue != null
                        ? viewModelAlertDataValue.getDayOptions() : null;
            } else {
                alertTypeItems = null;
                comparisonItems = null;
                repeatModeItems = null;
            }
            AlertEditorFieldsHandler viewModelFieldsHandler;
            if (viewModel != null) {
                viewModelFieldsHandler = viewModel.getFieldsHandler();
            } else {
                viewModelFieldsHandler = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelFieldsHandlerSymbol;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerSymbol = viewModelFieldsHandler.getSymbol();
                } else {
                    viewModelFieldsHandlerSymbol = null;
                }
                // Local field 1 now follows the current symbol observable; passing null
                // unregisters the old one.
                updateRegistration(1, viewModelFieldsHandlerSymbol);
                if (viewModelFieldsHandlerSymbol != null) {
                    symbol = viewModelFieldsHandlerSymbol.get();
                } else {
                    symbol = null;
                }
            } else {
                symbol = null;
            }
            // The mask is 0xc5 rather than 0xc4 because alertType is also needed when only the
            // option list changed, since setItems is given the selected position.
            if ((dirtyFlags & 0xc5L) != 0) {
                ObservableInt viewModelFieldsHandlerAlertType;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerAlertType = viewModelFieldsHandler.getAlertType();
                } else {
                    viewModelFieldsHandlerAlertType = null;
                }
                updateRegistration(2, viewModelFieldsHandlerAlertType);
                if (viewModelFieldsHandlerAlertType != null) {
                    alertType = viewModelFieldsHandlerAlertType.get();
                } else {
                    alertType = 0;
                }
            } else {
                alertType = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelFieldsHandlerPrice;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerPrice = viewModelFieldsHandler.getPrice();
                } else {
                    viewModelFieldsHandlerPrice = null;
                }
                updateRegistration(3, viewModelFieldsHandlerPrice);
                if (viewModelFieldsHandlerPrice != null) {
                    price = viewModelFieldsHandlerPrice.get();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                ObservableInt viewModelFieldsHandlerRepeatMode;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerRepeatMode = viewModelFieldsHandler.getRepeatMode();
                } else {
                    viewModelFieldsHandlerRepeatMode = null;
                }
                updateRegistration(4, viewModelFieldsHandlerRepeatMode);
                if (viewModelFieldsHandlerRepeatMode != null) {
                    repeatMode = viewModelFieldsHandlerRepeatMode.get();
                } else {
                    repeatMode = 0;
                }
            } else {
                repeatMode = 0;
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                ObservableInt viewModelFieldsHandlerComparison;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerComparison = viewModelFieldsHandler.getComparison();
                } else {
                    viewModelFieldsHandlerComparison = null;
                }
                updateRegistration(5, viewModelFieldsHandlerComparison);
                if (viewModelFieldsHandlerComparison != null) {
                    comparison = viewModelFieldsHandlerComparison.get();
                } else {
                    comparison = 0;
                }
            } else {
                comparison = 0;
            }
        } else {
            price = null;
            comparison = 0;
            repeatMode = 0;
            symbol = null;
            alertTypeItems = null;
            comparisonItems = null;
            alertType = 0;
            repeatModeItems = null;
        }
        // Worked case: a pick in the first spinner makes alertType dirty (0x4). This test and the
        // setItems test below pass, while the second and third spinners fail their masks and keep
        // their state.
        if ((dirtyFlags & 0xc4L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.firstSpinner, alertType);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            BindingAdapterKt.setItems(this.firstSpinner, alertTypeItems, alertType);
        }
        // Listeners and label texts are set only on bit 0x80, so they are installed once per
        // invalidateAll rather than on every value change.
        if (invalidated) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.firstSpinner, null, null, firstSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, null, null, secondSpinnerListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.thirdSpinner, null, null, thirdSpinnerListener);
            BindingAdapterKt.setTextRes(this.label1, label1Text, null);
            TextViewBindingAdapter.setTextWatcher(this.valueView,
                    null,
                    null,
                    null,
                    firstInputListener);
            // setText for price runs further down in the same pass, after this call.
            BindingAdapterKt.setTextRes(this.valueView, input1Text, null);
            BindingAdapterKt.setTextRes(this.label2, label2Text, null);
            TextViewBindingAdapter.setTextWatcher(this.input2,
                    null,
                    null,
                    null,
                    secondInputListener);
            BindingAdapterKt.setTextRes(this.input2, input2Text, null);
            BindingAdapterKt.setTextRes(this.label3, label3Text, null);
            BindingAdapterKt.setTextRes(this.label4, label4Text, null);
            BindingAdapterKt.setTextRes(this.label5, label5Text, null);
            BindingAdapterKt.setTextRes(this.label6, label6Text, null);
        }
        // The selection is set on comparison changes alone (0xe0), and the items also when
        // alertData changes (0xe1); the third spinner follows the same split with 0xd0 and 0xd1.
        if ((dirtyFlags & 0xe0L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.secondSpinner, comparison);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            BindingAdapterKt.setItems(this.secondSpinner, comparisonItems, comparison);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.thirdSpinner, repeatMode);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            BindingAdapterKt.setItems(this.thirdSpinner, repeatModeItems, repeatMode);
        }
        // Under mask 0xc8 the price text is rewritten only when price, the view model or a full
        // rebind marks it.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, price);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.input2, symbol);
        }
    }

}
