/*
 * Binds a daily price row whose root FrameLayout includes a dots layout and whose inner
 * LinearLayout includes a question-mark component. A full rebind (bit 0x4) sets a fixed title
 * string and question-mark icon attribute. A background change (bit 0x2) or a full rebind applies
 * the background resource and tint to the root. Changes reported by the question-mark child set
 * bit 0x1. Every pass ends by flushing both included bindings, and lifecycle owner, invalidation
 * and pending checks are all passed down to both.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsDailyPriceItemLayoutBindingImpl extends DetailsDailyPriceItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Seven slots: view 0 (the FrameLayout) includes the dots layout into slot 3, and view 1
        // (the LinearLayout) includes the question mark into slot 4. Slots 5 and 6 are found by
        // id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[] {"horizontal_dots_layout"}, new int[] {3}, new int[] {R.layout.horizontal_dots_layout});
        includedLayouts.setIncludes(1, new String[] {"question_mark_component_layout"}, new int[] {4}, new int[] {R.layout.question_mark_component_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dailyPriceTextView, 5);
        viewIds.put(R.id.dailyPriceSeekBar, 6);
    }
    // views
    @NonNull
    private final HorizontalDotsLayoutBinding dotsLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout linearLayout;

    public DetailsDailyPriceItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot map: 0 FrameLayout, 1 LinearLayout, 2 title, 3 dots binding, 4 question-mark
        // binding, 5 subtitle TextView, 6 SeekBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private DetailsDailyPriceItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, which is the question-mark child; onFieldChange handles
        // no other id.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (SeekBar) bindings[6]
            , (QuestionMarkComponentLayoutBinding) bindings[4]
            );
        this.titleView.setTag(null);
        this.dotsLayout = (HorizontalDotsLayoutBinding) bindings[3];
        setContainedBinding(this.dotsLayout);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.questionMark);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a BR._all notification sets bit 0x1 and asks for a rebind; other field ids return
     * false.
     */
    private boolean onChangeQuestionMark(QuestionMarkComponentLayoutBinding QuestionMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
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
        // Pending work in either included child keeps this binding pending as well.
        if (dotsLayout.hasPendingBindings()) {
            return true;
        }
        if (questionMark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks below (0x4 and 0x6), so a full pass sets the title, the
                // icon and the background. Both children are invalidated too.
                dirtyFlags = 4L;
        }
        dotsLayout.invalidateAll();
        questionMark.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dotsLayout.setLifecycleOwner(lifecycleOwner);
        this.questionMark.setLifecycleOwner(lifecycleOwner);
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
            // Bit 0x2 falls only under mask 0x6, so a background change alone does not set the
            // title or icon again.
            dirtyFlags |= 0x2L;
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
        int questionMarkAttr = 0;
        int titleTextRes = 0;
        int backgroundResId = 0;
        int backgroundTintColorId = 0;

        // The title string and question-mark attribute are constants, applied only on a full
        // rebind. Example: flags 0x2 give 0x2 & 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

                    questionMarkAttr = R.attr.dailyPriceQuestionMark;

                    titleTextRes = R.string.daily_price_title;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null background leaves both ids at 0, and 0 is passed to the adapters.
                if (background != null) {
                    backgroundTintColorId = background.getBgTint();
                    backgroundResId = background.getBgRes();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The four trailing nulls are passed for the adapter's remaining parameters.
            BindingAdapterKt.setTextRes(this.titleView, titleTextRes, null, null, null, null);
            this.questionMark.setIcon(questionMarkAttr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKt.setBackgroundRes(this.frameLayout, backgroundResId);
            BindingAdapterKt.setBackgroundTint(this.frameLayout, backgroundTintColorId);
        }
        // Flushes both children so their views update in this same pass.
        ViewDataBinding.executeBindingsOn(this.dotsLayout);
        ViewDataBinding.executeBindingsOn(this.questionMark);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionMark
        flag 1 (0x2L): background
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
