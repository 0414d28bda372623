/*
 * Binds the alert editor screen to an AlertEditorViewModel and an optional title string, and
 * writes three check boxes back into the view model's fields handler. Each observable read during
 * binding gets a numbered slot (0 to 12). When one changes, its onChange method sets one bit in
 * dirtyFlags and a rebind is scheduled. executeBindings then takes and clears the flags under the
 * lock and refreshes only the views whose masks overlap them. The two included layouts get the
 * same view model and lifecycle owner, and their bindings run after this one's. Bit 0x8000
 * (invalidateAll) forces a full pass, and bit 0x4000 (a new view model) re-reads every view-model
 * value.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorFieldsHandler;
import ua.gartevan.cosmos.ui.bet.alerts.editor.AlertEditorViewModel;
import ua.gartevan.cosmos.ui.bet.alerts.editor.data.AlertDataHelperImpl;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentAlertEditorBindingImpl extends FragmentAlertEditorBinding implements OnClickListener.Listener {

    /**
     * Says that the LinearLayout at binding index 2 hosts two included layouts, whose bindings
     * land at indices 18 and 19 of the 24-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bindings of their own to array indices 20 to 23, so that
     * mapBindings can still find them and pass them to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    // listeners
    private final View.OnClickListener mCallback32;
    /**
     * Routes clicks back into handleClick with source id 2; executeBindings attaches it to
     * saveButton on a full rebind.
     */
    private final View.OnClickListener mCallback33;
    private final ScrollView mboundView1;
    // writes the checked state of the enabled check box back into the fields handler
    private InverseBindingListener enabledCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxBooleanValue = enabledCheckBox.isChecked();
            AlertEditorViewModel viewModelVar = mViewModel;
            if (viewModelVar != null) {
                AlertEditorFieldsHandler editorFields = viewModelVar.getFieldsHandler();
                if (editorFields != null) {
                    ObservableBoolean viewModelIsActive = editorFields.getActive();
                    if (viewModelIsActive != null) {
                        viewModelIsActive.set(checkBoxBooleanValue);
                    }
                }
            }
        }
    };
    /**
     * Mirrors notifyCheckBox into fieldsHandler.pushEnabled with the same null-skipping chain;
     * that boolean is watched in slot 2.
     */
    private InverseBindingListener pushEnabledCheckBox = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxBooleanValue = notifyCheckBox.isChecked();
            AlertEditorViewModel viewModelVar = mViewModel;
            if (viewModelVar != null) {
                AlertEditorFieldsHandler editorFields = viewModelVar.getFieldsHandler();
                if (editorFields != null) {
                    ObservableBoolean viewModelPushEnabled = editorFields.getPushEnabled();
                    if (viewModelPushEnabled != null) {
                        viewModelPushEnabled.set(checkBoxBooleanValue);
                    }
                }
            }
        }
    };
    /**
     * Mirrors repeatCheckBox into fieldsHandler.emailEnabled; that boolean is watched in slot 12,
     * which marks bit 0x1000.
     */
    private InverseBindingListener thirdCheckBox = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBoxBooleanValue = repeatCheckBox.isChecked();
            AlertEditorViewModel viewModelVar = mViewModel;
            if (viewModelVar != null) {
                AlertEditorFieldsHandler editorFields = viewModelVar.getFieldsHandler();
                if (editorFields != null) {
                    ObservableBoolean viewModelIsEmailEnabled = editorFields.getEmailEnabled();
                    if (viewModelIsEmailEnabled != null) {
                        viewModelIsEmailEnabled.set(checkBoxBooleanValue);
                    }
                }
            }
        }
    };

    static {
        // 24 is the total number of entries mapBindings fills: bound views, included bindings and
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(2,
                new String[]{"alert_value_reaches_fields", "alert_reminder_fields"},
                new int[]{18, 19},
                new int[]{R.layout.alert_value_reaches_fields,
                        R.layout.alert_reminder_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.alert_title_text, 21);
        sViewsWithIds.put(R.id.alert_header_icon, 22);
        sViewsWithIds.put(R.id.alert_header_image, 23);
    }

    private final CoordinatorLayout mboundView0;
    private final ProgressBar mboundView17;
    private final LinearLayout mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with just
     * 0x8000 before any binding runs.
     */
    private long dirtyFlags = -1L;

    public FragmentAlertEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The 13 passed to super is the number of observable slots, which matches cases 0 to 12 in
     * onFieldChange. Each cast picks a view out of the array by the index the layout gave it.
     */
    private FragmentAlertEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[14]
                , (TextView) bindings[12]
                , (CheckBox) bindings[15]
                , (ImageView) bindings[23]
                , (TextView) bindings[21]
                , (Button) bindings[16]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[9]
                , (View) bindings[7]
                , (View) bindings[6]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[10]
                , (ImageView) bindings[22]
                , (AlertReminderFieldsBinding) bindings[19]
                , (AlertValueReachesFieldsBinding) bindings[18]
                , (Toolbar) bindings[20]
        );
        // Clears the tags that mapBindings used to locate these views, so the tags cannot be
        // mistaken for binding markers later.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.enabledCheckBox.setTag(null);
        this.notifyCheckBox.setTag(null);
        this.valueView.setTag(null);
        this.repeatCheckBox.setTag(null);
        this.saveButton.setTag(null);
        this.fieldsLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        this.actionButton.setTag(null);
        this.hintView.setTag(null);
        // Registers the included bindings as children of this one, so that they follow this
        // binding's rebind cycle.
        setContainedBinding(this.reminderFields);
        setContainedBinding(this.valueReachesFields);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback32 = new OnClickListener(this, 1);
        this.mCallback33 = new OnClickListener(this, 2);
        // Schedules the first full binding pass (bit 0x8000), which also attaches the click and
        // inverse listeners.
        invalidateAll();
    }

    /**
     * Only a BR._all notification marks bit 0x8; any other field id is ignored and reported as
     * unhandled by returning false.
     */
    private boolean onChangeReminderFields(AlertReminderFieldsBinding reminderFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeValueReachesFields(AlertValueReachesFieldsBinding valueReachesFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5, which executeBindings fills with fieldsHandler.active. Bit 0x20 makes the
     * next pass re-read it and set enabledCheckBox.
     */
    private boolean onChangeViewModelFieldsHandlerEnabled(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings fills with fieldsHandler.pushEnabled. Bit 0x4 makes
     * the next pass re-read it and set notifyCheckBox.
     */
    private boolean onChangeViewModelFieldsHandlerActive(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFieldsHandlerEmailEnabled(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 8 (buyPriceText); bit 0x100 makes the next pass refresh subtitleView.
     */
    private boolean onChangeViewModelBuyPriceText(ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBuyPrice(androidx.databinding.ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4 (isPriceReach); bit 0x10 makes the next pass toggle the scroll content and
     * the progress bar.
     */
    private boolean onChangeViewModelIsPriceReach(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelWarningVisible(ObservableBoolean value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the LiveData registered with updateLiveDataRegistration. Bit 0x1 makes the
     * next pass re-read the selected type, the action button label and which included layout is
     * visible.
     */
    private boolean onChangeViewModelSelectedAlertType(LiveData<AlertDataHelperImpl> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, which executeBindings fills with sellPriceText. Bit 0x2 makes the next pass
     * refresh titleView.
     */
    private boolean onChangeTitleField(ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSellPrice(androidx.databinding.ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (valueReachesFields.hasPendingBindings()) {
            return true;
        }
        if (reminderFields.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        valueReachesFields.invalidateAll();
        reminderFields.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedAlertType((androidx.lifecycle.LiveData<AlertDataHelperImpl>) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFieldsHandlerActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeReminderFields((AlertReminderFieldsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsPriceReach((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFieldsHandlerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBuyPrice((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelBuyPriceText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSellPrice((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeValueReachesFields((AlertValueReachesFieldsBinding) object, fieldId);
            case 11 :
                return onChangeViewModelWarningVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFieldsHandlerEmailEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        valueReachesFields.setLifecycleOwner(lifecycleOwner);
        reminderFields.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AlertEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View arg0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertEditorViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dismiss()
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                AlertEditorViewModel viewModel = this.mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSetAlertClick()
                    viewModel.onSetAlertClick();
                }
                break;
            }
        }
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AlertEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;
        AlertEditorViewModel viewModel = this.mViewModel;
        int hintRes;
        int valueLabelRes;
        int pushLabelRes;
        int emailLabelRes;
        int enabledLabelRes;
        // 0x8000 marks a full rebind
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Static label resources are filled in only here, and they are applied only under the
            // same 0x8000 check below, so the zero in the other branch is never applied.
            hintRes = R.string.alert_editor_hint;
            valueLabelRes = R.string.alert_value_label;
            pushLabelRes = R.string.alert_push_label;
            emailLabelRes = R.string.alert_email_label;
            enabledLabelRes = R.string.alert_enabled_label;
        } else {
            hintRes = 0;
            valueLabelRes = 0;
            pushLabelRes = 0;
            emailLabelRes = 0;
            enabledLabelRes = 0;
        }
        String viewModelSellPriceGet = null;
        String viewModelBuyPriceGet;
        boolean viewModelExistingAlertJavaLangObjectNull;
        boolean valueReachesFieldsVisible;
        int viewModelSelectedAlertTypeValueTitleResId;
        boolean contentVisible;
        boolean viewModelSelectedAlertTypeValueIsReminder;
        boolean viewModelFieldsHandlerEmailEnabledGet;
        boolean viewModelFieldsHandlerPushEnabledGet;
        boolean viewModelFieldsHandlerActiveGet;
        boolean viewModelWarningVisibleGet;
        String viewModelSellPriceTextGet;
        boolean viewModelSubmitEnabledGet;
        String viewModelBuyPriceTextGet;
        boolean viewModelIsPriceReachGet;
        // 0xdbf7 is every bit except 0x8, 0x400 and 0x2000. For example, a pass caused only by
        // setTitle (0x2000) skips all view-model reads and goes to the defaults in the else
        // branch.
        if ((dirtyFlags & 0xdbf7L) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                // read viewModel.selectedAlertType
                LiveData selectedAlertType;
                if (viewModel != null) {
                    selectedAlertType = viewModel.getSelectedAlertType();
                } else {
                    selectedAlertType = null;
                }
                // Moves slot 0's observer onto the current LiveData; a null value drops any
                // earlier observer.
                updateLiveDataRegistration(0, selectedAlertType);
                // read viewModel.selectedAlertType.value
                AlertDataHelperImpl selectedAlertTypeValue;
                if (selectedAlertType != null) {
                    selectedAlertTypeValue = (AlertDataHelperImpl) selectedAlertType.getValue();
                } else {
                    selectedAlertTypeValue = null;
                }
                AlertTypeEnum alertType;
                if (selectedAlertTypeValue != null) {
                    viewModelSelectedAlertTypeValueTitleResId = selectedAlertTypeValue.getTitleResId();
                    alertType = selectedAlertTypeValue.getAlertType();
                } else {
                    viewModelSelectedAlertTypeValueTitleResId = 0;
                    alertType = null;
                }
                // A null alert type counts as "not a reminder". With no selection, the
                // value-reaches fields are shown and the reminder fields are hidden.
                AlertTypeEnum reminderType = AlertTypeEnum.REMINDER;
                valueReachesFieldsVisible = alertType != reminderType;
                viewModelSelectedAlertTypeValueIsReminder = alertType == reminderType;
            } else {
                // These defaults are never applied, because the writes that use them are guarded
                // by the same 0xc001 mask.
                viewModelSelectedAlertTypeValueIsReminder = false;
                valueReachesFieldsVisible = false;
                viewModelSelectedAlertTypeValueTitleResId = 0;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                // read viewModel.sellPriceText
                ObservableField sellPriceText;
                if (viewModel != null) {
                    sellPriceText = viewModel.getSellPriceText();
                } else {
                    sellPriceText = null;
                }
                // Slot 1 is the sellPriceText field; its changes come back through
                // onChangeTitleField as bit 0x2.
                updateRegistration(1, sellPriceText);
                if (sellPriceText != null) {
                    viewModelSellPriceTextGet = (String) sellPriceText.get();
                } else {
                    viewModelSellPriceTextGet = null;
                }
            } else {
                viewModelSellPriceTextGet = null;
            }
            // 0xd024 covers the view-model bits plus 0x4, 0x20 and 0x1000, so the fields handler
            // is fetched if any of its three booleans changed.
            if ((dirtyFlags & 0xd024L) != 0L) {
                // read viewModel.fieldsHandler
                AlertEditorFieldsHandler fieldsHandler;
                if (viewModel != null) {
                    fieldsHandler = viewModel.getFieldsHandler();
                } else {
                    fieldsHandler = null;
                }
                if ((dirtyFlags & 0xc004L) != 0L) {
                    // read viewModel.fieldsHandler.pushEnabled
                    ObservableBoolean pushEnabled;
                    if (fieldsHandler != null) {
                        pushEnabled = fieldsHandler.getPushEnabled();
                    } else {
                        pushEnabled = null;
                    }
                    // Slot 2 watches pushEnabled, which is the same observable that
                    // pushEnabledCheckBox writes to.
                    updateRegistration(2, pushEnabled);
                    if (pushEnabled != null) {
                        viewModelFieldsHandlerPushEnabledGet = pushEnabled.get();
                    } else {
                        viewModelFieldsHandlerPushEnabledGet = false;
                    }
                } else {
                    viewModelFieldsHandlerPushEnabledGet = false;
                }
                if ((dirtyFlags & 0xc020L) != 0L) {
                    // read viewModel.fieldsHandler.active
                    ObservableBoolean active;
                    if (fieldsHandler != null) {
                        active = fieldsHandler.getActive();
                    } else {
                        active = null;
                    }
                    // Slot 5 watches active, which enabledCheckBoxListener writes to.
                    updateRegistration(5, active);
                    if (active != null) {
                        viewModelFieldsHandlerActiveGet = active.get();
                    } else {
                        viewModelFieldsHandlerActiveGet = false;
                    }
                } else {
                    viewModelFieldsHandlerActiveGet = false;
                }
                if ((dirtyFlags & 0xd000L) != 0L) {
                    // read viewModel.fieldsHandler.emailEnabled
                    ObservableBoolean emailEnabled;
                    if (fieldsHandler != null) {
                        emailEnabled = fieldsHandler.getEmailEnabled();
                    } else {
                        emailEnabled = null;
                    }
                    // Slot 12 watches emailEnabled, which the repeatCheckBox listener writes to.
                    updateRegistration(12, emailEnabled);
                    if (emailEnabled != null) {
                        viewModelFieldsHandlerEmailEnabledGet = emailEnabled.get();
                    } else {
                        viewModelFieldsHandlerEmailEnabledGet = false;
                    }
                } else {
                    viewModelFieldsHandlerEmailEnabledGet = false;
                }
            } else {
                viewModelFieldsHandlerEmailEnabledGet = false;
                viewModelFieldsHandlerActiveGet = false;
                viewModelFieldsHandlerPushEnabledGet = false;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                // read viewModel.isPriceReach
                ObservableBoolean isPriceReach;
                if (viewModel != null) {
                    isPriceReach = viewModel.isPriceReach();
                } else {
                    isPriceReach = null;
                }
                // Slot 4 watches isPriceReach. Content visibility is its inverse: when it is true,
                // the scroll view hides and the progress bar shows.
                updateRegistration(4, isPriceReach);
                if (isPriceReach != null) {
                    viewModelIsPriceReachGet = isPriceReach.get();
                } else {
                    viewModelIsPriceReachGet = false;
                }
                // read !(viewModel.isPriceReach)
                contentVisible = !viewModelIsPriceReachGet;
            } else {
                viewModelIsPriceReachGet = false;
                contentVisible = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                // read viewModel.buyPrice
                androidx.databinding.ObservableField<String> buyPrice;
                if (viewModel != null) {
                    buyPrice = viewModel.getBuyPrice();
                } else {
                    buyPrice = null;
                }
                // Slot 6 watches buyPrice, whose value becomes the separator's text.
                updateRegistration(6, buyPrice);
                if (buyPrice != null) {
                    viewModelBuyPriceGet = buyPrice.get();
                } else {
                    viewModelBuyPriceGet = null;
                }
            } else {
                viewModelBuyPriceGet = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                // read viewModel.submitEnabled
                ObservableBoolean submitEnabled;
                if (viewModel != null) {
                    submitEnabled = viewModel.getSubmitEnabled();
                } else {
                    submitEnabled = null;
                }
                // Slot 7 watches submitEnabled, which controls whether saveButton is enabled.
                updateRegistration(7, submitEnabled);
                if (submitEnabled != null) {
                    viewModelSubmitEnabledGet = submitEnabled.get();
                } else {
                    viewModelSubmitEnabledGet = false;
                }
            } else {
                viewModelSubmitEnabledGet = false;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                // read viewModel.buyPriceText
                ObservableField buyPriceText;
                if (viewModel != null) {
                    buyPriceText = viewModel.getBuyPriceText();
                } else {
                    buyPriceText = null;
                }
                // Slot 8 watches buyPriceText, which is shown in subtitleView.
                updateRegistration(8, buyPriceText);
                if (buyPriceText != null) {
                    viewModelBuyPriceTextGet = (String) buyPriceText.get();
                } else {
                    viewModelBuyPriceTextGet = null;
                }
            } else {
                viewModelBuyPriceTextGet = null;
            }
            // No else branch is needed, because viewModelSellPriceGet was already initialised to
            // null.
            if ((dirtyFlags & 0xc200L) != 0L) {
                // read viewModel.sellPrice
                androidx.databinding.ObservableField<String> sellPrice;
                if (viewModel != null) {
                    sellPrice = viewModel.getSellPrice();
                } else {
                    sellPrice = null;
                }
                // Slot 9 watches sellPrice, whose value becomes the divider's text.
                updateRegistration(9, sellPrice);
                if (sellPrice != null) {
                    viewModelSellPriceGet = sellPrice.get();
                }
            }
            // 0xc000 means a full rebind or a new view model. existingAlert is not observable, so
            // it is re-read only in those cases.
            long viewModelFlags = dirtyFlags & 0xc000L;
            if (viewModelFlags != 0L) {
                // read viewModel.existingAlert == null
                viewModelExistingAlertJavaLangObjectNull = (viewModel != null ? viewModel.getExistingAlert() : null) == null;
                if (viewModelFlags != 0L) {
                    if (viewModelExistingAlertJavaLangObjectNull) {
                        // Sets bits above 0xffff in the local copy only; the field is not touched.
                        // These bits select the create or update label below, and they never
                        // persist between passes.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelExistingAlertJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                // read viewModel.warningVisible
                ObservableBoolean warningVisible;
                if (viewModel != null) {
                    warningVisible = viewModel.getWarningVisible();
                } else {
                    warningVisible = null;
                }
                // Slot 11 watches warningVisible, which drives four views at once.
                updateRegistration(11, warningVisible);
                if (warningVisible != null) {
                    viewModelWarningVisibleGet = warningVisible.get();
                } else {
                    viewModelWarningVisibleGet = false;
                }
            } else {
                viewModelWarningVisibleGet = false;
            }
        } else {
            // Nothing view-model related is dirty here, so every derived value gets a default that
            // the guarded writes below will not use.
            viewModelSellPriceGet = null;
            viewModelBuyPriceGet = null;
            viewModelSellPriceTextGet = null;
            valueReachesFieldsVisible = false;
            viewModelWarningVisibleGet = false;
            viewModelFieldsHandlerEmailEnabledGet = false;
            viewModelSubmitEnabledGet = false;
            viewModelIsPriceReachGet = false;
            viewModelFieldsHandlerActiveGet = false;
            contentVisible = false;
            viewModelBuyPriceTextGet = null;
            viewModelSelectedAlertTypeValueIsReminder = false;
            viewModelSelectedAlertTypeValueTitleResId = 0;
            viewModelExistingAlertJavaLangObjectNull = false;
            viewModelFieldsHandlerPushEnabledGet = false;
        }
        // read viewModel.existingAlert == null ? create : update
        int createTextRes = (dirtyFlags & 0x20000L) != 0L ? R.string.alert_create : 0;
        int saveTextRes = (dirtyFlags & 0x10000L) != 0L ? R.string.alert_update : 0;
        long viewModelFlags = dirtyFlags & 0xc000L;
        if (viewModelFlags != 0L) {
            if (viewModelExistingAlertJavaLangObjectNull) {
                saveTextRes = createTextRes;
            }
        } else {
            // The save label is applied only under 0xc000, so this zero is never applied.
            saveTextRes = 0;
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // titleView shows sellPriceText, driven by bit 0x2 or a view-model change.
            TextViewBindingAdapter.setText(this.titleView, viewModelSellPriceTextGet);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // titleView, subtitleView, fieldsLayout and arrowImage share one visibility flag, so
            // they always appear and disappear together.
            BindingAdapterKt.setVisible(this.titleView, viewModelWarningVisibleGet);
            BindingAdapterKt.setVisible(this.subtitleView, viewModelWarningVisibleGet);
            BindingAdapterKt.setVisible(this.fieldsLayout, viewModelWarningVisibleGet);
            BindingAdapterKt.setVisible(this.arrowImage, viewModelWarningVisibleGet);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelBuyPriceTextGet);
        }
        // 0xa000 is a full rebind or a new title; the title is not tied to the view model.
        if ((dirtyFlags & 0xa000L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, title);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, viewModelFieldsHandlerActiveGet);
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            // A null first listener means no plain change callback is set, only the inverse
            // listener that writes back to the view model. These listeners are attached once per
            // full rebind.
            CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, null, enabledCheckBoxListener);
            BindingAdapterKt.setTextRes(this.enabledCheckBox, enabledLabelRes, null);
            CompoundButtonBindingAdapter.setListeners(this.notifyCheckBox, null, pushEnabledCheckBox);
            BindingAdapterKt.setTextRes(this.notifyCheckBox, pushLabelRes, null);
            BindingAdapterKt.setTextRes(this.valueView, valueLabelRes, null);
            CompoundButtonBindingAdapter.setListeners(this.repeatCheckBox, null, thirdCheckBox);
            BindingAdapterKt.setTextRes(this.repeatCheckBox, emailLabelRes, null);
            // saveButton runs onSetAlertClick (source id 2), and actionButton runs dismiss (source
            // id 1).
            this.saveButton.setOnClickListener(mCallback33);
            this.actionButton.setOnClickListener(mCallback32);
            BindingAdapterKt.setTextRes(this.hintView, hintRes, null);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.notifyCheckBox, viewModelFieldsHandlerPushEnabledGet);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.repeatCheckBox, viewModelFieldsHandlerEmailEnabledGet);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            this.saveButton.setEnabled(viewModelSubmitEnabledGet);
        }
        if (viewModelFlags != 0L) {
            // Passes the view model into both included bindings whenever it is replaced or a full
            // pass runs, so their own bindings read from the same instance.
            BindingAdapterKt.setTextRes(this.saveButton, saveTextRes, null);
            this.reminderFields.setViewModel(viewModel);
            this.valueReachesFields.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            // divider is typed as a plain View, so the text is set only if the inflated view
            // really is a TextView; otherwise the value is dropped.
            if (this.divider instanceof android.widget.TextView) {
                ((android.widget.TextView) this.divider).setText(viewModelSellPriceGet);
            }
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            if (this.separator instanceof android.widget.TextView) {
                ((android.widget.TextView) this.separator).setText(viewModelBuyPriceGet);
            }
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // The action button shows the selected type's title resource (0 when none is
            // selected). Exactly one of the two included layouts is visible, because the two flags
            // are complements.
            BindingAdapterKt.setTextRes(this.actionButton, viewModelSelectedAlertTypeValueTitleResId, null);
            BindingAdapterKt.setVisible(this.reminderFields.getRoot(), viewModelSelectedAlertTypeValueIsReminder);
            BindingAdapterKt.setVisible(this.valueReachesFields.getRoot(), valueReachesFieldsVisible);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            // mboundView1 is the ScrollView and mboundView17 is the ProgressBar. One is shown
            // while the other is hidden, depending on isPriceReach.
            BindingAdapterKt.setVisible(this.mboundView1, contentVisible);
            BindingAdapterKt.setVisible(this.mboundView17, viewModelIsPriceReachGet);
        }
        // Flushes the included bindings after this one, so they bind with the view model set just
        // above.
        ViewDataBinding.executeBindingsOn(valueReachesFields);
        ViewDataBinding.executeBindingsOn(reminderFields);
    }
}
