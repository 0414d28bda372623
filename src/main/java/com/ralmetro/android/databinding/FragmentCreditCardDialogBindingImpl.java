/*
 * Binds a card-entry dialog layout to a CreditViewModel. Four text inputs stay in two-way sync
 * with four MutableLiveData strings, a progress bar and an included loading button follow two
 * Boolean LiveData, and four icons forward clicks to view-model methods. Changes arrive through
 * onFieldChange and setViewModel, which set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. Text typed into an input is written into the view model's LiveData by
 * the inverse listeners, and once that LiveData is observed, the write marks the binding dirty
 * again. The included loading-button binding is invalidated, checked for pending work, rebound and
 * given the lifecycle owner together with this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;
import ua.ralnorex.cosmos.ui.payment.credit.view.CosmosInputBankNumberEditText;
import ua.ralnorex.cosmos.ui.payment.credit.view.CosmosInputEditText;

/**
 * Implements OnClickListener.Listener so the four click callbacks built in the constructor can
 * route into handleClick by their integer source ids.
 */
public class FragmentCreditCardDialogBindingImpl extends FragmentCreditCardDialogBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 14 holds the container it is inflated into, and its
     * binding, from R.layout.sb, lands in slot 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 18 through 33, so mapBindings can
     * place those views in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The integer each callback carries selects the handleClick branch; the number in the field
     * name does not.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    /**
     * Kept in this class rather than the base binding; its visibility follows the view model's
     * progressVisible value.
     */
    private final CosmosProgressBar progressBar;
    // inverse binding
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of cardNumberInput and stores it in the view model's
            // expireText, the same LiveData that executeBindings copies back into this input.
            // Nothing is stored while the view model or that LiveData is null.
            String bankNumber = TextViewBindingAdapter.getTextString(FragmentCreditCardDialogBindingImpl.this.cardNumberInput);
            CreditViewModel viewModel = FragmentCreditCardDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> expireText = viewModel.getExpireText();
                if (expireText != null) {
                    expireText.setValue(bankNumber);
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener bankNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pairs expiryInput with cvvText: typed text goes into cvvText, and executeBindings
            // copies cvvText back into expiryInput.
            String bankNumber = TextViewBindingAdapter.getTextString(FragmentCreditCardDialogBindingImpl.this.expiryInput);
            CreditViewModel viewModel = FragmentCreditCardDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> cvvText = viewModel.getCvvText();
                if (cvvText != null) {
                    cvvText.setValue(bankNumber);
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener expiryDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pairs nameInput with nameText in both directions.
            String bankNumber = TextViewBindingAdapter.getTextString(FragmentCreditCardDialogBindingImpl.this.nameInput);
            CreditViewModel viewModel = FragmentCreditCardDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> nameText = viewModel.getNameText();
                if (nameText != null) {
                    nameText.setValue(bankNumber);
                }
            }
        }
    };
    // inverse binding
    private InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pairs bankNumberInput with numberText; with no view model set, the typed text stays
            // only in the view.
            String bankNumber = TextViewBindingAdapter.getTextString(FragmentCreditCardDialogBindingImpl.this.bankNumberInput);
            CreditViewModel viewModel = FragmentCreditCardDialogBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> numberText = viewModel.getNumberText();
                if (numberText != null) {
                    numberText.setValue(bankNumber);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 numberText, 0x2 expireText, 0x4 the included loading button, 0x8
     * nameText, 0x10 cvvText, 0x20 progressVisible, 0x40 validationResult, 0x80 the view model
     * itself, 0x100 a full invalidation. It starts with every bit set, and the constructor's
     * invalidateAll then replaces it with 0x100. Every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(14, new String[]{"layout_loading_button"}, new int[]{17}, new int[]{R.layout.sb});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf, 18);
        sViewsWithIds.put(R.id.b7, 19);
        sViewsWithIds.put(R.id.a7, 20);
        sViewsWithIds.put(R.id.d7, 21);
        sViewsWithIds.put(R.id.rf, 22);
        sViewsWithIds.put(R.id.Z3, 23);
        sViewsWithIds.put(R.id.dg, 24);
        sViewsWithIds.put(R.id.qf, 25);
        sViewsWithIds.put(R.id.pg, 26);
        sViewsWithIds.put(R.id.e7, 27);
        sViewsWithIds.put(R.id.Y6, 28);
        sViewsWithIds.put(R.id.X6, 29);
        sViewsWithIds.put(R.id.c7, 30);
        sViewsWithIds.put(R.id.T6, 31);
        sViewsWithIds.put(R.id.Pk, 32);
        sViewsWithIds.put(com.ralmetro.android.R.id.card_hint, 33);
    }

    /**
     * mapBindings walks the root view tree and fills a 34-slot array indexed as sIncludes and
     * sViewsWithIds describe; the private constructor then casts each slot to its view type.
     */
    public FragmentCreditCardDialogBindingImpl(DataBindingComponent bindingComponent,
                                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentCreditCardDialogBindingImpl(DataBindingComponent bindingComponent,
                                                View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6 in onFieldChange. The casts
        // follow the base class parameter order, which is why the slot numbers are not in
        // sequence.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[14]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[31]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[29]
                , (TextInputLayout) bindings[8]
                , (ConstraintLayout) bindings[28]
                , (TextInputLayout) bindings[5]
                , (CosmosInputEditText) bindings[6]
                , (ConstraintLayout) bindings[20]
                , (NestedScrollView) bindings[19]
                , (ConstraintLayout) bindings[30]
                , (TextInputLayout) bindings[11]
                , (ConstraintLayout) bindings[21]
                , (TextInputLayout) bindings[2]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[15]
                , (CosmosInputEditText) bindings[9]
                , (TextInputEditText) bindings[12]
                , (CosmosInputBankNumberEditText) bindings[3]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[13]
                , (ImageView) bindings[25]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageButton) bindings[18]
                , (AppCompatImageView) bindings[24]
                , (View) bindings[26]
                , (AppCompatImageView) bindings[4]
                , (LayoutLoadingButtonBinding) bindings[17]
                , (View) bindings[32]
                , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[33]);

        // Clears the layout tags that mapBindings read to locate these views.
        this.layoutOne.setTag(null);
        this.textTwo.setTag(null);
        this.cardNumberLayout.setTag(null);
        this.expiryLayout.setTag(null);
        this.cardNumberInput.setTag(null);
        this.nameLayout.setTag(null);
        this.cvvLayout.setTag(null);
        this.textThree.setTag(null);
        this.expiryInput.setTag(null);
        this.nameInput.setTag(null);
        this.bankNumberInput.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconSeven.setTag(null);
        // Registers the included loading-button binding as a child of this one.
        setContainedBinding(this.loadingButton);
        // Slot 16 is not passed to the base binding, so this class holds the progress bar itself.
        this.progressBar = (CosmosProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.layoutNine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 4);
        // Schedules the first full pass, which installs the text watchers, click callbacks and
        // static resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 alone is enough because every partial mask in
            // executeBindings also contains 0x100, so all LiveData are re-read and the static
            // block runs.
            mDirtyFlags = 256;
        }
        // The included binding is invalidated in step, so both refresh on the same rebind.
        this.loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3, 4, 5 and 6 match the slots passed to updateLiveDataRegistration in
        // executeBindings. A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeCardNumberData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeBankNumberData((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeLayoutLoadingButton((LayoutLoadingButtonBinding) object, fieldId);
            case 3:
                return onChangeExpiryData((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeCvvData((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCosmosLiveData((CosmosLiveData) object, fieldId);
            case 6:
                return onChangeLiveData((LiveData<Boolean>) object, fieldId);
        }
        // Unknown ids report no change.
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets a bit; any other field id is ignored and returns
     * false. The handlers below follow the same rule.
     */
    private boolean onChangeLayoutLoadingButton(LayoutLoadingButtonBinding LayoutLoadingButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10, for slot 4, cvvText.
     */
    private boolean onChangeCvvData(MutableLiveData<String> CvvData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, for slot 1, expireText.
     */
    private boolean onChangeBankNumberData(MutableLiveData<String> BankNumberData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8, for slot 3, nameText.
     */
    private boolean onChangeExpiryData(MutableLiveData<String> ExpiryData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1, for slot 0, numberText.
     */
    private boolean onChangeCardNumberData(MutableLiveData<String> CardNumberData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20, for slot 5, progressVisible.
     */
    private boolean onChangeCosmosLiveData(CosmosLiveData viewModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40, for slot 6, validationResult.
     */
    private boolean onChangeLiveData(LiveData<Boolean> viewModelValidationResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only while it has a lifecycle owner, so the included
        // binding gets the same owner for its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock. Changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults remain when a block below is skipped; each value is applied only under
        // the same mask that computes it.
        int stringValExpireInputInfoIc = 0;
        String viewmodelCvvText = null;
        int androidAttrMaterialCardViewStyle = 0;
        int stringValCvvInputInfoTitleE = 0;
        int drawableIcSave = 0;
        int androidAttrToolbarStyle = 0;
        String viewmodelNameText = null;
        boolean viewmodelProgressVisible = false;
        boolean rnViewmodelValidationResultVoid = false;
        int stringValCardPaySystemInputTitleE = 0;
        int stringValExpireInputTitleE = 0;
        int stringValCvvInputTitleE = 0;
        String viewmodelExpireText = null;
        int androidAttrTextAppearanceBigRegular = 0;
        int stringValNameInputTitleE = 0;
        String viewmodelNumberText = null;
        // With a null view model every value keeps its default, so the inputs get null text and
        // the loading button is disabled.
        CreditViewModel viewModel = this.viewModel;

        // Resource ids never change, so they are assigned only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            stringValExpireInputInfoIc = R.string.Yo;
            androidAttrMaterialCardViewStyle = R.attr.v;
            stringValCvvInputInfoTitleE = R.string.cp;
            drawableIcSave = R.drawable.f0;
            androidAttrToolbarStyle = R.attr.c0;
            stringValCardPaySystemInputTitleE = R.string.bp;
            stringValExpireInputTitleE = R.string.Zo;
            stringValCvvInputTitleE = R.string.es;
            androidAttrTextAppearanceBigRegular = R.string.Wo;
            stringValNameInputTitleE = R.string.xs;
        }

        // 0x1fb covers every bit except 0x4, because a change in the loading button alone needs no
        // view-model reads.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // Each mask is one LiveData bit plus 0x80 and 0x100. For example, setViewModel sets
            // 0x80, and 0x80 & 0x181 is non-zero, so numberText is fetched again and
            // re-registered. A lone expireText change (0x2) matches only the 0x182 block.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read viewModel.numberText
                    LiveData<String> viewModelNumberText = null;
                    if (viewModel != null) {
                        viewModelNumberText = viewModel.getNumberText();
                    }
                    // Moves this slot's observer to the current LiveData; passing null drops the
                    // old observation.
                    updateLiveDataRegistration(0, viewModelNumberText);


                    if (viewModelNumberText != null) {
                        // read viewModel.numberText.getValue()
                        viewmodelNumberText = viewModelNumberText.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.expireText
                    LiveData<String> viewModelExpireText = null;
                    if (viewModel != null) {
                        viewModelExpireText = viewModel.getExpireText();
                    }
                    updateLiveDataRegistration(1, viewModelExpireText);


                    if (viewModelExpireText != null) {
                        // read viewModel.expireText.getValue()
                        viewmodelExpireText = viewModelExpireText.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.nameText
                    LiveData<String> viewModelNameText = null;
                    if (viewModel != null) {
                        viewModelNameText = viewModel.getNameText();
                    }
                    updateLiveDataRegistration(3, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.getValue()
                        viewmodelNameText = viewModelNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.cvvText
                    LiveData<String> viewModelCvvText = null;
                    if (viewModel != null) {
                        viewModelCvvText = viewModel.getCvvText();
                    }
                    updateLiveDataRegistration(4, viewModelCvvText);


                    if (viewModelCvvText != null) {
                        // read viewModel.cvvText.getValue()
                        viewmodelCvvText = viewModelCvvText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.progressVisible
                    LiveData<Boolean> viewModelProgressVisible = null;
                    if (viewModel != null) {
                        viewModelProgressVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(5, viewModelProgressVisible);

                    // read viewModel.progressVisible.getValue()
                    Boolean viewModelProgressVisibleGetValue = null;
                    if (viewModelProgressVisible != null) {
                        viewModelProgressVisibleGetValue = viewModelProgressVisible.getValue();
                    }

                    // safeUnbox turns a null value into false, so the progress bar stays hidden
                    // until a value is set.
                    viewmodelProgressVisible = ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);

            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.validationResult
                    LiveData<Boolean> viewModelValidationResult = null;
                    if (viewModel != null) {
                        viewModelValidationResult = viewModel.getValidationResult();
                    }
                    updateLiveDataRegistration(6, viewModelValidationResult);

                    // read viewModel.validationResult.getValue()
                    Boolean viewModelValidationResultGetValue = null;
                    if (viewModelValidationResult != null) {
                        viewModelValidationResultGetValue = viewModelValidationResult.getValue();
                    }

                // A null value also unboxes to false here.
                boolean viewModelValidationResultGetValueVoid = ViewDataBinding.safeUnbox(viewModelValidationResultGetValue);

                // The button is enabled only when validationResult is true; false or null disables
                // it.
                rnViewmodelValidationResultVoid = viewModelValidationResultGetValueVoid;

            }
        }
        // Runs once per full invalidation: it sets the hint and title texts, the text watchers
        // carrying the inverse listeners, the click callbacks and the loading button's resources.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdapterKt.setLocalizedTextWithArgs(this.textTwo,
                    stringValNameInputTitleE, null, null,
                    null, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutHintKey(this.cardNumberLayout,
                    stringValExpireInputInfoIc);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutHintKey(this.expiryLayout,
                    stringValExpireInputTitleE);
            // The watcher's text-changed hook calls cardNumberListener after every edit; the other
            // three inputs follow the same pattern with their own listeners.
            TextViewBindingAdapter.setTextWatcher(this.cardNumberInput,
                    null,
                    null,
                    null,
                    cardNumberListener);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutHintKey(this.nameLayout,
                    stringValCardPaySystemInputTitleE);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutHintKey(this.cvvLayout,
                    stringValCvvInputInfoTitleE);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textThree,
                    androidAttrTextAppearanceBigRegular, null, null,
                    null, null);
            TextViewBindingAdapter.setTextWatcher(this.expiryInput,
                    null,
                    null,
                    null,
                    bankNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput,
                    null,
                    null,
                    null,
                    expiryDateListener);
            TextViewBindingAdapter.setTextWatcher(this.bankNumberInput,
                    null,
                    null,
                    null,
                    cvvListener);
            // iconOne gets callback id 3 (CVV info), iconTwo id 2 (expiry info), iconThree id 4
            // (name info) and iconSeven id 1 (card scan).
            this.iconOne.setOnClickListener(mCallback12);
            this.iconTwo.setOnClickListener(mCallback11);
            this.iconThree.setOnClickListener(mCallback9);
            this.iconSeven.setOnClickListener(mCallback10);
            this.loadingButton.setIconRes(drawableIcSave);
            this.loadingButton.setLabelRes(androidAttrMaterialCardViewStyle);
            this.loadingButton.setBackgroundRes(androidAttrToolbarStyle);
            this.loadingButton.setTextRes(stringValCvvInputTitleE);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged, so
        // writing back the value an inverse listener just stored does not reset the input or start
        // a loop.
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumberInput, viewmodelExpireText);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.expiryInput, viewmodelCvvText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewmodelNameText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.bankNumberInput, viewmodelNumberText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.loadingButton.setEnabled(rnViewmodelValidationResultVoid);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressBar, viewmodelProgressVisible);
        }
        // Runs the included binding's pending work after this binding's own work, including the
        // resources set on it above.
        ViewDataBinding.executeBindingsOn(loadingButton);
    }

    // Listener Callback
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Each branch reads the current view model and does nothing while it is null, so clicks
        // before setViewModel are dropped.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onScanBankCard()
                CreditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onScanBankCard();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onExpireInfoClick()
                CreditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onExpireInfoClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCvvInfoClick()
                CreditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCvvInfoClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onNameInfoClick()
                CreditViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNameInfoClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BR.viewModel; any other id returns false, so callers can tell the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CreditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 makes every LiveData block in executeBindings re-fetch from the new view
            // model and move its observers. The 0x100 block does not run again, so the watchers
            // and callbacks stay installed.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
