/*
 * Binds a LinearLayout head row. The text variable goes into the title view, the background goes
 * onto the root, and two included component layouts run as child bindings. dirtyFlags bits: 0x1
 * for a question-mark child change, 0x2 for a show-more child change, 0x4 for text, 0x8 for
 * background, 0x10 for full invalidation. Setters OR in their bit and request a rebind.
 * executeBindings copies and clears the flags, updates only the parts whose masks hit, then runs
 * both children. Invalidation, the pending check and the lifecycle owner are all forwarded to both
 * children, so the composite acts as one unit.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsHeadItemLayoutBindingImpl extends DetailsHeadItemLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        // Both includes sit directly in the root, at index 0. The two layout names, the slots 2
        // and 3, and the two layout resources are paired by position.
        sIncludes.setIncludes(0, new String[]{"question_mark_component_layout", "show_more_component_layout"}, new int[]{2, 3}, new int[]{R.layout.ye, R.layout.gf});
        // No views are looked up by id; the title in slot 1 is resolved by mapBindings along with
        // the root and the includes.
        sViewsWithIds = null;
    }

    private final LinearLayout root;

    // bits of bindings that still have to be executed
    private long dirtyFlags = -1;

    public DetailsHeadItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root) {
        // Four slots: root (0), title (1), and the two includes (2, 3).
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailsHeadItemLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] objects) {
        // A local field count of 2 matches onFieldChange: field 0 watches the question-mark child
        // and field 1 the show-more child.
        super(dataBindingComponent, root, 2, (TextView) objects[1], (QuestionMarkComponentLayoutBinding) objects[2], (ShowMoreComponentLayoutBinding) objects[3]);

        this.title.setTag(null);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        // Registering the includes as contained bindings is what lets their changes reach
        // onFieldChange through local fields 0 and 1.
        setContainedBinding(this.questionMarkComponent);
        setContainedBinding(this.showMoreComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since executeBindings is what runs
        // the children.
        if (questionMarkComponent.hasPendingBindings()) {
            return true;
        }
        if (showMoreComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit for this binding; the children are invalidated on
            // their own just below.
            dirtyFlags = 0x10L;
        }
        questionMarkComponent.invalidateAll();
        showMoreComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
            case 1:
                return onChangeShowMore((ShowMoreComponentLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestionMark(QuestionMarkComponentLayoutBinding QuestionMark, int fieldId) {
        // Only a change of all fields (BR._all) marks this binding dirty; a change to one named
        // property of the child returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowMore(ShowMoreComponentLayoutBinding ShowMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.questionMarkComponent.setLifecycleOwner(lifecycleOwner);
        this.showMoreComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0x14 only, so a text change updates the title and leaves
            // the background alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String text;
        BackgroundRes background;
        int rootBgDrawable;
        int rootBgTint;
        int questionMarkComponentIcon;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        text = this.text;
        background = this.background;
        rootBgTint = 0;
        rootBgDrawable = 0;
        questionMarkComponentIcon = 0;
        // The icon is set only on full invalidation, so ordinary setter passes never touch it.
        if ((dirtyFlags & 0x10L) != 0) {
            questionMarkComponentIcon = R.attr.H0;
        }
        // Mask 0x18 is background (0x8) OR invalidation (0x10). A null background sends drawable 0
        // and tint 0.
        if ((dirtyFlags & 0x18L) != 0) {
            if (background != null) {
                rootBgDrawable = background.getBgRes();
                rootBgTint = background.getBgTint();
            }
        }

        // Mask 0x14 is text (0x4) OR invalidation (0x10). For example, setText("a") leaves flags
        // at 0x4: 0x4 & 0x14 is nonzero, so the title updates, while 0x4 & 0x18 is 0, so the
        // background is skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.title, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapterKt.setBackgroundDrawableRes(this.root, rootBgDrawable);
            BindingAdapterKt.setBackgroundTintAttr(this.root, rootBgTint);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            questionMarkComponent.setIcon(questionMarkComponentIcon);
        }
        // The children are executed on every pass, whatever the flags say, so their own pending
        // changes, including the icon just set, land in the same pass.
        executeBindingsOn(questionMarkComponent);
        executeBindingsOn(showMoreComponent);
    }
}
