/*
 * Binds a ConstraintLayout holding two icons, a message and three included button_component
 * layouts, all from fixed resources. Each button binding is an observed local field: ids 0, 1 and
 * 2 set dirty bits 0x1, 0x2 and 0x4 when that binding reports a change, and 0x8 marks a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle
 * the buttons in the order first, third, second. The resource setters run only when bit 0x8 is
 * set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentRateUsBindingImpl extends FragmentRateUsBinding {
    /**
     * Slots are 0 root, 1 and 2 the icons, 3 the message, 4 to 6 the included buttons, and 7 the
     * title, which is found by id.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    private static final SparseIntArray viewIndexes;

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"button_component", "button_component", "button_component"}, new int[]{4, 5, 6}, new int[]{R.layout.button_component, R.layout.button_component, R.layout.button_component});

        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.title_text, 7);
    }

    public FragmentRateUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexes));
    }

    private FragmentRateUsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] varargs) {
        // Slot 4 is the first button, 6 the second and 5 the third. The 3 reserves one observed
        // local field per button.
        super(bindingComponent, root, 3, (ButtonComponentBinding) varargs[4], (ButtonComponentBinding) varargs[6], (AppCompatImageView) varargs[1], (TextView) varargs[7], (ButtonComponentBinding) varargs[5], (AppCompatImageView) varargs[2], (TextView) varargs[3]);
        // Each included button becomes a child of this binding so its rebind requests go through
        // this one.
        setContainedBinding(this.firstButton);
        setContainedBinding(this.secondButton);
        // Views located through binding tags have those tags cleared; the title is found by id and
        // is left untouched.
        this.firstIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) varargs[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.thirdButton);
        this.secondIcon.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 route to the first, second and third button handlers; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstButton((ButtonComponentBinding) object, fieldId);
            case 1:
                return onChangeSecondButton((ButtonComponentBinding) object, fieldId);
            case 2:
                return onChangeThirdButton((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondButton(ButtonComponentBinding object, int fieldId) {
        // Only a whole-binding change sets bit 0x2; other field ids return false without
        // scheduling any work.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdButton(ButtonComponentBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstButton(ButtonComponentBinding object, int fieldId) {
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
            // A full invalidation replaces the mask with 0x8 and invalidates all three buttons
            // before a single rebind request.
            dirtyFlags = 0x8L;
        }
        firstButton.invalidateAll();
        thirdButton.invalidateAll();
        secondButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object viewModel) {
        // No variables exist here, so the value is ignored and every index returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstButton.setLifecycleOwner(lifecycleOwner);
        thirdButton.setLifecycleOwner(lifecycleOwner);
        secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next pass.
            this.dirtyFlags = 0;
        }
        // These locals stay 0 unless bit 0x8 is set. Trace each one to its setter call below to
        // see which button receives it.
        int firstButtonTextSize = 0;
        int thirdButtonTextColor = 0;
        int secondButtonColor = 0;
        int secondButtonTextSize = 0;
        int firstButtonBackgroundColor = 0;
        int thirdButtonBackgroundColor = 0;
        int thirdButtonTextSize = 0;
        int firstButtonTextColor = 0;
        int messageText = 0;
        // The static resources are bound only after a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            firstButtonBackgroundColor = R.string.rate_us_third_button;
            messageText = R.string.rate_us_message;
            secondButtonColor = R.string.rate_us_second_button;
            firstButtonTextSize = R.attr.rateUsFirstButtonStyle;
            secondButtonTextSize = R.string.rate_us_first_button;
            thirdButtonBackgroundColor = R.attr.rateUsThirdButtonStyle;
            thirdButtonTextSize = R.attr.rateUsSecondButtonStyle;
            firstButtonTextColor = R.drawable.rate_us_first_button_icon;
            thirdButtonTextColor = R.drawable.rate_us_third_button_icon;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // For each button, setTextSizeValue takes a style attribute and setTextRes takes a
            // string. setColorAttr is called only for the first and third buttons, each with a
            // drawable resource.
            firstButton.setColorAttr(firstButtonTextColor);
            firstButton.setTextSizeValue(firstButtonTextSize);
            firstButton.setTextRes(secondButtonTextSize);
            secondButton.setTextSizeValue(thirdButtonTextSize);
            secondButton.setTextRes(secondButtonColor);
            // Both icons receive the same fixed true flag on every full invalidation.
            BindingAdapterKt.setImageColorFilter(firstIcon, true);
            thirdButton.setColorAttr(thirdButtonTextColor);
            thirdButton.setTextSizeValue(thirdButtonBackgroundColor);
            thirdButton.setTextRes(firstButtonBackgroundColor);
            BindingAdapterKt.setImageColorFilter(secondIcon, true);
            BindingAdapterKt.setLocalizedTextWithArgs(this.messageText, messageText, null, null, null, null);
        }
        // Children run after the setters so each button binds with the values just given to it. If
        // only the second button reported a change, the mask is 0x2: the setter blocks are skipped
        // and only these three calls remain.
        ViewDataBinding.executeBindingsOn(firstButton);
        ViewDataBinding.executeBindingsOn(thirdButton);
        ViewDataBinding.executeBindingsOn(secondButton);
    }
}
