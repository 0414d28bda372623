/*
 * Binds an overnight-fee tier head inside a ConstraintLayout. It sets the title and subtitle text,
 * applies the background to the root, and runs two included components, which sit inside an inner
 * LinearLayout, as child bindings. dirtyFlags bits: 0x1 for a show-more child change, 0x2 for a
 * question-mark child change, 0x4 for background, 0x8 for subtitle, 0x10 for title, 0x20 for full
 * invalidation. Setters mark a bit and request a rebind. executeBindings copies and clears the
 * flags, updates each view whose mask hits, and then runs both children.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsOvernightFeeTierHeadLayoutBindingImpl extends DetailsOvernightFeeTierHeadLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // The includes are nested in slot 1, the inner layout, not in the root. They take slots 4
        // and 5, paired by position with the two names and the two layout resources.
        sIncludes.setIncludes(1, new String[]{"question_mark_component_layout", "show_more_component_layout"}, new int[]{4, 5}, new int[]{R.layout.ye, R.layout.gf});
        sViewsWithIds = null;
    }

    private final ConstraintLayout root;

    // bits of bindings that still have to be executed
    private long dirtyFlags = -1;

    public DetailsOvernightFeeTierHeadLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root) {
        // Six slots: root (0), layout (1), subtitleView (2), titleView (3), and the two includes
        // (4, 5).
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailsOvernightFeeTierHeadLayoutBindingImpl(DataBindingComponent dataBindingComponent,
            View root, Object[] objects) {
        // There are 2 local fields. Field 0 watches the show-more child and field 1 the
        // question-mark child, which is the reverse of the constructor argument order;
        // onFieldChange follows this assignment.
        super(dataBindingComponent, root, 2, (TextView) objects[3], (TextView) objects[2], (LinearLayout) objects[1], (QuestionMarkComponentLayoutBinding) objects[4], (ShowMoreComponentLayoutBinding) objects[5]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.layout.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        // Both children must be registered as contained bindings so their changes reach
        // onFieldChange.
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
        // Either child with pending work makes the whole head report pending.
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
            // Only the invalidation bit 0x20 is set here; both children are invalidated on their
            // own.
            dirtyFlags = 0x20L;
        }
        questionMarkComponent.invalidateAll();
        showMoreComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShowMore((ShowMoreComponentLayoutBinding) object, fieldId);
            case 1:
                return onChangeQuestionMark((QuestionMarkComponentLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowMore(ShowMoreComponentLayoutBinding ShowMore, int fieldId) {
        // Only a change of all fields (BR._all) counts; any other fieldId returns false and sets
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuestionMark(QuestionMarkComponentLayoutBinding QuestionMark, int fieldId) {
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
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else if (BR.text == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // The property id notified is BR.text, matching the id setVariable uses for the subtitle.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setBackground(BackgroundRes background) {
        this.background = background;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        BackgroundRes background;
        String title;
        int rootBgDrawable;
        int rootBgTint;
        int questionMarkComponentIcon;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        subtitle = this.subtitle;
        background = this.background;
        title = this.title;
        rootBgDrawable = 0;
        rootBgTint = 0;
        questionMarkComponentIcon = 0;
        // The question-mark icon is assigned only on full invalidation; setter passes leave it as
        // it was.
        if ((dirtyFlags & 0x20L) != 0) {
            questionMarkComponentIcon = R.attr.H0;
        }
        // Mask 0x24 is background (0x4) OR invalidation (0x20). A null background sends 0 for both
        // the drawable and the tint.
        if ((dirtyFlags & 0x24L) != 0) {
            if (background != null) {
                rootBgDrawable = background.getBgRes();
                rootBgTint = background.getBgTint();
            }
        }

        // Mask 0x28 is subtitle (0x8) OR invalidation (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        // Mask 0x30 is title (0x10) OR invalidation (0x20). For example, setTitle("x") sets 0x10:
        // 0x10 & 0x30 is nonzero, so the title updates, while 0x10 & 0x28 and 0x10 & 0x24 are both
        // 0, so the subtitle and background stay untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapterKt.setBackgroundDrawableRes(this.root, rootBgDrawable);
            BindingAdapterKt.setBackgroundTintAttr(this.root, rootBgTint);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            questionMarkComponent.setIcon(questionMarkComponentIcon);
        }
        // The children run on every pass, so the icon set above and any pending child changes are
        // applied now.
        executeBindingsOn(questionMarkComponent);
        executeBindingsOn(showMoreComponent);
    }
}
