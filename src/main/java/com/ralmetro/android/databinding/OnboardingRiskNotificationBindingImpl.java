/*
 * Connects the risk-notification screen to its RiskNotificationViewModel. LiveData values drive
 * the loading button's state and label, the title, the icon, the loading state and the paragraph
 * visibility, while four click listeners route taps back to the model. Changes are collected as
 * bits in mDirtyFlags: one bit per observed field, 0x400 for a new model and 0x800 for a full
 * refresh. Setting the model or a LiveData value only marks bits and requests a rebind. Views
 * change when executeBindings takes the bits and updates just the affected views. Included
 * bindings are invalidated, given the lifecycle owner and rebound along with this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CheckboxModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.risknotification.RiskNotificationViewModel;
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel;

public class OnboardingRiskNotificationBindingImpl extends OnboardingRiskNotificationBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included inside view slot 6, the content column: three paragraph_text
     * copies and one check_box_with_text, placed at binding slots 11 to 14.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag: the footer at slot 15 and the root layout at slot 16,
     * out of 17 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x200 match local field ids 0 to 9 (bit = 1 << id), 0x400 marks a new view model
     * and 0x800 marks a full refresh. The field starts at -1 so every bit is set until the
     * constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Content container that receives the inverse of the loading flag that progressBar receives.
     */
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * Each listener wraps this binding and an id, and every tap comes back through
     * _internalCallbackOnClick with that id: 1 back, 2 close, 3 help, 4 loading button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        // The 17 here matches the number of binding slots passed to mapBindings.
        IncludedLayouts _sincludes =
                new IncludedLayouts(17);
        _sincludes.setIncludes(6,
                new String[]{"paragraph_text", "paragraph_text", "paragraph_text", "check_box_with_text"},
                new int[]{11, 12, 13, 14},
                new int[]{R.layout.paragraph_text, R.layout.paragraph_text,
                        R.layout.paragraph_text, R.layout.check_box_with_text});
        sIncludes = _sincludes;
        SparseIntArray _sviewswithids = new SparseIntArray();
        _sviewswithids.put(R.id.footer_layout, 15);
        _sviewswithids.put(R.id.root_layout, 16);
        sViewsWithIds = _sviewswithids;
    }

    /**
     * mapBindings walks the inflated tree and fills a 17-slot array using view tags and the ids in
     * sViewsWithIds. The private constructor then casts those slots into fields.
     */
    public OnboardingRiskNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OnboardingRiskNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable fields and matches ids 0 to 9 in onFieldChange. Slot
        // numbers follow the layout; for example, slot 16 is the root layout found by id.
        super(bindingComponent, root, 10
                , (MaskLoadingButton) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[7]
                , (CheckBoxWithTextBinding) bindings[14]
                , (ParagraphTextBinding) bindings[11]
                , (ParagraphTextBinding) bindings[12]
                , (ParagraphTextBinding) bindings[13]
                , (CosmosProgressBar) bindings[1]
                , (TextView) bindings[8]
        );
        // Clears the tags that mapBindings used to find each view, so they do not remain as the
        // views' tags.
        this.loadingButton.setTag(null);
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.closeButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links each included binding to this one as its containing binding.
        setContainedBinding(this.checkBoxWithText);
        setContainedBinding(this.firstParagraph);
        setContainedBinding(this.secondParagraph);
        setContainedBinding(this.thirdParagraph);
        this.progressBar.setTag(null);
        this.descriptionView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the flags instead of OR-ing them loses nothing, because every guard in
            // executeBindings includes 0x800.
            mDirtyFlags = 2048;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        firstParagraph.invalidateAll();
        secondParagraph.invalidateAll();
        thirdParagraph.invalidateAll();
        checkBoxWithText.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any included binding has unflushed changes. The
     * check of this binding's own flags takes the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstParagraph.hasPendingBindings()) {
            return true;
        }
        if (secondParagraph.hasPendingBindings()) {
            return true;
        }
        if (thirdParagraph.hasPendingBindings()) {
            return true;
        }
        if (checkBoxWithText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel, the one variable this layout declares. Any other id is
     * ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RiskNotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then drops every LiveData observer and feeds views defaults
     * of false or 0. Bit 0x400 makes every section of executeBindings that depends on the model
     * run again.
     */
    @Override
    public void setViewModel(@Nullable RiskNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passing the owner to the included bindings lets their LiveData observers follow the same
     * lifecycle as this screen's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstParagraph.setLifecycleOwner(lifecycleOwner);
        secondParagraph.setLifecycleOwner(lifecycleOwner);
        thirdParagraph.setLifecycleOwner(lifecycleOwner);
        checkBoxWithText.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change report by local field id to the handler that sets the matching bit. Ids
     * 1, 2, 5, 6, 7 and 9 are the LiveData slots registered in executeBindings, while 0, 3, 4 and
     * 8 go to the handlers named after included bindings. An unknown id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeParagraphTextB((ParagraphTextBinding) object, fieldId);
            case 1:
                return onChangeLiveDataValue((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelValue((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeParagraphTextA((ParagraphTextBinding) object, fieldId);
            case 4:
                return onChangeCheckBoxWithText((CheckBoxWithTextBinding) object, fieldId);
            case 5:
                return onChangeViewModelThird((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelFifth((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelFourth((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeParagraphTextC((ParagraphTextBinding) object, fieldId);
            case 9:
                return onChangeViewModelSecond((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below marks its bit only when fieldId equals BR._all, the id a LiveData change
     * is reported with. Any other fieldId returns false and records no change.
     */
    private boolean onChangeParagraphTextB(ParagraphTextBinding ParagraphTextB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is the description-text slot registered as id 2. A change there reaches
     * setShowingText on the loading button.
     */
    private boolean onChangeViewModelValue(MutableLiveData<Integer> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is the accept-enabled slot registered as id 1, which drives setLayoutEnabled on the
     * loading button.
     */
    private boolean onChangeLiveDataValue(LiveData<Boolean> LiveDataValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParagraphTextA(ParagraphTextBinding ParagraphTextA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckBoxWithText(CheckBoxWithTextBinding CheckBoxWithText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is the icon slot registered as id 5, which feeds setImageResource on iconView.
     */
    private boolean onChangeViewModelThird(MutableLiveData<Integer> ViewModelThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is the loading-flag slot registered as id 6, which toggles mboundView2 and
     * progressBar.
     */
    private boolean onChangeViewModelFifth(MutableLiveData<Boolean> ViewModelFifth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 is the medium-score slot registered as id 7, which switches the back and close
     * buttons and the paragraph roots.
     */
    private boolean onChangeViewModelFourth(MutableLiveData<Boolean> ViewModelFourth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParagraphTextC(ParagraphTextBinding ParagraphTextC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is the title slot registered as id 9, which re-applies titleView's localized text.
     */
    private boolean onChangeViewModelSecond(MutableLiveData<Integer> ViewModelSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them under the lock, so a change that arrives mid-pass
     * sets fresh bits and triggers another pass instead of being lost. Each section runs when its
     * own bit, 0x400 or 0x800 is set. For example, a title change sets 0x200, so only the 0xe00
     * section matches and only titleView is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        RiskNotificationViewModel viewModel = mViewModel;
        // flag 0x800 is only set by invalidateAll()
        long staticDirtyFlags = dirtyFlags & 0x800L;
        int secondParagraphText;
        int thirdParagraphText;
        int descriptionText;
        int firstParagraphText;
        // The fixed string resources are resolved only on a full refresh. The zeros in the other
        // branch are never applied, because the same guard protects their use below.
        if (staticDirtyFlags != 0) {
            secondParagraphText = R.string.risk_notification_second_paragraph;
            descriptionText = R.string.risk_notification_description;
            firstParagraphText = R.string.risk_notification_first_paragraph;
            thirdParagraphText = R.string.risk_notification_third_paragraph;
        } else {
            secondParagraphText = 0;
            firstParagraphText = 0;
            descriptionText = 0;
            thirdParagraphText = 0;
        }
        // Stays null when the view model is null, so setModel below then receives null.
        CheckboxModel viewModelCheckboxModel = null;
        int viewModelDescriptionTextViewModelValue;
        boolean viewModelMediumScoreViewModelValueInverse;
        boolean viewModelMediumScoreViewModelValue;
        int viewModelTitleTextViewModelValue;
        int viewModelIconResViewModelValue;
        boolean viewModelShowLoadingInverse;
        boolean viewModelAcceptEnabledViewModelValue;
        boolean viewModelShowLoading;

        // 0xee6 is the union of every mask below: 0x800, 0x400 and the LiveData bits 0x2, 0x4,
        // 0x20, 0x40, 0x80 and 0x200. A pass whose only bits are 0x1, 0x8, 0x10 or 0x100 skips the
        // whole block.
        if ((dirtyFlags & 0xee6L) != 0) {
            // The checkbox model is a plain value, not LiveData, so it is refreshed only for a new
            // view model or a full refresh.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModelCheckboxModel = viewModel.getCheckboxModel();
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Boolean> viewModelAcceptEnabled = null;
                if (viewModel != null) {
                    viewModelAcceptEnabled = viewModel.getAcceptEnabledData();
                }
                // Re-registering on each pass moves the slot-1 observer to whichever LiveData the
                // current model returns. A null LiveData drops the observer.
                updateLiveDataRegistration(1, viewModelAcceptEnabled);
                // safeUnbox turns a null or unset value into false, so setLayoutEnabled receives
                // false until the model holds true.
                viewModelAcceptEnabledViewModelValue = ViewDataBinding.safeUnbox(
                        viewModelAcceptEnabled != null ? viewModelAcceptEnabled.getValue() : null);
            } else {
                viewModelAcceptEnabledViewModelValue = false;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<Integer> viewModelDescriptionText = null;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(2, viewModelDescriptionText);
                // A missing value becomes 0, which setShowingText then receives.
                viewModelDescriptionTextViewModelValue = ViewDataBinding.safeUnbox(
                        viewModelDescriptionText != null ? viewModelDescriptionText.getValue() : null);
            } else {
                viewModelDescriptionTextViewModelValue = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<Integer> viewModelIconRes = null;
                if (viewModel != null) {
                    viewModelIconRes = viewModel.getIconRes();
                }
                updateLiveDataRegistration(5, viewModelIconRes);
                viewModelIconResViewModelValue = ViewDataBinding.safeUnbox(
                        viewModelIconRes != null ? viewModelIconRes.getValue() : null);
            } else {
                viewModelIconResViewModelValue = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> viewModelShowLoading1 = null;
                if (viewModel != null) {
                    viewModelShowLoading1 = viewModel.getShowLoading();
                }
                updateLiveDataRegistration(6, viewModelShowLoading1);
                viewModelShowLoading = ViewDataBinding.safeUnbox(
                        viewModelShowLoading1 != null ? viewModelShowLoading1.getValue() : null);
                // The inverse feeds mboundView2. For example, showLoading true gives progressBar
                // true and mboundView2 false.
                viewModelShowLoadingInverse = ViewDataBinding.safeUnbox(!viewModelShowLoading);
            } else {
                viewModelShowLoading = false;
                viewModelShowLoadingInverse = false;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Boolean> viewModelMediumScore = null;
                if (viewModel != null) {
                    viewModelMediumScore = viewModel.getMediumScore();
                }
                updateLiveDataRegistration(7, viewModelMediumScore);
                viewModelMediumScoreViewModelValue = ViewDataBinding.safeUnbox(
                        viewModelMediumScore != null ? viewModelMediumScore.getValue() : null);
                // For example, mediumScore true sends true to backButton's setInvisible and
                // closeButton's setVisible, and false to the three paragraph roots.
                viewModelMediumScoreViewModelValueInverse = ViewDataBinding.safeUnbox(!viewModelMediumScoreViewModelValue);
            } else {
                viewModelMediumScoreViewModelValue = false;
                viewModelMediumScoreViewModelValueInverse = false;
            }
            // 0xe00 adds the title bit 0x200 to the view-model and full-refresh bits.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Integer> viewModelTitleText1 = null;
                if (viewModel != null) {
                    viewModelTitleText1 = viewModel.getTitleText();
                }
                updateLiveDataRegistration(9, viewModelTitleText1);
                viewModelTitleTextViewModelValue = ViewDataBinding.safeUnbox(
                        viewModelTitleText1 != null ? viewModelTitleText1.getValue() : null);
            } else {
                viewModelTitleTextViewModelValue = 0;
            }
        } else {
            viewModelMediumScoreViewModelValue = false;
            viewModelIconResViewModelValue = 0;
            viewModelShowLoadingInverse = false;
            viewModelShowLoading = false;
            viewModelDescriptionTextViewModelValue = 0;
            viewModelAcceptEnabledViewModelValue = false;
            viewModelMediumScoreViewModelValueInverse = false;
            viewModelTitleTextViewModelValue = 0;
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingAdapterKt.setLayoutEnabled(this.loadingButton, viewModelAcceptEnabledViewModelValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapterKt.setShowingText(this.loadingButton, viewModelDescriptionTextViewModelValue);
        }
        // Listeners and fixed texts are applied only on a full refresh. The listeners read
        // mViewModel at click time, so a new model does not require attaching them again.
        if (staticDirtyFlags != 0) {
            BindingAdapterKt.setOnClickListener(this.loadingButton, this.mCallback4);
            this.backButton.setOnClickListener(this.mCallback1);
            this.helpButton.setOnClickListener(this.mCallback3);
            this.closeButton.setOnClickListener(this.mCallback2);
            this.firstParagraph.setTextRes(firstParagraphText);
            this.secondParagraph.setTextRes(secondParagraphText);
            this.thirdParagraph.setTextRes(thirdParagraphText);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.descriptionView, descriptionText, null, null, null, null);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setInvisible(this.backButton, viewModelMediumScoreViewModelValue);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.closeButton, viewModelMediumScoreViewModelValue);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.firstParagraph.getRoot(), viewModelMediumScoreViewModelValueInverse);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.secondParagraph.getRoot(), viewModelMediumScoreViewModelValueInverse);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.thirdParagraph.getRoot(), viewModelMediumScoreViewModelValueInverse);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleView, viewModelTitleTextViewModelValue, null, null, null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setImageResource(this.iconView, viewModelIconResViewModelValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mboundView2, viewModelShowLoadingInverse);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, viewModelShowLoading);
        }
        // Runs under the same condition in which viewModelCheckboxModel was read.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.checkBoxWithText.setModel(viewModelCheckboxModel);
        }
        // The included bindings flush their own pending changes after this binding's views are
        // set, so their content updates in the same pass.
        executeBindingsOn(firstParagraph);
        executeBindingsOn(secondParagraph);
        executeBindingsOn(thirdParagraph);
        executeBindingsOn(checkBoxWithText);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Routes a tap by the id its listener was created with: 1 back, 2 close, 3 help
        // (onChatClick), 4 loading button (onAcceptClicked). Each case reads mViewModel exactly
        // once, so a model replaced between the null check and the call cannot be null at the
        // call. With no model, the tap does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onBackClick()
                BaseOnboardingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick();
                }
                break;
            }            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCloseClick()
                BaseOnboardingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClick();
                }
                break;
            }            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onChatClick()
                BaseOnboardingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChatClick();
                }
                break;
            }            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onAcceptClicked()
                RiskNotificationViewModel viewModel = mViewModel;



                // Cases 1 to 3 read the model as BaseOnboardingViewModel. This case needs the
                // RiskNotificationViewModel type to reach onAcceptClicked.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAcceptClicked();
                }
                break;
            }        }
    }
}
