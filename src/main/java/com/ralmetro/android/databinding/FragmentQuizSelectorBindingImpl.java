/*
 * Binds a RelativeLayout that includes a step header. Static localized texts and the next button's
 * label and enabled state come from fixed resources, and the view model is handed down to the
 * header. In the dirty mask, 0x1 marks a header change, 0x2 a new view model and 0x4 a full
 * invalidation. executeBindings takes a snapshot of the mask and clears it, applies only the parts
 * whose bits are set, and runs the header's pending bindings last.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.onboarding.steps.quicklyquiz.OnboardingQuizSelectorViewModel;

public class FragmentQuizSelectorBindingImpl extends FragmentQuizSelectorBinding {
    /**
     * There are eight slots: 0 root, 1 footer, 2 hint, 3 next button, 4 title, 5 description, 6
     * the included header, and 7 the image, which is found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    private static final SparseIntArray viewIndexes;

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"onboarding_step_header"}, new int[]{6}, new int[]{R.layout.onboarding_step_header});

        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.image_view, 7);
    }

    public FragmentQuizSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }

    private FragmentQuizSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] varargs) {
        // The varargs indices must agree with the slot table. The single observed local field, id
        // 0, is the header.
        super(bindingComponent, root, 1, (ImageView) varargs[7], (TextView) varargs[4], (OnboardingStepHeaderBinding) varargs[6], (MaskLoadingButton) varargs[3], (TextView) varargs[5], (TextView) varargs[2], (TextView) varargs[1]);
        this.rootLayout = (RelativeLayout) varargs[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the views that were located by tag; the image was found by id and
        // keeps its tag.
        this.titleText.setTag(null);
        setContainedBinding(this.stepHeader);
        this.nextButton.setTag(null);
        this.descriptionText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStepHeader(OnboardingStepHeaderBinding object, int fieldId) {
        // Only a whole-binding change from the header sets bit 0x1; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers any pending bits. The
            // header is invalidated as well so it also rebinds completely.
            dirtyFlags = 0x4L;
        }
        stepHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object viewModel) {
        // Only BR.viewModel is accepted, and a non-null value of another type fails the cast. Any
        // other index returns false.
        boolean variableSet = true;
        if (BR.viewModel == index) {
            setViewModel((OnboardingQuizSelectorViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stepHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(OnboardingQuizSelectorViewModel viewModel) {
        // The field is stored before the bit is set so that executeBindings reads the new value.
        // notifyPropertyChanged informs observers of this binding, and then a rebind is scheduled.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means any bits set while this pass
            // runs stay set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingQuizSelectorViewModel onboardingQuizSelectorViewModel = viewModel;
        int descriptionText = 0;
        int hintText = 0;
        int footerText = 0;
        int buttonText = 0;
        int titleText = 0;
        // The static texts are bound only after a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            descriptionText = R.string.quiz_selector_description;
            hintText = R.string.quiz_selector_hint;
            footerText = R.string.quiz_selector_footer;
            buttonText = R.string.quiz_selector_button;
            titleText = R.string.quiz_selector_title;
        }
        // Bits 0x2 and 0x4 both mean the header needs the view model. After setViewModel alone the
        // mask is 0x2, and 0x2 & 0x6 is nonzero, so the header is updated while the texts are
        // skipped.
        long dirtyFlagsSelector = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x4L) != 0) {
            // After the constructor's invalidateAll the mask is 0x4, so every static text, the
            // button label and the enabled flag of true are applied here once.
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleText, null, null, null, null);
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.bindLayoutEnabled(this.nextButton, true);
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.bindShowingText(this.nextButton, buttonText);
            BindingAdapterKt.setLocalizedTextWithArgs(this.descriptionText, descriptionText, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.hintText, hintText, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.footerText, footerText, null, null, null, null);
        }
        if (dirtyFlagsSelector != 0L) {
            // The header receives the view model as stored, including null when none has been set.
            stepHeader.setViewModel(onboardingQuizSelectorViewModel);
        }
        // This runs last so the header binds with the view model just passed to it.
        ViewDataBinding.executeBindingsOn(stepHeader);
    }
}
