/*
 * Binds the two-part text row. Three included bindings (first question mark, second question mark,
 * dots layout) are observed as local fields 0 to 2, and a whole-object change in any of them sets
 * its own dirty bit. The background variable sets bit 0x8. Together with the full-rebind bit 0x10,
 * it drives the root's background resource and tint and the inner LinearLayout's vertical margin.
 * Every pass ends by flushing all three children, and invalidation, lifecycle owner and pending
 * checks are passed down to them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsDefaultTextItemLayoutBindingImpl extends DetailsDefaultTextItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Nine slots: view 0 (root) includes dots into slot 4, view 2 (first layout) includes a
        // question mark into slot 5, and view 3 (second layout) includes one into slot 6. Slots 7
        // and 8 are found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[] {"horizontal_dots_layout"}, new int[] {4}, new int[] {R.layout.horizontal_dots_layout});
        includedLayouts.setIncludes(2, new String[] {"question_mark_component_layout"}, new int[] {5}, new int[] {R.layout.question_mark_component_layout});
        includedLayouts.setIncludes(3, new String[] {"question_mark_component_layout"}, new int[] {6}, new int[] {R.layout.question_mark_component_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleTextView, 7);
        viewIds.put(R.id.subtitleTextView, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final LinearLayout linearLayout;

    public DetailsDefaultTextItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot map: 0 root ConstraintLayout, 1 inner LinearLayout, 2 first layout, 3 second
        // layout, 4 dots, 5 first question mark, 6 second question mark, 7 title, 8 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private DetailsDefaultTextItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: local id 0 is firstQuestionMark, 1 is secondQuestionMark and 2 is
        // dotsLayout, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (QuestionMarkComponentLayoutBinding) bindings[5]
            , (QuestionMarkComponentLayoutBinding) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (HorizontalDotsLayoutBinding) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            );
        setContainedBinding(this.firstQuestionMark);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.secondQuestionMark);
        this.firstLayout.setTag(null);
        setContainedBinding(this.dotsLayout);
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2. Like the other two handlers, it reacts only to BR._all.
     */
    private boolean onChangeSecondQuestionMark(QuestionMarkComponentLayoutBinding SecondQuestionMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1, for the first question mark.
     */
    private boolean onChangeFirstQuestionMark(QuestionMarkComponentLayoutBinding FirstQuestionMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, for the dots layout.
     */
    private boolean onChangeDotsLayout(HorizontalDotsLayoutBinding DotsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            return true;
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
        // Any child with pending work makes this binding pending too.
        if (dotsLayout.hasPendingBindings()) {
            return true;
        }
        if (firstQuestionMark.hasPendingBindings()) {
            return true;
        }
        if (secondQuestionMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside mask 0x18, so a full pass applies the background. All three
                // children are invalidated as well.
                dirtyFlags = 16L;
        }
        dotsLayout.invalidateAll();
        firstQuestionMark.invalidateAll();
        secondQuestionMark.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSecondQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDotsLayout((HorizontalDotsLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dotsLayout.setLifecycleOwner(lifecycleOwner);
        this.firstQuestionMark.setLifecycleOwner(lifecycleOwner);
        this.secondQuestionMark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable BackgroundRes Background) {
        background = Background;
        synchronized(this) {
            // Bit 0x8 is the other half of mask 0x18.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        // All three ids stay 0 when background is null.
        int backgroundVerticalMarginId = 0;
        int backgroundResId = 0;
        int backgroundTintColorId = 0;

        // Example: a first-question-mark change alone gives flags 0x1, and 0x1 & 0x18 = 0, so the
        // background is not applied again and only the child flushes below run.
        if ((dirtyFlags & 0x18L) != 0) {

                if (background != null) {
                    backgroundVerticalMarginId = background.getPaddingVertical();
                    backgroundResId = background.getBgRes();
                    backgroundTintColorId = background.getBgTint();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Background and tint go on the root layout, while the vertical margin taken from the
            // background's vertical padding value goes on the inner LinearLayout.
            BindingAdapterKt.setBackgroundRes(this.constraintLayout, backgroundResId);
            BindingAdapterKt.setBackgroundTint(this.constraintLayout, backgroundTintColorId);
            // The margin adapter comes from a different package than the background adapters.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVerticalMargin(this.linearLayout, backgroundVerticalMarginId);
        }
        // All three children are flushed in the same pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.dotsLayout);
        ViewDataBinding.executeBindingsOn(this.firstQuestionMark);
        ViewDataBinding.executeBindingsOn(this.secondQuestionMark);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstQuestionMark
        flag 1 (0x2L): secondQuestionMark
        flag 2 (0x4L): dotsLayout
        flag 3 (0x8L): background
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
