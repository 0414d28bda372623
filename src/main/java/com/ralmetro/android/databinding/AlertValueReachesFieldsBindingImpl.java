/*
 * Binds an AlertEditorViewModel to a row with minus and plus buttons, an EditText, a label and a
 * clear icon. The fields handler's note ObservableField is watched in slot 0 and flows into the
 * EditText; edits flow back to it through valueListener. The same note decides whether both step
 * buttons are enabled. The selected alert type LiveData is watched in slot 1 and supplies the
 * label's title resource. Clicks reach handleClick by callback id. Setters and observed changes
 * only OR dirty bits. executeBindings re-registers both observers on each pass and attaches the
 * listeners only on a rebind-all pass.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorFieldsHandler;
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class AlertValueReachesFieldsBindingImpl extends AlertValueReachesFieldsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse binding: writes the edited text back to viewModel.fieldsHandler.note
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueInputGetValue = TextViewBindingAdapter.getTextString(enabledCheckBox);
            ObservableField viewModelFieldsHandlerNote = null;
            boolean viewModelFieldsHandlerNoteJavaLangObjectNull = false;
            AlertEditorViewModel viewModel = AlertValueReachesFieldsBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            AlertEditorFieldsHandler viewModelFieldsHandler = null;
            boolean viewModelFieldsHandlerJavaLangObjectNull = false;

            // Each link in the chain is null-checked. A missing model, handler or note field drops
            // the edit without writing anything.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFieldsHandler = viewModel.getFieldsHandler();

                viewModelFieldsHandlerJavaLangObjectNull = (viewModelFieldsHandler) != (null);
                if (viewModelFieldsHandlerJavaLangObjectNull) {
                    viewModelFieldsHandlerNote = viewModelFieldsHandler.getNote();

                    viewModelFieldsHandlerNoteJavaLangObjectNull = (viewModelFieldsHandlerNote) != (null);
                    if (viewModelFieldsHandlerNoteJavaLangObjectNull) {
                        // Setting note fires slot 0, which rebinds enabledCheckBox.
                        // TextViewBindingAdapter.setText skips text that has not changed, so this
                        // does not loop.
                        viewModelFieldsHandlerNote.set(valueInputGetValue);
                    }
                }
            }
        }
    };
    private final ConstraintLayout rootLayout;
    /**
     * The three click callbacks are created once in the constructor. Their ids, not their field
     * names, pick the handleClick case: mCallback0 is id 1 (minus), mCallback1 is id 2 (plus) and
     * mCallback2 is id 3 (clear icon).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback2;

    public AlertValueReachesFieldsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Six views: 0 root, 1 valueLabel, 2 minusButton, 3 enabledCheckBox, 4 plusButton, 5 clearIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertValueReachesFieldsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the note field and slot 1 for the
        // selected alert type. The bindings indices are passed in the order of the base
        // constructor's parameters, not in index order.
        super(bindingComponent, root, 2,
                (ImageButton) bindings[2]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[5]
                , (EditText) bindings[3]
                , (TextView) bindings[1]
        );
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.clearIcon.setTag(null);
        this.enabledCheckBox.setTag(null);
        this.valueLabel.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        mCallback1 = new OnClickListener(this, 2);
        mCallback0 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 3);
        // This must come after the callbacks are created, because the first executeBindings
        // attaches them through the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of masks 0xd and 0xe, and it is also tested on its own to attach
            // listeners. Assigning it makes every branch run.
            mDirtyFlags = 0x8L;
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
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new model re-reads the note and the alert type
            // and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot number matches the one passed to updateRegistration(0, ...) and
                // updateLiveDataRegistration(1, ...) in executeBindings.
                return onFieldChange((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSelectedAlertType((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(ObservableField ViewModelFieldsHandlerNote, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks the binding dirty. Any other field id
            // returns false, so no rebind is scheduled.
            case BR._all: {
                synchronized (this) {
                    // 0x1 lies only in mask 0xd, so a note change refreshes the buttons and the
                    // EditText but leaves the label alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedAlertType(LiveData ViewModelSelectedAlertType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // 0x2 lies only in mask 0xe, so a new alert type refreshes only the label.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps dirty bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        AlertEditorViewModel viewModel = this.viewModel;
        String viewModelFieldsHandlerNoteGet = null;
        boolean viewModelFieldsHandlerNoteNotEmpty = false;
        int valueLabelAndroidDrawableAlertTypeUnknown = 0;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                AlertEditorFieldsHandler viewModelFieldsHandler = null;
                if (viewModel != null) {
                    viewModelFieldsHandler = viewModel.getFieldsHandler();
                }
                ObservableField viewModelFieldsHandlerNote = null;
                if (viewModelFieldsHandler != null) {
                    viewModelFieldsHandlerNote = viewModelFieldsHandler.getNote();
                }
                // The slot is re-registered on each pass, so it follows the note of whichever
                // model and handler are current.
                updateRegistration(0, viewModelFieldsHandlerNote);
                if (viewModelFieldsHandlerNote != null) {
                    viewModelFieldsHandlerNoteGet = (String) viewModelFieldsHandlerNote.get();
                }
                // For example, a null or "" note gives false and both step buttons are disabled. A
                // note of "5" gives true.
                viewModelFieldsHandlerNoteNotEmpty = !TextUtils.isEmpty(viewModelFieldsHandlerNoteGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelSelectedAlertType = null;
                if (viewModel != null) {
                    viewModelSelectedAlertType = viewModel.getSelectedAlertType();
                }
                // Slot 1 is pointed at the current model's selected alert type LiveData each time
                // this branch runs.
                updateLiveDataRegistration(1, viewModelSelectedAlertType);
                AlertDataHelperImpl ViewModelSelectedAlertTypeValue = null;
                if (viewModelSelectedAlertType != null) {
                    ViewModelSelectedAlertTypeValue = (AlertDataHelperImpl) viewModelSelectedAlertType.getValue();
                }
                if (ViewModelSelectedAlertTypeValue != null) {
                    // The value stays 0 when the model, the LiveData or its value is null. That 0
                    // is then passed to setTextResource.
                    valueLabelAndroidDrawableAlertTypeUnknown = ViewModelSelectedAlertTypeValue.getTitleResId();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.minusButton.setEnabled(viewModelFieldsHandlerNoteNotEmpty);
            this.plusButton.setEnabled(viewModelFieldsHandlerNoteNotEmpty);
            // The existing comment on valueListener relies on setText skipping equal text, which
            // keeps the two-way binding from looping.
            TextViewBindingAdapter.setText(this.enabledCheckBox, viewModelFieldsHandlerNoteGet);
        }
        // This runs only on a rebind-all pass (the constructor or invalidateAll), so listeners are
        // not re-attached on every note or type change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.minusButton.setOnClickListener(mCallback0);
            this.plusButton.setOnClickListener(mCallback1);
            this.clearIcon.setOnClickListener(mCallback2);
            // Only the last argument is set, which is the listener called when the text changes.
            // Each edit therefore runs valueListener.onChange and writes the text back to the
            // note.
            TextViewBindingAdapter.setTextWatcher(this.enabledCheckBox, null, null, null, valueListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapterKt.setTextResource(this.valueLabel, valueLabelAndroidDrawableAlertTypeUnknown, null);
        }
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // callbackId is the id given to each OnClickListener in the constructor: 1 is minus, 2 is
        // plus and 3 is the clear icon.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                AlertEditorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Minus steps down and plus steps up. With a null model the click does
                    // nothing.
                    viewModel.stepPrice(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AlertEditorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.stepPrice(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                AlertEditorViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The clear icon only calls publishTypeId; enabledCheckBox is not cleared here.
                    viewModel.publishTypeId();
                }
                break;
            }
        }
    }
    // dirty bits: 0x1 note field, 0x2 selected alert type, 0x4 viewModel, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
